package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * The user's own index page data.
 */
public class CXUserIndexVO extends CAbstractModel {

    private static final long serialVersionUID = 307597541781332524L;
}
