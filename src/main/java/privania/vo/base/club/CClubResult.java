/*
 * Reply for a single club: the CBaseResult fields plus the club's CClubVO details and a separate
 * picList of CClubPicVO picture entries. The two fields are set independently, so either one can
 * be null while the other is filled.
 */
package privania.vo.base.club;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CClubResult
 * @packageName privania.vo.base.club
 * @description 群信息
 *
 * ************************************************************************************
 */

public class CClubResult extends CBaseResult {
    private static final long serialVersionUID = 2756347557043934831L;

    /** 群信息 */
    private CClubVO club;

    /** 群图片列表 */
    private List<CClubPicVO> picList;

    public CClubVO getClub() {
        return club;
    }

    public void setClub(CClubVO club) {
        this.club = club;
    }

    public List<CClubPicVO> getPicList() {
        return picList;
    }

    public void setPicList(List<CClubPicVO> picList) {
        this.picList = picList;
    }
}
