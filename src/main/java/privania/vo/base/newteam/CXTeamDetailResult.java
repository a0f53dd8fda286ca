/*
 * Response wrapper that carries a single CXTeamDetailVO, the full team view with records and user
 * paths, as its data.
 */
package privania.vo.base.newteam;

import privania.vo.base.CBaseResult;

public class CXTeamDetailResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private CXTeamDetailVO data;

    public CXTeamDetailVO getData() {
        return data;
    }

    public void setData(CXTeamDetailVO data) {
        this.data = data;
    }
}
