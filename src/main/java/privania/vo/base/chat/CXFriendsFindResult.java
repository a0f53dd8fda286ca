/*
 * Reply for the people-you-may-know search list: the CBaseResult fields plus data, a list of
 * CUserVO entries, the same shape CAddNewFriendsResult carries.
 */
package privania.vo.base.chat;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;

/**
 *************************************************************************************.
 * @fileName CXFriendsFindResult
 * @packageName privania.vo.base.chat
 * @description 搜索可能认识的人界面列表
 *
 * ************************************************************************************
 */

public class CXFriendsFindResult extends  CBaseResult{
    private List<CUserVO> data;

    public List<CUserVO> getData() {
        return data;
    }

    public void setData(List<CUserVO> data) {
        this.data = data;
    }
}
