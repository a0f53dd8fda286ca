package privania.vo.base.play;

import privania.vo.base.CBaseResult;

/**
 * Cities to choose from.
 */
public class CPlayCItyMapResult extends CBaseResult {

	private static final long serialVersionUID = 1932812769461831666L;
}
