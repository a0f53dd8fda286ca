/*
 * Lists the players in a match, using a player list passed in through the intent. The adapter gets
 * the list again on every onResume. rewardPersonResult handles a successful reward by marking
 * matching players, raising their admire counts and refreshing the adapter.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailsPersonsPersonAdapter;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchUserVO;

/**
 * 活动详情的全部参赛成员活动
 */
public class CompetitionDetailsPersonActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;

	private CompetitionDetailsPersonsPersonAdapter adapter;
	private ListView competition_details_person_listview;
	/**
	 * Player list from the "matchUserVOList" extra. rewardPersonResult changes it in place, so the
	 * updates survive later resumes.
	 */
	private List<CXMatchUserVO> matchUserVOList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details_more_person);
		this.matchUserVOList = (List<CXMatchUserVO>) getIntent().getSerializableExtra("matchUserVOList");
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView)findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title = (TextView)findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("球员信息");

		competition_details_person_listview = (ListView)findViewById(R.id.competition_details_person_listview);
		adapter = new CompetitionDetailsPersonsPersonAdapter(this);
		competition_details_person_listview.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls getdata on every resume so the list shown matches the current in-memory data.
		getdata();
	}
	
	private void getdata(){
        adapter.setResult(matchUserVOList);
    }

	/**
	 * Only acts when result.isStatus() is true. Each player whose id equals rewordId gets isAdmire
	 * set to 2 and admireNum raised by one, for example from 7 to 8, and then the list is passed
	 * to the adapter again.
	 */
	public void rewardPersonResult(CBaseResult result,Integer rewordId) {
		if(result.isStatus()){
			for(int i = 0;i < matchUserVOList.size();i++){
				if(rewordId.equals(matchUserVOList.get(i).getId())){
					matchUserVOList.get(i).setIsAdmire(2);
					matchUserVOList.get(i).setAdmireNum(matchUserVOList.get(i).getAdmireNum() + 1);
				}
			}
			adapter.setResult(matchUserVOList);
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
