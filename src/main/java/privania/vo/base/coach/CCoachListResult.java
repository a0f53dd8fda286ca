/*
 * Reply carrying a list of coaches: the common CBaseResult status and message fields plus
 * coachList of CCoachVO entries. The fixed serialVersionUID keeps serialized copies readable while
 * the fields stay the same.
 */
package privania.vo.base.coach;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CCoachListResult
 * @packageName privania.vo.base.coach
 * @description 教练列表
 *
 * ************************************************************************************
 */

public class CCoachListResult extends CBaseResult {
    private static final long serialVersionUID = 7964094801382609523L;

    /** 教练列表  */
    private List<CCoachVO> coachList;

    public List<CCoachVO> getCoachList() {
        return coachList;
    }

    public void setCoachList(List<CCoachVO> coachList) {
        this.coachList = coachList;
    }
}
