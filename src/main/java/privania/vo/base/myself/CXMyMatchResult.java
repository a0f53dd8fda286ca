/*
 * Response wrapper for the user's match list; its data field holds a CXMatchData, whose matches
 * list carries the CXMatchVO entries.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseResult;

/**
 * 我的比赛列表
 */
public class CXMyMatchResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private CXMatchData data;

    public CXMatchData getData() {
        return data;
    }

    public void setData(CXMatchData data) {
        this.data = data;
    }
}
