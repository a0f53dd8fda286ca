/*
 * A request parameter that adds an Integer cityId, null when unset, to CBaseParam.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

public class CXSchoolParam extends CBaseParam{

	private Integer cityId;

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
}
