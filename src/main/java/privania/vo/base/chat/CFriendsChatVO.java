/*
 * Holds one row of a chat list: a peer identifier and display name, an avatar path, the
 * EMConversation that holds its messages, and a boolean flag. All state is plain fields, set and
 * read through accessors with no validation.
 */
package privania.vo.base.chat;

import com.easemob.chat.EMConversation;
import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CFriendsChatVO
 * @packageName privania.vo.base.chat
 * @description 好友、群聊会话列表项
 *
 * ************************************************************************************
 */

public class CFriendsChatVO extends CAbstractModel {
	/**
	 * If instances are serialized, Java compares this value when reading them back, so changing it
	 * stops earlier serialized forms from loading.
	 */
	private static final long serialVersionUID = 1670668269096244600L;

	private String uid;

	private String userName;

	private String iconPath;

	/**
	 * The setter stores the passed reference as is, and no copy is taken here.
	 */
	private EMConversation message;

	/**
	 * A primitive flag, so it reads false until setType is called.
	 */
	private boolean type;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public EMConversation getMessage() {
		return message;
	}

	public void setMessage(EMConversation message) {
		this.message = message;
	}

	public boolean isType() {
		return type;
	}

	public void setType(boolean type) {
		this.type = type;
	}
}
