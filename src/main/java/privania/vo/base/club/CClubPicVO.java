/*
 * Pairs a numeric identifier with a path string for one picture; both fields start null and change
 * only through the setters.
 */
package privania.vo.base.club;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CClubPicVO
 * @packageName privania.vo.base.club
 * @description 群图片
 *
 * ************************************************************************************
 */

public class CClubPicVO extends CAbstractModel {
	private static final long serialVersionUID = -2074649068412097114L;

	/**
	 * Integer rather than int, so null can mean the value was never supplied.
	 */
	private Integer id;
	private String path;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
