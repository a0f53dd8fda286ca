/*
 * Result holder with two lists of different element types, CPlayApplyVO and CPlayReplyVO. Each
 * list is null until set, and each is kept by reference.
 */
package privania.vo.base.personal;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.play.CPlayApplyVO;
import privania.vo.base.play.CPlayReplyVO;

/**
 * Challenges the user issued (applyList) and answered (replyList).
 */
public class CPlayListResult extends CBaseResult {

	private static final long serialVersionUID = -843606108192864342L;

	/**
	 * The two lists are filled and read independently; one can be empty or null while the other
	 * has entries.
	 */
	private List<CPlayApplyVO> applyList;
	private List<CPlayReplyVO> replyList;

	public List<CPlayApplyVO> getApplyList() {
		return applyList;
	}

	public void setApplyList(List<CPlayApplyVO> applyList) {
		this.applyList = applyList;
	}

	public List<CPlayReplyVO> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<CPlayReplyVO> replyList) {
		this.replyList = replyList;
	}
}
