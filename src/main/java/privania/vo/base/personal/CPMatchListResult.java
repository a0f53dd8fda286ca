/*
 * Holds two independent lists of CMatchVO for a match-list reply; both stay null until set, and
 * each setter keeps the caller's list object itself, not a copy.
 */
package privania.vo.base.personal;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CMatchVO;

/**
 * Matches the user signed up for, alone and with teams.
 */
public class CPMatchListResult extends CBaseResult {

	private static final long serialVersionUID = -761404362595394982L;

	/**
	 * Separate from teamMatchList; the getter returns this same list, so edits made through it are
	 * visible here.
	 */
	private List<CMatchVO> perMatchList;
	private List<CMatchVO> teamMatchList;

	public List<CMatchVO> getPerMatchList() {
		return perMatchList;
	}

	public void setPerMatchList(List<CMatchVO> perMatchList) {
		this.perMatchList = perMatchList;
	}

	public List<CMatchVO> getTeamMatchList() {
		return teamMatchList;
	}

	public void setTeamMatchList(List<CMatchVO> teamMatchList) {
		this.teamMatchList = teamMatchList;
	}
}
