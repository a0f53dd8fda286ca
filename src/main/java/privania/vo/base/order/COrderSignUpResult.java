/*
 * Result bean wrapping a single CMatchSignupInfoVO under the field data; the getter returns the
 * stored object itself, null until set.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CMatchSignupInfoVO;

/**
 * Sign-up detail of an order.
 */
public class COrderSignUpResult extends CBaseResult {

	private static final long serialVersionUID = 4393034999973252458L;

	private CMatchSignupInfoVO data;

	public CMatchSignupInfoVO getData() {
		return data;
	}

	public void setData(CMatchSignupInfoVO data) {
		this.data = data;
	}
}
