/*
 * Account-security reply: the shared CBaseResult status and message fields plus a CPassportVO
 * under passport. The fixed serialVersionUID keeps serialized copies readable across builds that
 * leave the fields unchanged.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CPassportResult
 * @packageName privania.vo.base.account
 * @description 账号安全信息返回类
 *
 * ************************************************************************************
 */

public class CPassportResult extends CBaseResult {

    /** 序列化ID */
    private static final long serialVersionUID = 1567043549799832576L;

    /** 账号安全信息 */
    private CPassportVO passport;

    public CPassportVO getPassport() {
        return passport;
    }

    public void setPassport(CPassportVO passport) {
        this.passport = passport;
    }
}
