/*
 * A result envelope that adds one CXSchoolResult payload, named data, to whatever CBaseResult
 * carries.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXCitySchoolsResult extends CBaseResult {

	private CXSchoolResult data;

	public CXSchoolResult getData() {
		return data;
	}

	public void setData(CXSchoolResult data) {
		this.data = data;
	}
	
}
