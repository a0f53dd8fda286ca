/*
 * Result bean wrapping a list of COrderVO; the getter returns the stored list itself, which is
 * null until set.
 */
package privania.vo.base.order;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * The user's order list.
 */
public class COrderListResult extends CBaseResult {

	private static final long serialVersionUID = 2713198426280949288L;

	private List<COrderVO> orderList;

	public List<COrderVO> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<COrderVO> orderList) {
		this.orderList = orderList;
	}
}
