/*
 * School-list reply: the CBaseResult fields plus a CSchoolDataVO in data. WelcomeController's
 * listener casts to this type and passes it on to WelcomeActivity.showResult.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CSchoolResult
 * @packageName privania.vo.base.account
 * @description 学校返回值
 *
 * ************************************************************************************
 */

public class CSchoolResult extends CBaseResult {
    private static final long serialVersionUID = 6115634191476397862L;
    /**数据返回的类型*/
    private CSchoolDataVO data;

    public CSchoolDataVO getData() {
        return data;
    }

    public void setData(CSchoolDataVO data) {
        this.data = data;
    }
}
