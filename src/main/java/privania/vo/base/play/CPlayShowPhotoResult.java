package privania.vo.base.play;

import privania.vo.base.CBaseResult;

/**
 * Result of adding challenge pictures.
 */
public class CPlayShowPhotoResult extends CBaseResult {

	private static final long serialVersionUID = 2735988623514715046L;
}
