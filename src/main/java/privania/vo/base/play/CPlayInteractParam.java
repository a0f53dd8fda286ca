/*
 * Carries a single target id as a primitive int, so an unset id reads as 0.
 */
package privania.vo.base.play;

import privania.vo.base.CBaseParam;

/**
 * Names one like or comment.
 */
public class CPlayInteractParam extends CBaseParam {

	private static final long serialVersionUID = -1219401145449542306L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
