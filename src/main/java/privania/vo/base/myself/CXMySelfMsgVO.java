/*
 * Mutable value holder for one message, pairing sender and receiver ids with text, type and status
 * fields; the getters and setters copy nothing and check nothing, so null strings pass straight
 * through.
 */
package privania.vo.base.myself;

import privania.vo.base.CAbstractModel;

/**
 * One message in the user's message centre.
 */
public class CXMySelfMsgVO extends CAbstractModel {

    private static final long serialVersionUID = 25855103661075585L;

    private int id;
    private String name;
    private String content;
    private String path;
    /**
     * msgType, readStatus and inviteStatus are free strings rather than enums, so any code that
     * compares them must agree on the exact spelling.
     */
    private String msgType;
    private String readStatus;
    private String inviteStatus;
    /**
     * sendId and receiveId are primitives and read as 0 when not filled in, which cannot be told
     * apart from an id of 0.
     */
    private int sendId;
    private int receiveId;
    /**
     * Only extend is a boxed Integer, so it alone among the ids can be null when absent.
     */
    private Integer extend;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public Integer getExtend() {
        return extend;
    }

    public void setExtend(Integer extend) {
        this.extend = extend;
    }
}
