/*
 * Plain holder for a list of CXTeamDetailVO teams under myTeams; it extends no base class.
 */
package privania.vo.base.newteam;

import java.util.List;

public class CXMyTeamsVO {

    private List<CXTeamDetailVO> myTeams;

    public List<CXTeamDetailVO> getMyTeams() {
        return myTeams;
    }

    public void setMyTeams(List<CXTeamDetailVO> myTeams) {
        this.myTeams = myTeams;
    }
}
