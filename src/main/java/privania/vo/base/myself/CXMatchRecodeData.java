/*
 * Score data model that groups team results (CXMatchTeamVO) and individual results (CXMatchUserVO)
 * with one path string, and CXMatchRecodeResult carries it as its data payload. Each list is
 * stored by reference, so changes the caller makes later show through the getters, and each list
 * stays null until it is set.
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CAbstractModel;
import privania.vo.base.match.CXMatchTeamVO;
import privania.vo.base.match.CXMatchUserVO;

/**
 * 成绩数据
 */
public class CXMatchRecodeData extends CAbstractModel {

    private static final long serialVersionUID = 7389803491823841649L;

    private List<CXMatchTeamVO> matchTeams;

    private List<CXMatchUserVO> matchUsers;

    /**
     * Path string, stored as given; nothing here builds or checks it, so its format is up to the
     * caller.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<CXMatchUserVO> getMatchUsers() {
        return matchUsers;
    }

    public void setMatchUsers(List<CXMatchUserVO> matchUsers) {
        this.matchUsers = matchUsers;
    }

    public List<CXMatchTeamVO> getMatchTeams() {
        return matchTeams;
    }

    public void setMatchTeams(List<CXMatchTeamVO> matchTeams) {
        this.matchTeams = matchTeams;
    }
}
