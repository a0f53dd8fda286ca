/*
 * Reply carrying the data dictionary's main categories: the CBaseResult status fields plus
 * sportsType, a list of CDdinfoVO entries. The fixed serialVersionUID keeps serialized copies
 * compatible while the fields stay unchanged.
 */
package privania.vo.base.common;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CDdinfoListResult
 * @packageName privania.vo.base.common
 * @description 数据字典列表返回类
 *
 * ************************************************************************************
 */

public class CDdinfoListResult extends CBaseResult {

    /** 序列化ID */
    private static final long serialVersionUID = 965350341938449513L;

    /** 数据字典主类别列表 */
    private List<CDdinfoVO> sportsType;

    public List<CDdinfoVO> getSportsType() {
        return sportsType;
    }

    public void setSportsType(List<CDdinfoVO> sportsType) {
        this.sportsType = sportsType;
    }
}
