/*
 * Model that holds a list of CXMySelfMsgVO messages; CXMsgListResult nests it as its data, so the
 * list sits at result.getData().getMessages().
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CAbstractModel;

public class CXMySelfMsgData extends CAbstractModel {

    private static final long serialVersionUID = 7389803491823841649L;

    private List<CXMySelfMsgVO> messages;

    public List<CXMySelfMsgVO> getMessages() {
        return messages;
    }

    public void setMessages(List<CXMySelfMsgVO> messages) {
        this.messages = messages;
    }
}
