/*
 * Response wrapper whose data field holds one CXSelfInfoVO, which bundles a user's teams, records
 * and user info.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

public class CXSelfInfoResult extends CBaseResult {

    private static final long serialVersionUID = 1567043549799832576L;

    private CXSelfInfoVO data;

    public CXSelfInfoVO getData() {
        return data;
    }

    public void setData(CXSelfInfoVO data) {
        this.data = data;
    }
}
