/*
 * Response holding a list of CTimeVO records, each carrying its own nested pictures, zans and
 * comments.
 */
package privania.vo.base.find.time;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTimeListResult
 * @packageName privania.vo.base.find.time
 * @description 时光机消息列表
 *
 * ************************************************************************************
 */

public class CTimeListResult extends CBaseResult {
	private static final long serialVersionUID = 8604018509696980208L;

	/**
	 * Stored as passed; null and an empty list are distinct states that a reader has to handle.
	 */
	private List<CTimeVO> timeList;

	public List<CTimeVO> getTimeList() {
		return timeList;
	}

	public void setTimeList(List<CTimeVO> timeList) {
		this.timeList = timeList;
	}
}
