/*
 * Shows a team's sign-up details for one match: the match picture, the team logo and name, the
 * member list and, for the team creator, an invite entry with the number of places left. onCreate
 * reads the match id, player limits, closed flag, name and picture path from the launching Intent.
 * onResume then asks CompetitionApplyDetailsContorller for the details, using the device location
 * and the logged-in user. showResult fills the screen from the answer. The stored result and the
 * agreeNum count set in showResult are later read by onClick to open the team page or the invite
 * screen.
 */
package com.privania.xiaodongandroid.competition.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.base.view.MyScrollViewListView;
import com.privania.xiaodongandroid.competition.adapter.CompetitionApplyDeatilsAdapter;
import com.privania.xiaodongandroid.competition.controller.CompetitionApplyDetailsContorller;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import java.io.Serializable;
import java.util.Map;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchSignUpDetaResult;

/**
 * 报名页面详情
 * 
 */
public class CompetitionApplyDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

    /** 赛事图片 */
    private ImageView competition_apply_details_photo;
    /** 球队Logo */
    private CircleImageView team_path;
    /** 球队名称 */
    private TextView team_name;
    /** 人员列表 */
    private MyScrollViewListView competition_apply_persion_listview;
    /**
     * Match whose sign-up details are requested; it is 0 when the launching Intent carries no
     * matchId.
     */
    private int matchId;

    private ImageView iv_activity_title_left;
    
    private TextView tv_activity_title;

    private CompetitionApplyDetailsContorller contorller;
    /** 返回结果 */
    private CXMatchSignUpDetaResult result;
    private CompetitionApplyDeatilsAdapter adapter;
    /** 邀请好友使用 */
    private LinearLayout competition_apply_details_invite;
    /**
     * Upper limit on team size, with minNum below as the lower one; both come from the Intent and
     * are 0 if absent, and showResult compares agreeNum against them to choose the invite text.
     */
    private int maxNum;
    private TextView competition_apply_invite;
    private String matchName;
    private String matchShow;
    /**
     * Defaults to true in onCreate, so a launch without isAbort hides the invite entry as if the
     * match had ended.
     */
    private boolean isAbort;
    private int minNum;

    /**队长 显示邀请按钮**/
    private LinearLayout competition_apply_is_createor;
    /**同意人数**/
    private int agreeNum;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_apply_details);
        matchId = getIntent().getIntExtra("matchId", 0);
        minNum = getIntent().getIntExtra("minNum", 0);
        maxNum = getIntent().getIntExtra("maxNum", 0);
        isAbort=getIntent().getBooleanExtra("isAbort", true);
        matchName = getIntent().getStringExtra("matchName");
        matchShow=getIntent().getStringExtra("matchShow");
        // Created before initView, so it already exists when onResume first calls getdate.
        contorller = new CompetitionApplyDetailsContorller(this);
        initView();
    }

    private void initView() {
        competition_apply_details_photo = (ImageView) findViewById(R.id.competition_apply_details_photo);
        team_path = (CircleImageView) findViewById(R.id.team_path);
        team_name = (TextView) findViewById(R.id.team_name);
        competition_apply_persion_listview = (MyScrollViewListView) findViewById(R.id.competition_apply_persion_listview);
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        tv_activity_title=(TextView)findViewById(R.id.tv_activity_title);
        competition_apply_details_invite=(LinearLayout)findViewById(R.id.competition_apply_details_invite);
        competition_apply_is_createor=(LinearLayout)findViewById(R.id.competition_apply_is_createor);
        competition_apply_invite = (TextView)findViewById(R.id.competition_apply_invite);
        bindingView();
    }

    private void bindingView() {
        tv_activity_title.setText("报名详情");
        competition_apply_details_invite.setOnClickListener(this);
        iv_activity_title_left.setOnClickListener(this);
        team_path.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // result is stored only when the response contains a team. A failed or team-less load
        // leaves it null, so the request and the match picture load repeat on every resume. After
        // a success, coming back from the team or invite screen does not fetch again.
        if(result==null){
            getdate();
            // The match picture path from the Intent is appended to the file server base address.
            imageLoader.displayImage(AppData.URL_FILE_ADDRESS
                    + matchShow, competition_apply_details_photo,
                    getCompetitionOptions());
        }
    }
    
    /**
     * Builds the request from the location map's longitude and latitude, cast to Double, plus the
     * match id and the logged-in user's id, and passes it to the controller.
     */
    private void getdate() {
        Map<String, Object> map = getLocation();
        CMatchParam param = new CMatchParam();
        param.setLongitude((Double) map.get("longitude"));
        param.setLatitude((Double) map.get("latitude"));
        param.setMatchId(matchId);
        param.setUserId(StaticConstant.cLoginResult.getData().getUser().getUserId());
        contorller.getDate(param);
    }

    @Override
    public void onClick(View v) {
        Intent in=new Intent();
        switch (v.getId()) {
        case R.id.team_path:
            //球队信息
            if(!isResultNull()){
                in.setClass(CompetitionApplyDetailsActivity.this, TeamDetailActivity.class);
                in.putExtra("teamId", result.getData().getTeam().getTeamId());
                startActivity(in);
            }
            break;
        case R.id.competition_apply_details_invite:
            //邀请
            in.setClass(CompetitionApplyDetailsActivity.this, InviteFriendsActivity.class);
            in.putExtra("activityNum", 2);
            in.putExtra("teamId",result.getData().getTeam().getTeamId());
            in.putExtra("matchName", matchName);
            in.putExtra("matchId",matchId);
            in.putExtra("users", (Serializable)result.getData().getUserList());
            // Passes the places still open as MaxNum; for example, maxNum 8 with 5 agreed members
            // passes 3.
            in.putExtra("MaxNum",maxNum-agreeNum);
            startActivity(in);
            break;
        case R.id.iv_activity_title_left:
            //返回键
            finish();
            break;
        default:
            break;
        }

    }
    private boolean isResultNull(){
        return result==null;
    }

    /**
     * Accepts the sign-up detail answer. If it has no team, the result is dropped and a failure
     * toast is shown; otherwise the result is stored and the team, member list and invite area are
     * filled.
     */
    public void showResult(CXMatchSignUpDetaResult result) {
        if(result.getData().getTeam()!=null){
            this.result = result;
            imageLoader.displayImage(AppData.URL_FILE_ADDRESS
                    + result.getData().getTeam().getPath(), team_path, getCompetitionOptions());
            team_name.setText(result.getData().getTeam().getTeamName());
            adapter = new CompetitionApplyDeatilsAdapter(this, result.getData().getUserList());
            competition_apply_persion_listview.setAdapter(adapter);
            //判断是否显示邀请
            if(result.getData().getTeam().getCreatorId().toString().equals(StaticConstant.cLoginResult.getData().getUser().getUserId().toString())){
                competition_apply_is_createor.setVisibility(View.VISIBLE);
            }else{
                competition_apply_is_createor.setVisibility(View.GONE);
            }
            //判断报名信息
            for(int i=0;i<result.getData().getUserList().size();i++){
                // Counts members whose inviteStatus is null or anything other than "0"; only "0"
                // is left out of agreeNum. The count is added to the field's current value.
                if(result.getData().getUserList().get(i).getInviteStatus()==null||!result.getData().getUserList().get(i).getInviteStatus().equals("0")){
                    agreeNum++;
                }
            }
            //当已报名人数大于等于最大人数，或者比赛已经结束
            if(agreeNum>=maxNum||isAbort){
                competition_apply_is_createor.setVisibility(View.GONE);
            }else{
                SpannableStringBuilder style;
                // Example: minNum 3, maxNum 8 and agreeNum 1 give text ending "2-7人" with 2 and 7
                // coloured; with agreeNum 4 the else branch gives "4人". Each number is located
                // with indexOf, which returns its first occurrence in the text.
                if(agreeNum<minNum){
                    //未达最少人数，显示还可邀请的人数范围
                    String agreesStr="你还可以邀请替补战友"+(minNum-agreeNum)+"-"+(maxNum-agreeNum)+"人";
                    style=new SpannableStringBuilder(agreesStr);
                    String agin=(minNum-agreeNum)+"";
                    String last=(maxNum-agreeNum)+"";
                    int fstart=agreesStr.indexOf(agin);
                    int fend=fstart+agin.length();
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at the span's end take
                    // the colour, but not text inserted at its start.
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c007afe)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    fstart=agreesStr.indexOf(last);
                    fend=fstart+last.length();
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c007afe)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }else{
                    //已达最少人数，显示还可邀请的最多人数
                    String agreesStr="你还可以邀请替补战友"+(maxNum-agreeNum)+"人";
                    style=new SpannableStringBuilder(agreesStr);
                    String last=(maxNum-agreeNum)+"";
                    int fstart=agreesStr.indexOf(last);
                    int fend=fstart+last.length();
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c007afe)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                competition_apply_invite.setText(style);
            }
        }else{
            showToast("获取报名详情失败");
        }
    }
}
