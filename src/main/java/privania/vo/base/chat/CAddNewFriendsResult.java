/*
 * Reply returned when adding new friends: the common CBaseResult fields plus data, a list of
 * CUserVO entries. getData returns null until setData is called, rather than an empty list.
 */
package privania.vo.base.chat;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;

/**
 *************************************************************************************.
 * @fileName CAddNewFriendsResult
 * @packageName privania.vo.base.chat
 * @description 添加新的好友的时候返回类
 *
 * ************************************************************************************
 */

public class CAddNewFriendsResult extends CBaseResult {

    /**数据返回的类型*/
    private List<CUserVO> data;

    public List<CUserVO> getData() {
        return data;
    }

    public void setData(List<CUserVO> data) {
        this.data = data;
    }
}
