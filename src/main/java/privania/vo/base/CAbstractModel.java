package privania.vo.base;

import java.io.Serializable;

/**
 *************************************************************************************.
 * @fileName CAbstractModel
 * @packageName privania.vo.base
 * @description 基础实体抽象类
 *
 * ************************************************************************************
 */

public abstract class CAbstractModel implements Serializable {

}
