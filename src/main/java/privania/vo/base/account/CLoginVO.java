/*
 * Holds login reply data: a nested user record plus path and school name strings, each stored and
 * returned exactly as given.
 */
package privania.vo.base.account;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CLoginVO
 * @packageName privania.vo.base.account
 * @description 登录返回的用户数据
 *
 * ************************************************************************************
 */

public class CLoginVO extends CAbstractModel {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -1074368644328068537L;

	/**
	 * Nested user record; null unless set, so callers reading its fields need it present.
	 */
	private CUserVO user;

	private String path;

	private String schoolName;

	public CUserVO getUser() {
		return user;
	}

	public void setUser(CUserVO user) {
		this.user = user;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
