/*
 * Parameter object carrying match and team ids, a message type and content, a sender id, an extra
 * int value and a list of receiver ids. Every numeric id is a primitive int defaulting to 0; the
 * strings and the list are null until set.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXMatchSingUpParam
 * @packageName privania.vo.base.match
 * @description 赛事报名、邀请队员参数
 *
 * ************************************************************************************
 */

public class CXMatchSingUpParam extends CBaseParam {
	private static final long serialVersionUID = -5293458215750241487L;

	private int matchId;

	private int teamId;

	private String msgType;

	/**
	 * A bare int whose meaning is not fixed by this class; it defaults to 0.
	 */
	private int extend;

	private String content;

	private int sendId;

	/**
	 * Null until set; the getter returns the same list reference, and duplicate ids are not
	 * removed here.
	 */
	private List<Integer> receiveIds;

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public int getExtend() {
		return extend;
	}

	public void setExtend(int extend) {
		this.extend = extend;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getSendId() {
		return sendId;
	}

	public void setSendId(int sendId) {
		this.sendId = sendId;
	}

	public List<Integer> getReceiveIds() {
		return receiveIds;
	}

	public void setReceiveIds(List<Integer> receiveIds) {
		this.receiveIds = receiveIds;
	}
}
