/*
 * Shows one user's points in one match. The match id, user id and a status string arrive as intent
 * extras, a controller request is sent on every resume, and the controller hands the reply back
 * through showSelfRecodeResult. That callback fills the list adapter with the match members and
 * fills the header with the first team's face, name and placing. Tapping the match image opens
 * match details for the same id, and the title's left image closes the screen.
 */
package com.privania.xiaodongandroid.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.myself.adapter.MySelfMatchGradeAdapter;
import com.privania.xiaodongandroid.myself.controller.MySelfMatchRecodeController;

import privania.vo.base.match.CXMatchDetailsParam;
import privania.vo.base.myself.CXMatchRecodeResult;

public class MySelfMatchGradeActivity extends XiaoDongBaseActivity implements View.OnClickListener {
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private ListView team_member_listview;
    private MySelfMatchGradeAdapter gradeAdapter;
    private ImageView match_img;
    private CircleImageView match_icon_img;
    private TextView match_team_name;
    private TextView match_team_rank;
    /**
     * Read from the "matchId" extra, or 0 when the extra is absent; it is used both for the points
     * request and for the details screen opened from the match image.
     */
    private int matchId;
    private int userId;
    /**
     * Null when the extra is missing; showSelfRecodeResult compares it whenever the reply contains
     * teams, and the adapter also receives it.
     */
    private String matchStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_match_grade);
        matchId = getIntent().getIntExtra("matchId",0);
        userId = getIntent().getIntExtra("userId",0);
        matchStatus = getIntent().getStringExtra("matchStatus");
        initView();
    }

    private void initView() {
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("赛事积分");

        match_img = (ImageView) findViewById(R.id.match_img);
        match_icon_img = (CircleImageView) findViewById(R.id.match_icon_img);
        match_team_name = (TextView) findViewById(R.id.match_team_name);
        match_team_rank = (TextView) findViewById(R.id.match_team_rank);

        iv_activity_title_left.setOnClickListener(this);
        match_img.setOnClickListener(this);

        team_member_listview = (ListView) findViewById(R.id.team_member_listview);
        gradeAdapter = new MySelfMatchGradeAdapter(this);
        team_member_listview.setAdapter(gradeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the points each time the screen comes
        // back to the front, for example after returning from match details.
        getdata();
    }

    private void getdata(){
        // A fresh controller is built per request and given this activity so that it can call
        // showSelfRecodeResult with the reply.
        MySelfMatchRecodeController recodeController = new MySelfMatchRecodeController(this);
        CXMatchDetailsParam cxMatchDetailsParam = new CXMatchDetailsParam();
        cxMatchDetailsParam.setMatchId(matchId);
        cxMatchDetailsParam.setUid(userId);
        recodeController.getDate(cxMatchDetailsParam);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_title_left:
                finish();
                break;
            case R.id.match_img:
                Intent intent = new Intent(this, NewCompetitionDetailsActivity.class);
                intent.putExtra("matchId", matchId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reply handler for getdata; when the status is false nothing changes, so the previous rows
     * and header stay on screen.
     */
    public void showSelfRecodeResult(CXMatchRecodeResult cBaseResul){
        if(cBaseResul.isStatus()){
            // A null or empty member list leaves the adapter as it was instead of clearing it; the
            // status string is passed along with the members.
            if(cBaseResul.getData().getMatchUsers()!=null&&cBaseResul.getData().getMatchUsers().size()>0)
            gradeAdapter.setResult(cBaseResul.getData().getMatchUsers(),matchStatus);
            if(cBaseResul.getData().getMatchTeams()!=null&&cBaseResul.getData().getMatchTeams().size()>0) {
                // Only the first team in the reply fills the header; its face path is appended to
                // the file server base address before loading.
                imageLoader.displayImage(AppData.URL_FILE_ADDRESS + cBaseResul.getData().getMatchTeams().get(0).getTeamFace(), match_icon_img, getCompetitionOptions());
                match_team_name.setText(cBaseResul.getData().getMatchTeams().get(0).getTeamName());
                // While the status equals this literal, the placing is hidden; otherwise getScores
                // is shown as the placing, so a value of 3 displays as 第3名.
                if(matchStatus.equals("正在比赛")){
                    match_team_rank.setVisibility(View.GONE);
                }else{
                    match_team_rank.setVisibility(View.VISIBLE);
                    match_team_rank.setText("第"+cBaseResul.getData().getMatchTeams().get(0).getScores()+"名");
                }
            }
        }
    }
}
