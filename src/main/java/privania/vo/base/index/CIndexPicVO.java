/*
 * Pairs a boxed Integer identifier with a path string for one picture, the same shape as
 * CClubPicVO and CYzFileVO.
 */
package privania.vo.base.index;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CIndexPicVO
 * @packageName privania.vo.base.index
 * @description 首页轮播图
 *
 * ************************************************************************************
 */

public class CIndexPicVO extends CAbstractModel {
	private static final long serialVersionUID = 8931484605606210883L;

	private Integer id;
	/**
	 * Free text; nothing here checks that it points to a real resource.
	 */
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
