/*
 * Filter and paging parameters for a match list: four optional Integer filters, each null when not
 * given, and page and rows as primitive ints.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXMatchParam
 * @packageName privania.vo.base.match
 * @description 赛事列表查询参数
 *
 * ************************************************************************************
 */

public class CXMatchParam extends CBaseParam {
	private static final long serialVersionUID = 2694705571790844324L;

	/**
	 * A null filter and a filter of 0 are different values here, since the field is an Integer.
	 */
	private Integer cityId;

	private Integer schoolId;

	private Integer status;

	private Integer type;

	/**
	 * No bound is enforced, so 0 and negative values pass through unchanged.
	 */
	private int page;

	/**
	 * Defaults to 0 when unset; no upper limit is applied here.
	 */
	private int rows;

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Integer schoolId) {
		this.schoolId = schoolId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
