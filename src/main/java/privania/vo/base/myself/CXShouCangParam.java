/*
 * Request bean pairing a user id with a match id; both are ints, so either reads as 0 when left
 * unset.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseParam;

/**
 * Request naming one collected (收藏) match of a user.
 */
public class CXShouCangParam extends CBaseParam {

    private static final long serialVersionUID = 3418058220343079679L;

    private int userId;
    private int matchId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
