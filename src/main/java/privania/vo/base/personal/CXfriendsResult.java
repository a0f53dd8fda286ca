package privania.vo.base.personal;

import privania.vo.base.CBaseResult;

/**
 * Users fetched by id; the list is at data.users.
 */
public class CXfriendsResult extends CBaseResult {

	private static final long serialVersionUID = 759005443144027474L;

	private CXfriendsData data;

	public CXfriendsData getData() {
		return data;
	}

	public void setData(CXfriendsData data) {
		this.data = data;
	}
}
