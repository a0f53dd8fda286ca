/*
 * Request bean holding team attributes, a creator and a location; values are stored as given with
 * no checks, so required fields and formats have to be enforced by the code that reads them.
 * teamId and schoolId are boxed and can be null, while creatorId reads as 0 when unset.
 */
package privania.vo.base.newteam;

import java.math.BigDecimal;

import privania.vo.base.CBaseParam;

/**
 * Create or edit a team.
 */
public class CTeamNewParam extends CBaseParam {

    private static final long serialVersionUID = -4229770008958784764L;

    private Integer teamId;
    private String teamName;
    private Integer schoolId;
    private String sportsType;
    private String teamFace;
    private String slogan;
    /**
     * creatorId and creatorMobile are independent fields; nothing here checks that they describe
     * the same user.
     */
    private int creatorId;
    private String creatorMobile;
    private String club;
    private String academic;
    /**
     * club, academic, department and often are free-text strings, each null when not supplied.
     */
    private String department;
    private String often;
    /**
     * Coordinates use BigDecimal here rather than Double as in CTeamNearParam, so the exact
     * decimal digits given are kept; comparing them needs compareTo, since BigDecimal.equals also
     * compares scale, e.g. 1.50 is not equal to 1.5.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getTeamFace() {
        return teamFace;
    }

    public void setTeamFace(String teamFace) {
        this.teamFace = teamFace;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getAcademic() {
        return academic;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getOften() {
        return often;
    }

    public void setOften(String often) {
        this.often = often;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }
}
