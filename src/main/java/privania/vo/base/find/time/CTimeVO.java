/*
 * Extends CXCommentORAgreePublic, so one record has all the fields of a single entry and adds
 * three lists: pictures as CYzFileVO, and zans and comments as CXCommentORAgreePublic. Because of
 * this inheritance, a CTimeVO can be placed wherever a CXCommentORAgreePublic is expected.
 */
package privania.vo.base.find.time;

import java.util.List;

import privania.vo.base.common.CYzFileVO;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 *************************************************************************************.
 * @fileName CTimeVO
 * @packageName privania.vo.base.find.time
 * @description 时光机的一条消息：发布人、内容、图片，它的赞和评论（评论的topId为消息id，lastName为被回复人）
 *
 * ************************************************************************************
 */

public class CTimeVO extends CXCommentORAgreePublic {
	private static final long serialVersionUID = 2905183733916418529L;

	private List<CYzFileVO> pics;

	/**
	 * Elements are the base type, not CTimeVO, so nested entries carry no pictures or lists of
	 * their own.
	 */
	private List<CXCommentORAgreePublic> zans;

	private List<CXCommentORAgreePublic> comments;

	public List<CYzFileVO> getPics() {
		return pics;
	}

	public void setPics(List<CYzFileVO> pics) {
		this.pics = pics;
	}

	public List<CXCommentORAgreePublic> getZans() {
		return zans;
	}

	public void setZans(List<CXCommentORAgreePublic> zans) {
		this.zans = zans;
	}

	public List<CXCommentORAgreePublic> getComments() {
		return comments;
	}

	public void setComments(List<CXCommentORAgreePublic> comments) {
		this.comments = comments;
	}
}
