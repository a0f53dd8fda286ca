/*
 * Team summary used in lists such as CXTeamNearResult.data and CXSelfInfoVO.teams. It has the same
 * identity, creator, location and media fields as CXTeamDetailVO, but none of its nested lists,
 * fan count or follow flags. The fields check, signUp and time are stored as primitive int behind
 * Integer accessors, so their getters never return null and their setters throw when given null.
 */
package privania.vo.base.newteam;

import java.math.BigDecimal;

import privania.vo.base.CAbstractModel;

public class CXTeamNearVO extends CAbstractModel {

    private static final long serialVersionUID = 7389803491823841649L;

    /**
     * Boxed Integer and null until set; compare with equals rather than ==, which only matches by
     * value between -128 and 127.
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
     * Primitive long, so it reads 0 on an instance where no time was set.
     */
    private long createTime;

    private String often;

    /**
     * BigDecimal keeps the decimal digits exactly, with no floating-point rounding; null when
     * unset, and no range check applies.
     */
    private BigDecimal longitude;

    private BigDecimal latitude;

    /**
     * Path strings, this one and thumbPath, are passed through unchanged; this class neither
     * builds nor checks them.
     */
    private String path;

    private Integer teamLevel;

    private String teamType;

    /**
     * Text, not a number; nothing here computes it from the coordinates, so it is whatever the
     * filler supplied.
     */
    private String distance;

    private String thumbPath;

    /**
     * Primitive int behind Integer accessors: an unset value reads back as 0, for example new
     * CXTeamNearVO().getCheck() returns 0, while setCheck(null) throws NullPointerException during
     * unboxing.
     */
    private int check;

    /**
     * Same int-with-Integer-accessor shape as check: it defaults to 0, and setSignUp(null) throws
     * NullPointerException.
     */
    private int signUp;

    /**
     * Primitive boolean that defaults to false, so an unset status cannot be told apart from
     * false.
     */
    private boolean matchStatus;

    /**
     * Stored as int, so getTime yields 0 rather than null for a team where it was never set,
     * unlike CXTeamDetailVO.getTime.
     */
    private int time;

    /**
     * Set independently of schoolId; nothing here keeps the two consistent.
     */
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Autoboxes the int field on each call, so the result is never null.
     */
    public Integer getTime() {
        return time;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException before the field changes.
     */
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
