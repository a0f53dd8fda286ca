/*
 * A result envelope whose data is a CXSelectBanner, which itself holds a list of CXMatchVO.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXMatchSelectBannerResult extends CBaseResult {

	private CXSelectBanner data;

	public CXSelectBanner getData() {
		return data;
	}

	public void setData(CXSelectBanner data) {
		this.data = data;
	}
}
