/*
 * Request object for a push message, holding the recipient ids, a title and a body as three
 * strings.
 */
package privania.vo.base.xgpush;

import privania.vo.base.CBaseParam;

/**
 * A push message to users, named by a comma separated id string.
 */
public class CXgmsgParam extends CBaseParam {

	private static final long serialVersionUID = 2736022764604461091L;

	/**
	 * One string for all recipients: for example "3,7" names two ids but is stored as a single
	 * value, and this class never splits or checks it.
	 */
	private String idStr;
	private String title;
	private String message;

	public String getIdStr() {
		return idStr;
	}

	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
