package privania.vo.base.personal;

import privania.vo.base.CBaseResult;

/**
 * The user's message centre list.
 */
public class CMsgCenterResult extends CBaseResult {

	private static final long serialVersionUID = 4151975278754561168L;
}
