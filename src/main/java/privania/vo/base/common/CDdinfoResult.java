/*
 * Reply for looking up one data-dictionary entry: the CBaseResult fields plus a single CDdinfoVO
 * in ddinfo. It is the single-item counterpart of CDdinfoListResult.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CDdinfoResult
 * @packageName privania.vo.base.common
 * @description 数据字典明细信息查询返回类
 *
 * ************************************************************************************
 */

public class CDdinfoResult extends CBaseResult {

    /** 序列化ID */
    private static final long serialVersionUID = -821882173834945102L;

    /** 数据字典明细信息 */
    private CDdinfoVO ddinfo;

    public CDdinfoVO getDdinfo() {
        return ddinfo;
    }

    public void setDdinfo(CDdinfoVO ddinfo) {
        this.ddinfo = ddinfo;
    }
}
