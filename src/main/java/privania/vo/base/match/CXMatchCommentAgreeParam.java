/*
 * Parameter object for acting on a match's comments or likes: who acts on which match, an action
 * type string, a message, a list of ids, a creator string and two optional Integer ids. Plain
 * getters and setters with no validation.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXMatchCommentAgreeParam
 * @packageName privania.vo.base.match
 * @description 赛事点赞、评论、回复参数
 *
 * ************************************************************************************
 */

public class CXMatchCommentAgreeParam extends CBaseParam {
	private static final long serialVersionUID = 3453436220024075993L;

	private int matchId;

	/**
	 * matchId and userId are primitive ints, so a missing value reads as 0, unlike the nullable
	 * topId and parentId.
	 */
	private int userId;

	private String type;

	private String message;

	/**
	 * Null until set; the getter returns the stored list, so a caller's changes show in this
	 * object.
	 */
	private List<Integer> ids;

	/**
	 * A String, while userId is an int; the two are separate fields.
	 */
	private String createuser;

	private Integer topId;

	private Integer parentId;

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<Integer> getIds() {
		return ids;
	}

	public void setIds(List<Integer> ids) {
		this.ids = ids;
	}

	public String getCreateuser() {
		return createuser;
	}

	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}

	public Integer getTopId() {
		return topId;
	}

	public void setTopId(Integer topId) {
		this.topId = topId;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
