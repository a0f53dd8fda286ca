package privania.vo.base.train;

import privania.vo.base.CBaseParam;

/**
 * Request for a page of training courses, or for one course.
 */
public class CTrainParam extends CBaseParam {

	private static final long serialVersionUID = -3450024528614909272L;

	private int id;
	private int page;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
