/*
 * Wraps the single list of schools in a school-list reply. WelcomeActivity copies it into an
 * ArrayList and caches it in preferences.
 */
package privania.vo.base.account;

import java.util.List;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CSchoolDataVO
 * @packageName privania.vo.base.account
 * @description 学校列表数据
 *
 * ************************************************************************************
 */

public class CSchoolDataVO extends CAbstractModel {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -6238960164308183142L;

	/**
	 * Null when absent; WelcomeActivity checks for null before caching.
	 */
	private List<CSchoolVO> schoolList;

	public List<CSchoolVO> getSchoolList() {
		return schoolList;
	}

	public void setSchoolList(List<CSchoolVO> schoolList) {
		this.schoolList = schoolList;
	}
}
