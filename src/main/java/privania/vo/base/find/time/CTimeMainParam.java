/*
 * Request input combining a boxed uid, an int page, a boxed id, a type string and a content
 * string, each with its own getter and setter.
 */
package privania.vo.base.find.time;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CTimeMainParam
 * @packageName privania.vo.base.find.time
 * @description 时光机列表参数
 *
 * ************************************************************************************
 */

public class CTimeMainParam extends CBaseParam {
	private static final long serialVersionUID = -8276511671920299575L;

	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	/**
	 * Primitive, so an unset page is 0. No check here stops negative values, and whether counting
	 * starts at 0 or 1 is left to the receiver.
	 */
	private int page;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
