/*
 * Request bean for filing a report, holding a user id, a report type, two target ids and free
 * text; every value is stored as given without checks.
 */
package privania.vo.base.myself;

import privania.vo.base.CBaseParam;

/**
 * A report (举报) on a user or a comment.
 */
public class CXReportParam extends CBaseParam {

    private static final long serialVersionUID = -4557990900415093382L;

    private int userId;
    private int reportType;
    private int reportId;
    /**
     * commentId is a primitive int, so when a report names no comment it reads as 0 rather than
     * null.
     */
    private int commentId;
    private String content;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
