/*
 * Result bean for an order with a boxed id, number, name, amount and a paid flag; paid is a
 * primitive boolean, so it reads false when never set.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Order returned by a sign-up update or a payment request.
 */
public class COrderResult extends CBaseResult {

	private static final long serialVersionUID = 4362137737238343376L;

	private Integer oId;
	private String orderNum;
	private String orderName;
	private Double amount;
	private boolean paid;

	/**
	 * The getoId and setoId spelling makes bean introspection name the property oId, the same as
	 * the field.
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

	public boolean isPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
