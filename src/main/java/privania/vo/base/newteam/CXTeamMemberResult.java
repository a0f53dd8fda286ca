/*
 * Response wrapper whose data is a list of CUserVO entries, held by reference; the list stays null
 * until it is set.
 */
package privania.vo.base.newteam;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;

public class CXTeamMemberResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private List<CUserVO> data;

    public List<CUserVO> getData() {
        return data;
    }

    public void setData(List<CUserVO> data) {
        this.data = data;
    }
}
