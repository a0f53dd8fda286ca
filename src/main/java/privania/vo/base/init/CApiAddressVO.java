/*
 * Plain holder for one named address: a title string and a path string, read and written through
 * getters and setters with no checks.
 */
package privania.vo.base.init;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CApiAddressVO
 * @packageName privania.vo.base.init
 * @description 接口地址（接口名与地址）
 *
 * ************************************************************************************
 */

public class CApiAddressVO extends CAbstractModel {
	private static final long serialVersionUID = 5337412834943377194L;

	/**
	 * Both fields stay null until set; no trimming or validation is applied.
	 */
	private String title;

	private String path;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
