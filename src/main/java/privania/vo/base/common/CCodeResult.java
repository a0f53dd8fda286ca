/*
 * Reply for looking up one data-dictionary detail: the CBaseResult fields plus a single CCodeVO in
 * code, which reads back as null until setCode is called.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CCodeResult
 * @packageName privania.vo.base.common
 * @description 查询数据字典明细信息结果类
 *
 * ************************************************************************************
 */

public class CCodeResult extends CBaseResult {
    private static final long serialVersionUID = 9192903964367719520L;

    /** 数据字典明细信息 */
    private CCodeVO code;

    public CCodeVO getCode() {
        return code;
    }

    public void setCode(CCodeVO code) {
        this.code = code;
    }
}
