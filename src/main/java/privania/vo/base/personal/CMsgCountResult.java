package privania.vo.base.personal;

import privania.vo.base.CBaseResult;

/**
 * Count of the user's unread messages.
 */
public class CMsgCountResult extends CBaseResult {

	private static final long serialVersionUID = -328251297622390982L;
}
