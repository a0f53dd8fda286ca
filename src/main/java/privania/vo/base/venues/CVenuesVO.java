/*
 * Flat data holder used for a venue both in list rows and in detail replies. The id and price are
 * boxed and may be null; every other value is a String stored as given.
 */
package privania.vo.base.venues;

import privania.vo.base.CAbstractModel;

/**
 * One venue: in the venue list and in a venue's detail.
 */
public class CVenuesVO extends CAbstractModel {

	private static final long serialVersionUID = 6021384731927658824L;

	private Integer id;
	private String name;
	private String address;
	private String phone;
	private String city;
	private String sportType;
	/**
	 * Boxed Double, so a venue without a price keeps null instead of 0.0.
	 */
	private Double price;
	/**
	 * A plain string kept as given.
	 */
	private String path;
	private String introduce;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
