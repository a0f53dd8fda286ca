/*
 * A result envelope that adds one CXCityResult payload, named data, to what CBaseResult carries.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXCitysResult extends CBaseResult {

	private CXCityResult data;

	public CXCityResult getData() {
		return data;
	}

	public void setData(CXCityResult data) {
		this.data = data;
	}
}
