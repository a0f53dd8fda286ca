/*
 * A result envelope that carries one CXMatchBlobsVO payload as data, alongside the CBaseResult
 * fields.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXMatchBlobsResult extends CBaseResult {

	private CXMatchBlobsVO data;

	public CXMatchBlobsVO getData() {
		return data;
	}

	public void setData(CXMatchBlobsVO data) {
		this.data = data;
	}

}
