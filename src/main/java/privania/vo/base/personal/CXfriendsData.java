/*
 * Inner payload object holding one list of CUserVO. It is null until set, and the setter keeps the
 * caller's list object rather than a copy.
 */
package privania.vo.base.personal;

import java.util.List;

import privania.vo.base.CAbstractModel;
import privania.vo.base.account.CUserVO;

/**
 * Payload of CXfriendsResult.
 */
public class CXfriendsData extends CAbstractModel {

	private static final long serialVersionUID = 1521476158111236160L;

	private List<CUserVO> users;

	public List<CUserVO> getUsers() {
		return users;
	}

	public void setUsers(List<CUserVO> users) {
		this.users = users;
	}
}
