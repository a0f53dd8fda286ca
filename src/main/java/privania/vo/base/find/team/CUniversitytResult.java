/*
 * Response holding a list of plain strings, with no identifiers attached to them.
 */
package privania.vo.base.find.team;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CUniversitytResult
 * @packageName privania.vo.base.find.team
 * @description 大学列表
 *
 * ************************************************************************************
 */

public class CUniversitytResult extends CBaseResult {
	private static final long serialVersionUID = 4991336779673848397L;

	/**
	 * Null if never set, which is a different state from an empty list; the list is stored as
	 * passed, not copied.
	 */
	private List<String> universitys;

	public List<String> getUniversitys() {
		return universitys;
	}

	public void setUniversitys(List<String> universitys) {
		this.universitys = universitys;
	}
}
