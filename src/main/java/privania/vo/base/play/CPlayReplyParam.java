package privania.vo.base.play;

import privania.vo.base.CBaseParam;

/**
 * Names one answer to a challenge, or one picture.
 */
public class CPlayReplyParam extends CBaseParam {

	private static final long serialVersionUID = -1265437352390297248L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
