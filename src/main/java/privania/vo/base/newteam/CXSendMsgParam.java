/*
 * Request bean carrying a sender, either one receiver or a list of receivers, a message type, text
 * and an operation code; both receiver fields exist side by side and nothing here decides which
 * one applies.
 */
package privania.vo.base.newteam;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 * A centre message: an invitation or application, or the answer to one.
 */
public class CXSendMsgParam extends CBaseParam {

    private static final long serialVersionUID = 2241275792638059781L;

    private int sendId;
    private int receiveId;
    /**
     * getReceiveIds returns the stored list itself, not a copy, and it is null until set.
     */
    private List<Integer> receiveIds;
    private String msgType;
    private String content;
    /**
     * extend is boxed and may be null, while operation is a bare int that reads as 0 when unset,
     * so 0 cannot mark a missing operation.
     */
    private Integer extend;
    private int operation;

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

    public List<Integer> getReceiveIds() {
        return receiveIds;
    }

    public void setReceiveIds(List<Integer> receiveIds) {
        this.receiveIds = receiveIds;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getExtend() {
        return extend;
    }

    public void setExtend(Integer extend) {
        this.extend = extend;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
