/*
 * Lists the teams of a match, using a team list and a match status passed in through the intent.
 * The adapter gets the list and status again on every onResume. rewardResult updates the list in
 * memory after a reward request. On success, it marks each team with the rewarded id as admired,
 * raises its admire count and pushes the list back to the adapter.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailsTeamsTeamAdapter;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchTeamVO;

/**
 * 球队赛详情  查看更多参赛球队
 */
public class CompetitionDetailsMoreTeamsActivity extends XiaoDongBaseActivity implements View.OnClickListener{

    private TextView tv_activity_title;
    private ImageView iv_activity_title_left;

    private CompetitionDetailsTeamsTeamAdapter adapter;
    private ListView competition_details_team_listview;
    /**
     * Team list from the intent. rewardResult changes it in place, so the changes last across
     * resumes.
     */
    private List<CXMatchTeamVO> matchTeamVOList;
    /**
     * Match status from the intent, defaulting to 0 when absent. It is passed to the adapter with
     * each refresh.
     */
    private int matchStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_details_teams);
        this.matchTeamVOList = (List<CXMatchTeamVO>) getIntent().getSerializableExtra("matchTeamVOList");
        this.matchStatus = getIntent().getIntExtra("matchStatus",0);
        initView();
    }

    private void initView() {
        iv_activity_title_left = (ImageView)findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setOnClickListener(this);

        tv_activity_title = (TextView)findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("球员信息");

        competition_details_team_listview = (ListView)findViewById(R.id.competition_details_team_listview);
        adapter = new CompetitionDetailsTeamsTeamAdapter(this);
        competition_details_team_listview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume so the adapter always shows the current state of the shared
        // list.
        showData();
    }

    private void showData() {
        adapter.setResult(matchTeamVOList,matchStatus);
    }

    /**
     * Does nothing unless result.isStatus() is true. Every team whose id equals rewordId is
     * updated; the loop does not stop at the first match. For example, a team with admireNum 4
     * becomes 5 and gets isAdmire 1.
     */
    public void rewardResult(CBaseResult result,Integer rewordId) {
        if(result.isStatus()){
            for(int i = 0;i < matchTeamVOList.size();i++){
                if(rewordId.equals(matchTeamVOList.get(i).getId())){
                    matchTeamVOList.get(i).setIsAdmire(1);
                    matchTeamVOList.get(i).setAdmireNum(matchTeamVOList.get(i).getAdmireNum() + 1);
                }
            }
            adapter.setResult(matchTeamVOList, matchStatus);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
