/*
 * Reply carrying a list of clubs: the shared CBaseResult fields plus clubList of CClubVO entries.
 * An unset list reads back as null, not empty, so callers get null until setClubList runs.
 */
package privania.vo.base.club;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CClubListResult
 * @packageName privania.vo.base.club
 * @description 群信息列表
 *
 * ************************************************************************************
 */

public class CClubListResult extends CBaseResult {
    private static final long serialVersionUID = 2191612185527108251L;

    /** 群列表 */
    private List<CClubVO> clubList;

    public List<CClubVO> getClubList() {
        return clubList;
    }

    public void setClubList(List<CClubVO> clubList) {
        this.clubList = clubList;
    }
}
