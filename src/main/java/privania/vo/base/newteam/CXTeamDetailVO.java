/*
 * Full team view used as the data of CXTeamDetailResult: identity, school and creator fields,
 * location, media paths, status values, two boolean flags and two nested lists. It repeats the
 * field set of CXTeamNearVO, but it stores check, signUp and time as Integer, so they read back as
 * null when unset rather than 0. It adds records, userPath, fansCount, creatorName, inTeam and
 * follow. Every method is a plain accessor with no validation, so each value is exactly what the
 * filler set.
 */
package privania.vo.base.newteam;

import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.CAbstractModel;

public class CXTeamDetailVO extends CAbstractModel {

    private static final long serialVersionUID = 7389803491823841649L;

    /**
     * Boxed Integer and null until set; compare ids with equals, because == on Integer only
     * matches by value inside the default cache range of -128 to 127.
     */
    private Integer teamId;

    private String teamName;

    private Integer schoolId;

    private String sportsType;

    private String teamFace;

    private String slogan;

    private Integer creatorId;

    private String creatorMobile;

    private String club;

    private String academic;

    private String department;

    /**
     * Primitive long, so an instance that was never given a time reports 0 rather than null.
     */
    private long createTime;

    private String often;

    /**
     * BigDecimal keeps the decimal digits exactly as given, with no binary floating-point
     * rounding; the field is null when unset.
     */
    private BigDecimal longitude;

    /**
     * Stored separately from longitude with no range check, so any value passed in is kept as is.
     */
    private BigDecimal latitude;

    private String path;

    private Integer teamLevel;

    private String teamType;

    /**
     * Held as text, not a number; nothing here derives it from longitude and latitude, so it is
     * whatever the filler supplied.
     */
    private String distance;

    private String thumbPath;

    /**
     * Integer here, where CXTeamNearVO uses int, so a detail view built without this value returns
     * null from getCheck, and unboxing that null into an int throws NullPointerException.
     */
    private Integer check;

    /**
     * Nullable Integer like check, so callers must test it for null before doing arithmetic on it.
     */
    private Integer signUp;

    /**
     * Primitive boolean that defaults to false, so an unset status and an explicit false cannot be
     * told apart.
     */
    private boolean matchStatus;

    /**
     * Nullable Integer; where CXTeamNearVO stores time as int and returns 0 when unset, this one
     * returns null.
     */
    private Integer time;

    /**
     * setRecords keeps the caller's list itself, so changing that list later also changes what
     * getRecords returns.
     */
    private List<CXRecordsVO> records;

    /**
     * List of CXUesrPathVO items, stored by reference like records and null when the filler sets
     * none.
     */
    private List<CXUesrPathVO> userPath;

    /**
     * Boxed count that is null when not supplied; nothing here keeps it non-negative.
     */
    private Integer fansCount;

    private String creatorName;

    /**
     * Defaults to false when never set, the same as follow and matchStatus.
     */
    private boolean inTeam;

    private String schoolName;

    /**
     * The boolean accessors use the is prefix, so JavaBeans-style tools see properties named
     * follow, inTeam and matchStatus.
     */
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isInTeam() {
        return inTeam;
    }

    public void setInTeam(boolean inTeam) {
        this.inTeam = inTeam;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public List<CXRecordsVO> getRecords() {
        return records;
    }

    public void setRecords(List<CXRecordsVO> records) {
        this.records = records;
    }

    public List<CXUesrPathVO> getUserPath() {
        return userPath;
    }

    public void setUserPath(List<CXUesrPathVO> userPath) {
        this.userPath = userPath;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public boolean isMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(boolean matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Integer getCheck() {
        return check;
    }

    public void setCheck(Integer check) {
        this.check = check;
    }

    public Integer getSignUp() {
        return signUp;
    }

    public void setSignUp(Integer signUp) {
        this.signUp = signUp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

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

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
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

    public Integer getTeamLevel() {
        return teamLevel;
    }

    public void setTeamLevel(Integer teamLevel) {
        this.teamLevel = teamLevel;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
