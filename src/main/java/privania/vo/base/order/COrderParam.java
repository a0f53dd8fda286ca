/*
 * Request bean that holds fields for different order kinds in one object, a nested sign-up info
 * object alongside a booking start date and a list of space ids, so an order fills only part of
 * it; orderType is a free string and nothing here checks that the filled fields fit it.
 */
package privania.vo.base.order;

import java.util.List;

import privania.vo.base.CBaseParam;
import privania.vo.base.match.CMatchSignupInfoDBParam;

/**
 * A new order: a match sign-up or a venue booking.
 */
public class COrderParam extends CBaseParam {

	private static final long serialVersionUID = 3556466111461156147L;

	private int uid;
	private String orderType;
	private String orderName;
	/**
	 * Nothing here computes amount from quantity and unitPrice, so with quantity 3 and unitPrice
	 * 20.0 amount stays whatever was set, even null.
	 */
	private int quantity;
	private Double unitPrice;
	private Double amount;
	private CMatchSignupInfoDBParam matchSignupInfo;
	private int id;
	private String bookStartDate;
	/**
	 * getSpaceIds returns the stored list itself, which is null until set.
	 */
	private List<Integer> spaceIds;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public CMatchSignupInfoDBParam getMatchSignupInfo() {
		return matchSignupInfo;
	}

	public void setMatchSignupInfo(CMatchSignupInfoDBParam matchSignupInfo) {
		this.matchSignupInfo = matchSignupInfo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBookStartDate() {
		return bookStartDate;
	}

	public void setBookStartDate(String bookStartDate) {
		this.bookStartDate = bookStartDate;
	}

	public List<Integer> getSpaceIds() {
		return spaceIds;
	}

	public void setSpaceIds(List<Integer> spaceIds) {
		this.spaceIds = spaceIds;
	}
}
