package privania.vo.base;

/**
 * Base of every request parameter: the device and session details (baseInfo) and the time of the
 * caller's last update.
 */
public class CBaseParam extends CAbstractModel {
	private static final long serialVersionUID = -2466351094613521739L;

	private CBaseInfo baseInfo;

	private String time;

	public CBaseParam() {
	}

	public CBaseParam(CBaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public CBaseInfo getBaseInfo() {
		return baseInfo;
	}

	public void setBaseInfo(CBaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
