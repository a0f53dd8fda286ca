package privania.vo.base.play;

import privania.vo.base.CBaseParam;

/**
 * Names one challenge or answer to delete.
 */
public class CPlayApplyParam extends CBaseParam {

	private static final long serialVersionUID = 1410528778102733982L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
