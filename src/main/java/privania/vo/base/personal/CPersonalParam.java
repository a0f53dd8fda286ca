package privania.vo.base.personal;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 * Request for users by id, or for one user's personal data.
 */
public class CPersonalParam extends CBaseParam {

	private static final long serialVersionUID = 1028216327687228295L;

	private Integer uid;
	private List<Integer> ids;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public List<Integer> getIds() {
		return ids;
	}

	public void setIds(List<Integer> ids) {
		this.ids = ids;
	}
}
