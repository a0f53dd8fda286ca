/*
 * A result envelope that carries one CXMacthCommentVO as data, so a single comment travels with
 * its images and replies.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

public class CXMatchCommentResult extends CBaseResult {

	private CXMacthCommentVO data;

	public CXMacthCommentVO getData() {
		return data;
	}

	public void setData(CXMacthCommentVO data) {
		this.data = data;
	}
}
