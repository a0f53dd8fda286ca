/*
 * Pairs one CXTeamDetailVO team with a list of CUserVO users. It extends CBaseResult even though
 * CXMatchSignUpDetaResult uses it as inner data, so the two fields are independent and either can
 * be null.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;
import privania.vo.base.newteam.CXTeamDetailVO;

public class CXMatchSignUpResult extends CBaseResult {
	
	private  CXTeamDetailVO   team;

	private List<CUserVO> userList;
	
	
	public List<CUserVO> getUserList() {
		return userList;
	}

	public void setUserList(List<CUserVO> userList) {
		this.userList = userList;
	}

	public CXTeamDetailVO getTeam() {
		return team;
	}

	public void setTeam(CXTeamDetailVO team) {
		this.team = team;
	}

}
