package privania.vo.base.util;

import privania.vo.base.CAbstractModel;

/**
 * A friend request kept on the phone; type tells its state.
 */
public class CXFriendVo extends CAbstractModel {

	private static final long serialVersionUID = 538838378972289622L;

	private String uid;
	private int type;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
