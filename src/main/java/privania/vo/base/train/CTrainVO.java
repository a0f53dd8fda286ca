/*
 * Data holder for one training course. The id is a primitive int that reads 0 when unset; every
 * other value is a String stored as given.
 */
package privania.vo.base.train;

import privania.vo.base.CAbstractModel;

/**
 * One training course.
 */
public class CTrainVO extends CAbstractModel {

	private static final long serialVersionUID = -879809274646566673L;

	private int id;
	private String name;
	/**
	 * Fee and number are text, not numeric types, so they need parsing before any arithmetic.
	 */
	private String fee;
	private String number;
	/**
	 * As a String, this keeps leading zeros, spaces and a "+" that a numeric type would lose.
	 */
	private String phone;
	private String address;
	private String introduce;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
