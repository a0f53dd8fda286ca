/*
 * Mutable value holder for one match row with id, name, show text and start and end times; its
 * fields match CXMatchVO minus the two status fields.
 */
package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * One collected (收藏) match.
 */
public class CXShouCangVO extends CAbstractModel {

    private static final long serialVersionUID = -2635590421882664108L;

    private int id;
    private String name;
    private String matchShow;
    /**
     * Times are raw long values whose unit is not fixed here, and nothing checks that endtime is
     * not before starttime.
     */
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
