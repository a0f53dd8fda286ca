/*
 * Gathers everything shown about one match: the CXMatchVO itself, a show photo, teams, users,
 * comments, agree entries, praising users and three Integer flags. It extends CAbstractModel
 * rather than CBaseResult, and it reaches callers as the data of CXMatchDetailsResult. Every field
 * is a plain reference that is set and read as given, so each list stays null until it is
 * assigned.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CAbstractModel;
import privania.vo.base.account.CUserVO;
import privania.vo.base.util.CXCommentORAgreePublic;
import privania.vo.base.util.CXPhotoVO;

public class CXMatchDataResult extends CAbstractModel  {

	private List<CUserVO> praiseList;

    private CXMatchVO match;
    private CXPhotoVO matchShow;
    private List<CXMatchTeamVO> matchTeams;
    private List<CXMatchUserVO> matchUsers;
    private List<CXMacthCommentVO> comments;
    /**
     * agree holds base CXCommentORAgreePublic entries, the same type that comments and replies
     * extend, so these entries carry no images or replies.
     */
    private List<CXCommentORAgreePublic> agree;
    /**
     * These Integer flags stay null when unset, so any numeric check must handle null first.
     */
    private Integer isAgree;
    private Integer isSignUp;
    private Integer isCollect;

	public List<CUserVO> getPraiseList() {
		return praiseList;
	}

	public void setPraiseList(List<CUserVO> praiseList) {
		this.praiseList = praiseList;
	}

	public CXMatchVO getMatch() {
		return match;
	}

	public void setMatch(CXMatchVO match) {
		this.match = match;
	}

	public CXPhotoVO getMatchShow() {
		return matchShow;
	}

	public void setMatchShow(CXPhotoVO matchShow) {
		this.matchShow = matchShow;
	}

	public List<CXMatchTeamVO> getMatchTeams() {
		return matchTeams;
	}

	public void setMatchTeams(List<CXMatchTeamVO> matchTeams) {
		this.matchTeams = matchTeams;
	}

	public List<CXMatchUserVO> getMatchUsers() {
		return matchUsers;
	}

	public void setMatchUsers(List<CXMatchUserVO> matchUsers) {
		this.matchUsers = matchUsers;
	}

	public List<CXMacthCommentVO> getComments() {
		return comments;
	}

	public void setComments(List<CXMacthCommentVO> comments) {
		this.comments = comments;
	}

	public List<CXCommentORAgreePublic> getAgree() {
		return agree;
	}

	public void setAgree(List<CXCommentORAgreePublic> agree) {
		this.agree = agree;
	}

	public Integer getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(Integer isAgree) {
		this.isAgree = isAgree;
	}

	public Integer getIsSignUp() {
		return isSignUp;
	}

	public void setIsSignUp(Integer isSignUp) {
		this.isSignUp = isSignUp;
	}

	public Integer getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(Integer isCollect) {
		this.isCollect = isCollect;
	}
}
