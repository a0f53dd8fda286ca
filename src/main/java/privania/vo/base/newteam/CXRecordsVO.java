/*
 * Mutable value holder pairing a match id and name with free-text info and a start time; fields
 * are stored and returned unchanged.
 */
package privania.vo.base.newteam;

import privania.vo.base.CAbstractModel;

/**
 * One match record (成绩) of a team or a user.
 */
public class CXRecordsVO extends CAbstractModel {

    private static final long serialVersionUID = 3244817052558527733L;

    private int matchId;
    private String matchName;
    private String info;
    /**
     * startTime is a raw long with no unit fixed here, and it reads as 0 when unset.
     */
    private long startTime;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
