/*
 * Wraps one CPersonalVO; it is null until setPersonal runs, and the getter returns that same
 * object.
 */
package privania.vo.base.personal;

import privania.vo.base.CBaseResult;

/**
 * One user's personal data.
 */
public class CPersonalResult extends CBaseResult {

	private static final long serialVersionUID = 2646846562908301504L;

	private CPersonalVO personal;

	public CPersonalVO getPersonal() {
		return personal;
	}

	public void setPersonal(CPersonalVO personal) {
		this.personal = personal;
	}
}
