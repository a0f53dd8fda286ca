/*
 * Reply for one coach, combining three independent payloads with the CBaseResult status fields:
 * the CCoachVO details, the list of CClubVO clubs linked to that coach, and the linked user's
 * CPersonalVO profile. Each payload has its own getter and setter, so any of them may be null
 * while the others are set.
 */
package privania.vo.base.coach;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.club.CClubVO;
import privania.vo.base.personal.CPersonalVO;

/**
 *************************************************************************************.
 * @fileName CCoachResult
 * @packageName privania.vo.base.coach
 * @description 教练信息
 *
 * ************************************************************************************.
 */
public class CCoachResult extends CBaseResult {
    private static final long serialVersionUID = -5759145443928676691L;

    /** 教练信息 */
    private CCoachVO coach;

    /** 同教练关联的俱乐部列表 */
    private List<CClubVO> clubList;

    /** 同教练关联的用户信息 */
    private CPersonalVO userInfo;

    public CCoachVO getCoach() {
        return coach;
    }

    public void setCoach(CCoachVO coach) {
        this.coach = coach;
    }

    /**
     * Returns the club list exactly as it was stored, or null if setClubList was never called.
     */
    public List<CClubVO> getClubList() {
        return clubList;
    }

    public void setClubList(List<CClubVO> clubList) {
        this.clubList = clubList;
    }

    public CPersonalVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CPersonalVO userInfo) {
        this.userInfo = userInfo;
    }
}
