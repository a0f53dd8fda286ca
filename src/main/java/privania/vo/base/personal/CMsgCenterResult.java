/*
 * Result bean wrapping a list of CMsgCenterVO; the getter returns the stored list itself, null
 * until set.
 */
package privania.vo.base.personal;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * The user's message centre list.
 */
public class CMsgCenterResult extends CBaseResult {

	private static final long serialVersionUID = 4151975278754561168L;

	private List<CMsgCenterVO> msgList;

	public List<CMsgCenterVO> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<CMsgCenterVO> msgList) {
		this.msgList = msgList;
	}
}
