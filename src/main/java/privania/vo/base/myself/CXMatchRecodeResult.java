/*
 * Response wrapper that puts one CXMatchRecodeData, with team results, user results and a path, in
 * the data field of a CBaseResult.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

public class CXMatchRecodeResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private CXMatchRecodeData data;

    public CXMatchRecodeData getData() {
        return data;
    }

    public void setData(CXMatchRecodeData data) {
        this.data = data;
    }
}
