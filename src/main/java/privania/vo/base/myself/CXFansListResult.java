/*
 * Wraps a list of CXFansVO items as the data payload of a CBaseResult response; the setter keeps
 * the caller's list itself, not a copy.
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * 关注粉丝人数列表
 */
public class CXFansListResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private List<CXFansVO> data;

    public List<CXFansVO> getData() {
        return data;
    }

    public void setData(List<CXFansVO> data) {
        this.data = data;
    }
}
