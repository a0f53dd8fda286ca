/*
 * Wraps one CXPhotoVO; it is null until setData runs, and the getter returns that same object.
 */
package privania.vo.base.util;

import privania.vo.base.CBaseResult;

/**
 * Reply to a picture upload.
 */
public class CXPhotoResult extends CBaseResult {

	private static final long serialVersionUID = -4005111428447816499L;

	private CXPhotoVO data;

	public CXPhotoVO getData() {
		return data;
	}

	public void setData(CXPhotoVO data) {
		this.data = data;
	}
}
