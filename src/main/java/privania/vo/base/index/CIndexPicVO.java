package privania.vo.base.index;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CIndexPicVO
 * @packageName privania.vo.base.index
 * @description 首页轮播图
 *
 * ************************************************************************************
 */

public class CIndexPicVO extends CAbstractModel {
	private static final long serialVersionUID = 8931484605606210883L;
}
