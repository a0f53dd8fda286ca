/*
 * Adds no fields or behaviour beyond CAbstractModel; only its own type and serialization identity
 * set it apart from its superclass.
 */
package privania.vo.base.common;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CCodeVO
 * @packageName privania.vo.base.common
 * @description 数据字典明细信息
 *
 * ************************************************************************************
 */

public class CCodeVO extends CAbstractModel {
	private static final long serialVersionUID = -8140651231158928800L;
}
