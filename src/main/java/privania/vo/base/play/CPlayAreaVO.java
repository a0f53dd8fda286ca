package privania.vo.base.play;

import privania.vo.base.CAbstractModel;

/**
 * One area of a city.
 */
public class CPlayAreaVO extends CAbstractModel {

	private static final long serialVersionUID = -23311293706313729L;
}
