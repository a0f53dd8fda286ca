/*
 * Result bean describing one created order through a boxed id, number, name, amount and creation
 * time.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Order made by a match sign-up.
 */
public class COrderMatchSignUpResult extends CBaseResult {

	private static final long serialVersionUID = -2591133162122757643L;

	private Integer oId;
	private String orderNum;
	private String orderName;
	/**
	 * amount is a Double, so it can be null and carries binary floating-point rounding, e.g. 0.1 +
	 * 0.2 is not exactly 0.3.
	 */
	private Double amount;
	private long createtime;

	/**
	 * The getoId and setoId spelling makes bean introspection derive the property name oId,
	 * matching the field.
	 */
	public Integer getoId() {
		return oId;
	}

	public void setoId(Integer oId) {
		this.oId = oId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}
