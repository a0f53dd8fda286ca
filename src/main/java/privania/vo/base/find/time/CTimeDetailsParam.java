package privania.vo.base.find.time;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CTimeDetailsParam
 * @packageName privania.vo.base.find.time
 * @description 时光机详情参数
 *
 * ************************************************************************************
 */

public class CTimeDetailsParam extends CBaseParam {
	private static final long serialVersionUID = 5064904300495746205L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
