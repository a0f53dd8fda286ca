/*
 * Shows one match's record: the match image, a sport icon and the per-team rows. matchId,
 * sportsType and matchStatus come from the intent. Each onResume sends a fresh request through a
 * new controller, and the reply arrives in showTeamRecodeResult, which loads the image and fills
 * the adapter. Tapping the image opens the match details screen for the same matchId.
 */
package com.privania.xiaodongandroid.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.team.adapter.TeamMatchRecodeAdapter;
import com.privania.xiaodongandroid.team.controller.TeamMatchRecodeController;

import privania.vo.base.match.CXMatchDetailsParam;
import privania.vo.base.myself.CXMatchRecodeResult;

/**
 * 比赛战绩
 *
 */
public class TeamMatchRecodeActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private ListView matchrecode_listview;
	private TeamMatchRecodeAdapter tMatchRecodeAdapter;
	private ImageView match_img;
	private int matchId;
	/**
	 * "1" and "2" pick the sport icon, and other values keep the layout's image; the extra must be
	 * present because equals is called on it.
	 */
	private String sportsType;
	private ImageView sports_img;
	private CXMatchRecodeResult recodeResult;
	/**
	 * Passed to the adapter along with the team rows.
	 */
	private String matchStatus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_match_recode);
		matchId = getIntent().getIntExtra("matchId", 0);
		sportsType = getIntent().getStringExtra("sportsType");
		matchStatus = getIntent().getStringExtra("matchStatus");
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("比赛战绩");
		match_img = (ImageView) findViewById(R.id.match_img);
		iv_activity_title_left.setOnClickListener(this);
		match_img.setOnClickListener(this);
		sports_img = (ImageView) findViewById(R.id.sports_img);
		if (sportsType.equals("1")) {
			sports_img.setImageResource(R.drawable.blue_lanqiu_img);
		}else if (sportsType.equals("2")) {
			sports_img.setImageResource(R.drawable.blue_zuqiu_img);
		}
		matchrecode_listview = (ListView) findViewById(R.id.matchrecode_listview);
		tMatchRecodeAdapter = new TeamMatchRecodeAdapter(this);
		matchrecode_listview.setAdapter(tMatchRecodeAdapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads every time the screen returns to the foreground.
		getdata();
	}
	private void getdata() {
		// A new controller and param are built for every request; only matchId is set.
		TeamMatchRecodeController recodeController = new TeamMatchRecodeController(this);
		CXMatchDetailsParam param = new CXMatchDetailsParam();
		param.setMatchId(matchId);
		recodeController.getDate(param);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.match_img:
			Intent intent =new Intent(this,NewCompetitionDetailsActivity.class);
			intent.putExtra("matchId", matchId);
			startActivity(intent);
			// The toast is shown after the details screen has been started.
			showToast("進入賽事詳情");
		default:
			break;
		}
	}
	public void showTeamRecodeResult(CXMatchRecodeResult cBaseResul){
		if ( cBaseResul.isStatus()) {
			// Keeps the last successful response.
			recodeResult = cBaseResul;
			// Image URL is the file base address followed by the path returned for the match.
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS+cBaseResul.getData().getPath(), match_img,
					getCompetitionOptions());
			// Rows change only when the team list is non-null and non-empty; otherwise the
			// previous rows stay, and failed responses leave the screen unchanged.
			if (cBaseResul.getData().getMatchTeams()!= null) {
				if (cBaseResul.getData().getMatchTeams().size() > 0) {
					tMatchRecodeAdapter.setResult(cBaseResul.getData().getMatchTeams(),matchStatus);
				}
			}
		}
	}
}
