/*
 * Carries a location pair, paging values and both a team id and a user id; each value is stored as
 * given, with no checks or defaults beyond Java's own.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseParam;

/**
 * Request for a team's or a user's fans, one page at a time, near a location.
 */
public class CXFansParam extends CBaseParam {

    private static final long serialVersionUID = -1493698761609645216L;

    /**
     * Nullable Doubles; either may be null independently, and unboxing a null one throws
     * NullPointerException.
     */
    private Double longitude;
    private Double latitude;
    private int page;
    private int rows;
    /**
     * Both ids are primitive ints, so whichever is not supplied reads as 0 rather than null.
     */
    private int teamId;
    private int userId;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
