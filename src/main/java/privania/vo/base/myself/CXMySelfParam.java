/*
 * Request bean that bundles several unrelated inputs (ids, a page number and profile text fields)
 * in one object; each use fills only some of them, and nothing here records which ones were set.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseParam;

/**
 * Request about the user's own data: profile edits, messages, matches and collections.
 */
public class CXMySelfParam extends CBaseParam {

    private static final long serialVersionUID = -2129778663989497100L;

    /**
     * uid, id and userId are three separate int fields, each defaulting to 0, so a caller must set
     * the one the receiving code reads.
     */
    private int uid;
    private int id;
    /**
     * page has no lower bound here; a negative or 0 value is stored as given.
     */
    private int page;
    private int userId;
    /**
     * The profile text fields below are nullable strings, null when not sent, and no format is
     * checked for mobile, birthday or gender.
     */
    private String mobile;
    private String face;
    private String nickName;
    private String birthday;
    private String signature;
    private String loveSports;
    private String gender;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLoveSports() {
        return loveSports;
    }

    public void setLoveSports(String loveSports) {
        this.loveSports = loveSports;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
