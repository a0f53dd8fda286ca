/*
 * Mutable value holder for one order row, carrying identity, type and status strings, quantity and
 * amount, a creation time and booking fields; each field is stored and returned unchanged.
 */
package privania.vo.base.order;

import privania.vo.base.CAbstractModel;

/**
 * One order in the user's order list.
 */
public class COrderVO extends CAbstractModel {

	private static final long serialVersionUID = 1404024368973409730L;

	private Integer id;
	private String orderNum;
	private String orderName;
	private String orderType;
	/**
	 * status and statusMeaning are two separate strings; nothing here derives one from the other,
	 * so whoever fills the object must keep them in agreement.
	 */
	private String status;
	private String statusMeaning;
	private int quantity;
	/**
	 * amount is a nullable Double, while quantity above is a primitive int that reads as 0 when
	 * unset.
	 */
	private Double amount;
	/**
	 * createtime is a raw long with no unit fixed here.
	 */
	private long createtime;
	/**
	 * bookStartDate is a string, not a date type, so no format is enforced; leadTime is a bare int
	 * whose unit is not defined here.
	 */
	private String bookStartDate;
	private int leadTime;
	private String url;
	private String venuesName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusMeaning() {
		return statusMeaning;
	}

	public void setStatusMeaning(String statusMeaning) {
		this.statusMeaning = statusMeaning;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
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

	public String getBookStartDate() {
		return bookStartDate;
	}

	public void setBookStartDate(String bookStartDate) {
		this.bookStartDate = bookStartDate;
	}

	public int getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(int leadTime) {
		this.leadTime = leadTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}
}
