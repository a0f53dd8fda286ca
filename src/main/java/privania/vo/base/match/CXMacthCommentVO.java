/*
 * A comment entry built on CXCommentORAgreePublic that adds a list of attached images and a list
 * of replies.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.util.CXCommentORAgreePublic;
import privania.vo.base.util.CXPhotoVO;

public class CXMacthCommentVO extends CXCommentORAgreePublic{

	private List<CXPhotoVO> commentImages;
	
	/**
	 * Replies are typed CXMacthReplyVO, which adds no fields, so a reply cannot hold its own
	 * images or replies.
	 */
	private List<CXMacthReplyVO> replys;

	public List<CXPhotoVO> getCommentImages() {
		return commentImages;
	}

	public void setCommentImages(List<CXPhotoVO> commentImages) {
		this.commentImages = commentImages;
	}

	public List<CXMacthReplyVO> getReplys() {
		return replys;
	}

	public void setReplys(List<CXMacthReplyVO> replys) {
		this.replys = replys;
	}

}
