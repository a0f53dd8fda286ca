/*
 * Reply for an administrative-region list query: the CBaseResult status and message fields plus
 * regionsList, a list of CRegionVO entries. The list stays null until setRegionsList is called.
 */
package privania.vo.base.common;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CRegionListResult
 * @packageName privania.vo.base.common
 * @description 行政区域列表查询返回类
 *
 * ************************************************************************************
 */

public class CRegionListResult extends CBaseResult {

    /** 序列化ID */
    private static final long serialVersionUID = -8025929035945566821L;

    /** 行政区域列表 */
    private List<CRegionVO> regionsList;

    public List<CRegionVO> getRegionsList() {
        return regionsList;
    }

    public void setRegionsList(List<CRegionVO> regionsList) {
        this.regionsList = regionsList;
    }
}
