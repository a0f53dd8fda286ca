/*
 * Holds one user row: id, nickname, a path string, gender, signature, distance, last login,
 * birthday and favourite sports, each kept exactly as set.
 */
package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * One fan or followed user as listed on the fans and follow screens.
 */
public class CXFansVO extends CAbstractModel {

    private static final long serialVersionUID = -3919454320959919055L;

    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int userId;
    private String nickName;
    /**
     * Kept as a plain String; nothing checks its format.
     */
    private String path;
    private String gender;
    private String signature;
    /**
     * Distance is a String, so any rounding or unit is fixed by whoever sets it, and it cannot be
     * sorted numerically without parsing.
     */
    private String distance;
    /**
     * lastlogin is a primitive long defaulting to 0, while birthday is a nullable Long; only
     * birthday can signal a missing value with null.
     */
    private long lastlogin;
    private Long birthday;
    private String loveSports;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public long getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(long lastlogin) {
        this.lastlogin = lastlogin;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getLoveSports() {
        return loveSports;
    }

    public void setLoveSports(String loveSports) {
        this.loveSports = loveSports;
    }
}
