/*
 * Pairs a boxed Integer identifier with a path string for one stored file; CTimeVO keeps a list of
 * these as its pictures.
 */
package privania.vo.base.common;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CYzFileVO
 * @packageName privania.vo.base.common
 * @description 文件（图片）信息
 *
 * ************************************************************************************
 */

public class CYzFileVO extends CAbstractModel {
	private static final long serialVersionUID = -1181345273195103848L;

	private Integer id;

	/**
	 * Held as an opaque string that nothing here resolves or validates as a location.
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
