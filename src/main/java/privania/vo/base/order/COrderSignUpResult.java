package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Sign-up detail of an order.
 */
public class COrderSignUpResult extends CBaseResult {

	private static final long serialVersionUID = 4393034999973252458L;
}
