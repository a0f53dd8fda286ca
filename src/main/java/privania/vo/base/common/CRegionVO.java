/*
 * Describes one region by a name, a sortLetters string and a boxed Integer identifier. The
 * identifier is declared below the other accessors, but field order has no effect on behaviour.
 */
package privania.vo.base.common;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CRegionVO
 * @packageName privania.vo.base.common
 * @description 行政区域信息
 *
 * ************************************************************************************
 */

public class CRegionVO extends CAbstractModel {
	private static final long serialVersionUID = 5893333630408083146L;

	private String regionname;

	/**
	 * Not derived from regionname here, so callers must set it themselves and the two can
	 * disagree.
	 */
	private String sortLetters;

	public String getRegionname() {
		return regionname;
	}

	public void setRegionname(String regionname) {
		this.regionname = regionname;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
