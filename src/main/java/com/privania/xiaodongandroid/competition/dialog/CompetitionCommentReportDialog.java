/*
 * Bottom sheet for a single comment, offering a report action and a cancel action. The constructor
 * stores the comment id and a user id, and initView stretches the sheet to the full display width
 * and hooks up both buttons. onClick dismisses the sheet on cancel. For report, it sends a
 * signed-out user to the login screen, or opens the report screen with both ids.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.ReportActivity;

public class CompetitionCommentReportDialog extends Dialog implements View.OnClickListener {
    private TextView cancel;
    private TextView competition_comment_report;

    /**
     * Comment id, passed on to the report screen under "commentId".
     */
    private int id;
    /**
     * Passed on to the report screen under "reportId".
     */
    private int userId;


    public CompetitionCommentReportDialog(XiaoDongBaseActivity context,int commentId, int userid) {
        super(context, R.style.MyDialogStyleBottom);
        this.id = commentId;
        this.userId = userid;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_pinglun_back_or_delete);
        initView();
    }

    private void initView() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.pinglun_dialog_ll);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Sets the sheet's layout width to the display's full pixel width, so it spans the whole
        // screen.
        lp.width = wm.getDefaultDisplay().getWidth();
        ll.setLayoutParams(lp);
        competition_comment_report = (TextView) findViewById(R.id.competition_comment_report);
        cancel = (TextView) findViewById(R.id.pinglun_dialog_cancel);
        cancel.setOnClickListener(this);
        competition_comment_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Built for every click, but used only by the report entry.
        Intent in = new Intent();
        switch (view.getId()) {
            case R.id.pinglun_dialog_cancel:
                dismiss();
                break;

            case R.id.competition_comment_report:
                // A USER_ID of -1 is read as signed out. In that case the login screen opens and
                // this sheet is not dismissed, unlike the report branch.
                if(StaticConstant.USER_ID == -1){
                    in.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(in);
                }else{
                    in.setClass(getContext(), ReportActivity.class);
                    // The report screen reads the two ids under these exact keys.
                    in.putExtra("commentId",id);
                    in.putExtra("reportId",userId);
                    getContext().startActivity(in);
                    dismiss();
                }
                break;
        }
    }
}
