/*
 * Response carrying a list of CXCommentORAgreePublic entries. The same type also appears alone in
 * CTimeAddNewsResult and as the element type of CTimeVO's zans and comments.
 */
package privania.vo.base.find.time;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 *************************************************************************************.
 * @fileName CTimeNewsReuslt
 * @packageName privania.vo.base.find.time
 * @description 与我相关的消息
 *
 * ************************************************************************************
 */

public class CTimeNewsReuslt extends CBaseResult {
	private static final long serialVersionUID = 5760748909968246751L;

	/**
	 * Stored by reference, and null when unset.
	 */
	private List<CXCommentORAgreePublic> newsList;

	public List<CXCommentORAgreePublic> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<CXCommentORAgreePublic> newsList) {
		this.newsList = newsList;
	}
}
