/*
 * Request input for one record, chosen by an int id, with a boxed uid, a type string, a content
 * string and a boxed commentId. Fields and accessors are interleaved, and each pair works on its
 * own.
 */
package privania.vo.base.find.time;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CTimeDetailsParam
 * @packageName privania.vo.base.find.time
 * @description 时光机详情参数
 *
 * ************************************************************************************
 */

public class CTimeDetailsParam extends CBaseParam {
	private static final long serialVersionUID = 5064904300495746205L;

	/**
	 * Primitive, so it defaults to 0 when unset, while uid and commentId default to null.
	 */
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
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

	/**
	 * Boxed, so it can stay null when a request names no comment.
	 */
	private Integer commentId;

	public Integer getCommentId() {
		return commentId;
	}

	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
}
