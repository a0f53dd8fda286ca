/*
 * Request bean with a user id, a target id and a type code; the target id is boxed and may be
 * null, while userId and followType read as 0 when unset.
 */
package privania.vo.base.newteam;

import privania.vo.base.CBaseParam;

/**
 * Follow (关注) or unfollow request.
 */
public class CTeamGZParam extends CBaseParam {

    private static final long serialVersionUID = 4357936336135718095L;

    private int userId;
    private Integer followId;
    /**
     * followType is a bare int whose codes are not defined here.
     */
    private int followType;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getFollowId() {
        return followId;
    }

    public void setFollowId(Integer followId) {
        this.followId = followId;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
