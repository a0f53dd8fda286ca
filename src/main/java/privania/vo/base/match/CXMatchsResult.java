/*
 * A result envelope whose data is a list of CXMatchVO, with no holder object between the envelope
 * and the list.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CBaseResult;

public class CXMatchsResult extends CBaseResult {

   private List<CXMatchVO>  data;

public List<CXMatchVO> getData() {
	return data;
}

public void setData(List<CXMatchVO> data) {
	this.data = data;
}
}
