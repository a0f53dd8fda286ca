/*
 * Mutable value holder that combines text profile fields with four counters; each counter is a
 * separate int set by whoever builds the object, and nothing here keeps a counter in step with the
 * list it counts.
 */
package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * The user's own index page data.
 */
public class CXUserIndexVO extends CAbstractModel {

    private static final long serialVersionUID = 307597541781332524L;

    private String nickName;

    /**
     * path is a plain string with no format imposed, and like the other text fields it stays null
     * if never set.
     */
    private String path;

    private String schoolName;

    private String signature;

    /**
     * The counters default to 0, so an unfilled counter looks the same as a real count of 0.
     */
    private int matchNum;

    private int guanzhuNum;

    private int shoucangNum;

    private int msgNum;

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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    public int getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(int guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public int getShoucangNum() {
        return shoucangNum;
    }

    public void setShoucangNum(int shoucangNum) {
        this.shoucangNum = shoucangNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
