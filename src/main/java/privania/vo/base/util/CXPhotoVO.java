/*
 * Data holder pairing a boxed id with a path string. Either may be null, for example an id before
 * one is assigned.
 */
package privania.vo.base.util;

import privania.vo.base.CAbstractModel;

/**
 * An uploaded picture.
 */
public class CXPhotoVO extends CAbstractModel {

	private static final long serialVersionUID = 4053005057442070612L;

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
