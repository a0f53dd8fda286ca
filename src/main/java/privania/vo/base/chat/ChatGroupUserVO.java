/*
 * Declares no fields of its own, so an instance carries only what CAbstractModel defines, plus its
 * own serialization identity.
 */
package privania.vo.base.chat;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName ChatGroupUserVO
 * @packageName privania.vo.base.chat
 * @description 群聊成员
 *
 * ************************************************************************************
 */

public class ChatGroupUserVO extends CAbstractModel {
	private static final long serialVersionUID = -5404465776254730631L;
}
