/*
 * Response wrapper whose data is a list of CXTeamNearVO team summaries; the setter keeps the
 * caller's list itself, not a copy.
 */
package privania.vo.base.newteam;

import java.util.List;

import privania.vo.base.CBaseResult;

public class CXTeamNearResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private List<CXTeamNearVO> data;

    public List<CXTeamNearVO> getData() {
        return data;
    }

    public void setData(List<CXTeamNearVO> data) {
        this.data = data;
    }
}
