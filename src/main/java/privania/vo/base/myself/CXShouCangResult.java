/*
 * Response wrapper whose data is a CXShouCangListResult, which gives the two-level shape
 * data.collections for the CXShouCangVO list.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

public class CXShouCangResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private CXShouCangListResult data;

    public CXShouCangListResult getData() {
        return data;
    }

    public void setData(CXShouCangListResult data) {
        this.data = data;
    }
}
