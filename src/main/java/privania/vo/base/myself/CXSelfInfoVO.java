/*
 * Bundles a user's profile: one CUserInfoVO plus a list of team summaries (CXTeamNearVO) and a
 * list of records (CXRecordsVO), and CXSelfInfoResult carries it as its data. It extends
 * CBaseResult, so it also carries that class's inherited fields. All three members are plain
 * references with no defaults, so each stays null until set.
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CXRecordsVO;
import privania.vo.base.newteam.CXTeamNearVO;
import privania.vo.base.useInfo.CUserInfoVO;

public class CXSelfInfoVO extends CBaseResult {

    private static final long serialVersionUID = 1567043549799832576L;

    /**
     * Reuses the CXTeamNearVO shape, so each team here exposes the same fields as the team list in
     * CXTeamNearResult.
     */
    private List<CXTeamNearVO> teams;

    private List<CXRecordsVO> records;

    private CUserInfoVO userInfo;

    public List<CXTeamNearVO> getTeams() {
        return teams;
    }

    public void setTeams(List<CXTeamNearVO> teams) {
        this.teams = teams;
    }

    public List<CXRecordsVO> getRecords() {
        return records;
    }

    public void setRecords(List<CXRecordsVO> records) {
        this.records = records;
    }

    public CUserInfoVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CUserInfoVO userInfo) {
        this.userInfo = userInfo;
    }
}
