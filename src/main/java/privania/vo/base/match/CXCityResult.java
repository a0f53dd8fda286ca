/*
 * Holds city entries in a map from a String key to a list of CXCityVO. It extends CAbstractModel
 * rather than CBaseResult, unlike the other result types here.
 */
package privania.vo.base.match;

import java.util.List;
import java.util.Map;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXCityResult
 * @packageName privania.vo.base.match
 * @description 按首字母分组的城市
 *
 * ************************************************************************************
 */

public class CXCityResult extends CAbstractModel {
	private static final long serialVersionUID = 6239229578775426208L;

	/**
	 * Null until set; the getter returns the map itself, not a copy.
	 */
	private Map<String,List<CXCityVO>> citys;

	public Map<String,List<CXCityVO>> getCitys() {
		return citys;
	}

	public void setCitys(Map<String,List<CXCityVO>> citys) {
		this.citys = citys;
	}
}
