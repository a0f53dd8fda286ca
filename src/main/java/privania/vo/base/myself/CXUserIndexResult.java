/*
 * Response wrapper that places one CXUserIndexVO in the data field of a CBaseResult; the setter
 * stores the given reference unchanged.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

public class CXUserIndexResult extends CBaseResult {

    private static final long serialVersionUID = 1567043549799832576L;

    private CXUserIndexVO data;

    public CXUserIndexVO getData() {
        return data;
    }

    public void setData(CXUserIndexVO data) {
        this.data = data;
    }
}
