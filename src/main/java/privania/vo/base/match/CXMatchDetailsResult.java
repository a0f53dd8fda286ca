/*
 * A result envelope whose data is a CXMatchDataResult, the full detail aggregate for one match.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXMatchDetailsResult extends CBaseResult {

   private CXMatchDataResult data;

public CXMatchDataResult getData() {
	return data;
}

public void setData(CXMatchDataResult data) {
	this.data = data;
}

}
