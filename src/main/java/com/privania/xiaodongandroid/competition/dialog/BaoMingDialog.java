/*
 * Action menu over the match detail screen, with two modes chosen by the constructor. The
 * constructor taking a string list shows the sign-up panel (individual, team, upload form); the
 * one taking a sign-up record shows the management panel (edit, cancel). ininView reads isBaoMing
 * to show one panel and hide the other. onClick turns each tapped entry into an Intent that
 * carries the match under "macth" and starts the matching activity. The cancel entry instead asks
 * for confirmation and then sends a cancel request through MatchDetailsController. The dialog
 * dismisses itself after every click.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.DownloadSignUpTableActivity;
import com.privania.xiaodongandroid.competition.GroupSignUpActivity;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.competition.apply.OneApplActivity;
import com.privania.xiaodongandroid.competition.controller.MatchDetailsController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.match.CMatchSignupInfoDBParam;
import privania.vo.base.match.CMatchSignupInfoVO;
import privania.vo.base.match.CMatchVO;

public class BaoMingDialog extends Dialog implements View.OnClickListener{
    private List<String> show = new ArrayList<String>();
    private NewCompetitionDetailsActivity context;
    private TextView one_competition_baoming;
    private TextView team_competition_baoming;
    private TextView upload_competition_baoming;
    private TextView update_competition_baoming;
    private TextView cencle_competition_baoming;
    private LinearLayout competition_baoming_layout;
    private LinearLayout competition_guanli_layout;
    /**
     * Set only by the second constructor, so it is null in sign-up mode; the edit and cancel
     * entries that read it sit in the management panel.
     */
    private CMatchSignupInfoVO MatchSignvo;
    /**
     * True for the sign-up constructor and false for the management constructor; it is read only
     * in ininView to pick the visible panel.
     */
    boolean isBaoMing;//判断是管理还是报名
    private CMatchVO cMatchVO;
    public BaoMingDialog(NewCompetitionDetailsActivity context, List<String> show,CMatchVO matchVo) {
        super(context,R.style.MyDialogStyle);
        isBaoMing = true;
        this.show = show;
        this.context = context;
        this.cMatchVO = matchVo;
    }

    public BaoMingDialog(NewCompetitionDetailsActivity context,CMatchSignupInfoVO vo,CMatchVO matchVo) {
        super(context,R.style.MyDialogStyle);
        isBaoMing =false;
        this.context = context;
        this.MatchSignvo = vo;
        this.cMatchVO = matchVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog closes it without any action.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_competition_baoming_and_guanli);
        ininView();
    }

    private void ininView() {
        one_competition_baoming = (TextView) findViewById(R.id.one_competition_baoming);
        team_competition_baoming = (TextView) findViewById(R.id.team_competition_baoming);
        upload_competition_baoming = (TextView) findViewById(R.id.upload_competition_baoming);
        update_competition_baoming = (TextView) findViewById(R.id.update_competition_baoming);
        cencle_competition_baoming = (TextView) findViewById(R.id.cencle_competition_baoming);
        competition_baoming_layout = (LinearLayout) findViewById(R.id.competition_baoming_layout);
        competition_guanli_layout = (LinearLayout) findViewById(R.id.competition_guanli_layout);
        // Exactly one panel is visible; a view set to GONE takes no taps, so only the current
        // mode's entries can be clicked.
        if(isBaoMing){
            competition_baoming_layout.setVisibility(View.VISIBLE);
            competition_guanli_layout.setVisibility(View.GONE);
        }else{
            competition_baoming_layout.setVisibility(View.GONE);
            competition_guanli_layout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached to all five entries regardless of mode; panel visibility alone
        // limits which ones are reachable.
        one_competition_baoming.setOnClickListener(this);
        team_competition_baoming.setOnClickListener(this);
        upload_competition_baoming.setOnClickListener(this);
        update_competition_baoming.setOnClickListener(this);
        cencle_competition_baoming.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The Intent is built and given the match extra before the switch, so each activity
        // started here receives the same CMatchVO.
        Intent in = new Intent();
        in.putExtra("macth",cMatchVO);
        switch (view.getId()) {
            case R.id.one_competition_baoming:
                // 个人报名
                in.setClass(context, OneApplActivity.class);
                context.startActivity(in);
                break;
            case R.id.team_competition_baoming:
                // 团体报名
                in.setClass(context, GroupSignUpActivity.class);
                context.startActivity(in);
                break;

            case R.id.upload_competition_baoming:
                // 上传报名表
                in.setClass(context, DownloadSignUpTableActivity.class);
                context.startActivity(in);
                break;

            case R.id.update_competition_baoming:
                //修改个人信息， 团队修改跳到修改界面
                if (MatchSignvo.getSignupType().equals("BMFS_0002")) {
                    in.setClass(context, GroupSignUpActivity.class);
                    in.putExtra("MatchSignvo",MatchSignvo);
                    context.startActivity(in);
                } else if (MatchSignvo.getSignupType().equals("BMFS_0001")) {
                    in.setClass(context, OneApplActivity.class);
                    in.putExtra("MatchSignvo",MatchSignvo);
                    context.startActivity(in);
                }
                break;

            case R.id.cencle_competition_baoming:
                //取消报名
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确认要取消报名吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A new controller is created for each confirmation, and only the sign-up
                        // record's id is sent in the cancel request.
                        MatchDetailsController controller = new MatchDetailsController(context);
                        CMatchSignupInfoDBParam param = new CMatchSignupInfoDBParam();
                        param.setId(MatchSignvo.getId());
                        controller.cancelBaoming(param);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button calls dismiss on this menu, which has already been
                        // dismissed by the time the alert can be answered.
                        dismiss();
                    }
                });
                builder.create().show();
                break;
        }
        // Runs after every case, including cancel, so the menu closes while the confirmation alert
        // is still showing.
        dismiss();
    }
}
