/*
 * Both fields are nullable, userId being a boxed Integer and userPath a string, and neither is
 * checked when stored.
 */
package privania.vo.base.newteam;

import privania.vo.base.CAbstractModel;

/**
 * A team member's id and picture path.
 */
public class CXUesrPathVO extends CAbstractModel {

    private static final long serialVersionUID = 2460381682628864868L;

    private Integer userId;
    private String userPath;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserPath() {
        return userPath;
    }

    public void setUserPath(String userPath) {
        this.userPath = userPath;
    }
}
