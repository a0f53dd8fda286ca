/*
 * A result envelope that carries a CXMyTeamsVO from the newteam package as its data payload.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CXMyTeamsVO;

public class CXMatchMyTeamsResult extends CBaseResult {

	private CXMyTeamsVO data;

	public CXMyTeamsVO getData() {
		return data;
	}

	public void setData(CXMyTeamsVO data) {
		this.data = data;
	}
}
