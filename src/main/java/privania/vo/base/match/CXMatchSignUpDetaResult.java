/*
 * A result envelope whose data is a CXMatchSignUpResult, which also extends CBaseResult, so the
 * base fields appear at both levels.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXMatchSignUpDetaResult extends CBaseResult {

	private CXMatchSignUpResult data;

	public CXMatchSignUpResult getData() {
		return data;
	}

	public void setData(CXMatchSignUpResult data) {
		this.data = data;
	}
}
