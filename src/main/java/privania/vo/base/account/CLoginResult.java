/*
 * Login reply: the common CBaseResult fields such as status, info and token, plus a CLoginVO
 * payload held in data. getData returns null until setData is called.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CLoginResult
 * @packageName privania.vo.base.account
 * @description 登录返回信息
 *
 * ************************************************************************************
 */

public class CLoginResult extends CBaseResult {
    private static final long serialVersionUID = 6115634191476397862L;
    /**数据返回的类型*/
    private CLoginVO data;

    public CLoginVO getData() {
        return data;
    }

    public void setData(CLoginVO data) {
        this.data = data;
    }
}
