/*
 * Response that returns one CXCommentORAgreePublic under data. The same type is used for each
 * entry in CTimeNewsReuslt and for the zans and comments lists of CTimeVO.
 */
package privania.vo.base.find.time;

import privania.vo.base.CBaseResult;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 *************************************************************************************.
 * @fileName CTimeAddNewsResult
 * @packageName privania.vo.base.find.time
 * @description 时光机评论、点赞返回
 *
 * ************************************************************************************
 */

public class CTimeAddNewsResult extends CBaseResult {
	private static final long serialVersionUID = -6699328036574324090L;

	private CXCommentORAgreePublic data;

	public CXCommentORAgreePublic getData() {
		return data;
	}

	public void setData(CXCommentORAgreePublic data) {
		this.data = data;
	}
}
