package privania.vo.base.play;

import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;

/**
 * Cities to choose from.
 */
public class CPlayCItyMapResult extends CBaseResult {

	private static final long serialVersionUID = 1932812769461831666L;

	/** The cities under their initial letter. */
	private Map<String, List<CPlayCityVO>> data;

	public Map<String, List<CPlayCityVO>> getData() {
		return data;
	}

	public void setData(Map<String, List<CPlayCityVO>> data) {
		this.data = data;
	}
}
