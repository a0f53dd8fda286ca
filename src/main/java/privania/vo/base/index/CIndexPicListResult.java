/*
 * Response carrying a list of CIndexPicVO items, each an identifier and a path.
 */
package privania.vo.base.index;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CIndexPicListResult
 * @packageName privania.vo.base.index
 * @description 首页轮播图列表
 *
 * ************************************************************************************
 */

public class CIndexPicListResult extends CBaseResult {
	private static final long serialVersionUID = -6499189319849161727L;

	/**
	 * Order is whatever the list holds; nothing here sorts or deduplicates it, and it may be null.
	 */
	private List<CIndexPicVO> indexPic;

	public List<CIndexPicVO> getIndexPic() {
		return indexPic;
	}

	public void setIndexPic(List<CIndexPicVO> indexPic) {
		this.indexPic = indexPic;
	}
}
