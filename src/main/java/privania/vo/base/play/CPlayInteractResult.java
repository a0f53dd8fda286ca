package privania.vo.base.play;

import privania.vo.base.CBaseResult;

/**
 * Result of adding a like or comment.
 */
public class CPlayInteractResult extends CBaseResult {

	private static final long serialVersionUID = -3028555446846335019L;
}
