/*
 * Mutable value holder for one match row; each field has a matching getter and setter that store
 * and return it unchanged, with no conversion of statuses or times.
 */
package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * One match the user takes part in (我的赛事).
 */
public class CXMatchVO extends CAbstractModel {

    /**
     * Java serialization compares this id with the one in a stored stream and refuses a mismatch,
     * so keep it fixed while older serialized copies must still load.
     */
    private static final long serialVersionUID = -3114807307177150123L;

    private int id;
    private String name;
    private String matchShow;
    /**
     * matchStatus and signUpStatus are bare ints whose codes are not defined here, and an unset
     * value reads as 0.
     */
    private int matchStatus;
    private int signUpStatus;
    private long starttime;
    private long endtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatchShow() {
        return matchShow;
    }

    public void setMatchShow(String matchShow) {
        this.matchShow = matchShow;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }
}
