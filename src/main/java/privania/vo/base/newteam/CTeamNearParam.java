/*
 * Request bean covering several team operations in one object, so every field is optional and a
 * call fills only those it needs. Boxed fields such as id, teamId, userId and page can be null to
 * mean unset, while creatorId, matchId and rows read as 0.
 */
package privania.vo.base.newteam;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 * Request about teams: nearby teams, a team's members, joining, leaving and star applications.
 */
public class CTeamNearParam extends CBaseParam {

    private static final long serialVersionUID = -2627019483993550437L;

    private Integer id;
    private Integer teamId;
    /**
     * getTeamIds returns the stored list itself, so a caller that changes it changes this request
     * too; it is null when no ids were given.
     */
    private List<Integer> teamIds;
    private Integer userId;
    private int creatorId;
    private int matchId;
    /**
     * keyword and sportsType are free strings with no checks here; null means not given.
     */
    private String keyword;
    private String sportsType;
    /**
     * page is boxed but rows is not, so an absent page is null while an absent rows is 0; unboxing
     * a null page throws NullPointerException, and with page 3 and rows 10 an offset of (page - 1)
     * * rows gives 20.
     */
    private Integer page;
    private int rows;
    private Double longitude;
    private Double latitude;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public List<Integer> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(List<Integer> teamIds) {
        this.teamIds = teamIds;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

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
}
