/*
 * One team's entry in a match listing: ids, name, face string, level, scores and like counts. Ids
 * and level are nullable Integers; the count fields are primitive ints that default to 0.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXMatchTeamVO
 * @packageName privania.vo.base.match
 * @description 参赛队伍
 *
 * ************************************************************************************
 */

public class CXMatchTeamVO extends CAbstractModel {
	private static final long serialVersionUID = 2280313453686076575L;

	private Integer id;

	private Integer teamId;

	private String teamName;

	private String teamFace;

	private Integer teamLevel;

	private int scores;

	/**
	 * A plain int rather than a boolean, so any int value can be stored; nothing here limits it to
	 * 0 or 1.
	 */
	private int isAdmire;

	/**
	 * Neither admireNum nor scores is checked against negatives, and no setter adjusts one when
	 * the other changes.
	 */
	private int admireNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamFace() {
		return teamFace;
	}

	public void setTeamFace(String teamFace) {
		this.teamFace = teamFace;
	}

	public Integer getTeamLevel() {
		return teamLevel;
	}

	public void setTeamLevel(Integer teamLevel) {
		this.teamLevel = teamLevel;
	}

	public int getScores() {
		return scores;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public int getIsAdmire() {
		return isAdmire;
	}

	public void setIsAdmire(int isAdmire) {
		this.isAdmire = isAdmire;
	}

	public int getAdmireNum() {
		return admireNum;
	}

	public void setAdmireNum(int admireNum) {
		this.admireNum = admireNum;
	}
}
