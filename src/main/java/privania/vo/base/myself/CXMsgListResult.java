/*
 * Response wrapper that carries a CXMySelfMsgData, which in turn holds the message list, as the
 * data payload of a CBaseResult.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

public class CXMsgListResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private CXMySelfMsgData data;

    public CXMySelfMsgData getData() {
        return data;
    }

    public void setData(CXMySelfMsgData data) {
        this.data = data;
    }
}
