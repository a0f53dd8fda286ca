/*
 * Shows a paged list of fans, either of one team or of one user, in a pull-to-refresh list. Which
 * kind is loaded comes from the static field type: 1 requests team fans with teamId, 2 requests
 * user fans with userId, and any other value requests nothing. onResume, pull-to-refresh and
 * load-more set page and call getTeamFansdata or getMyfansdata. Those fill the shared param object
 * and hand it to the controller. Responses come back through showFansResult or showTeamFansResult,
 * which grow fansResult, and removelistPregress stops the list's progress indicators.
 */
package com.privania.xiaodongandroid.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.myself.controller.TeamFansController;
import com.privania.xiaodongandroid.team.adapter.TeamfansAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.myself.CXFansListResult;
import privania.vo.base.myself.CXFansParam;
import privania.vo.base.myself.CXFansVO;

public class TeamFansActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	//球队粉丝
	private BaseListView team_fans_listview;
	/**
	 * Always fed the whole accumulated fansResult list, not just the latest page.
	 */
	private TeamfansAdapter teamfansAdapter;

	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;

	private TeamFansController controller;

	/**
	 * Both ids default to 0 when the intent lacks the extra.
	 */
	private int teamId;
	private int userId;
	// type 为1时，队伍的粉丝列表；type为2时，用户的粉丝列表
	public static int type;
	/**
	 * Reused for every request: each fetch overwrites location, page, rows and one of the two ids,
	 * while the other id keeps any earlier value.
	 */
	private CXFansParam param;

	/**
	 * Page sent with the next request; with 10 rows per page, two load-mores after a refresh ask
	 * for page 3.
	 */
	protected int page = 1;
	/**
	 * Passed through to the controller unchanged; this class never sets it to anything but false.
	 */
	protected boolean first;
	/**
	 * Fetched in onCreate and fetched again only if it is still null when a request is built.
	 */
	private Map<String, Object> appLocation;

	/**
	 * All pages received so far; cleared only when a page-1 response with rows arrives.
	 */
	private List<CXFansVO> fansResult=new ArrayList<CXFansVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_fans);
		teamId =  getIntent().getIntExtra("teamId", 0);
		userId =  getIntent().getIntExtra("userId", 0);
		controller = new TeamFansController(this);
		param = new CXFansParam();
		appLocation = getLocation();
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("粉丝");

		team_fans_listview = (BaseListView) findViewById(R.id.team_fans_listview);
		teamfansAdapter = new TeamfansAdapter(this);
		team_fans_listview.setPullLoadEnable(true);
		team_fans_listview.setPullRefreshEnable(true);
		team_fans_listview.setAdapter(teamfansAdapter);
		iv_activity_title_left.setOnClickListener(this);
		team_fans_listview.setXListViewListener(new BaseListView.IXListViewListener() {
			public void onRefresh() {
				// Back to page 1 so the next non-empty response replaces the list instead of
				// appending.
				page = 1;
				first = false;
				if (type == 1) {
					getTeamFansdata();
				} else if (type == 2) {
					getMyfansdata();
				}
			}

			public void onLoadMore() {
				// Advances before the request; nothing rolls it back when the page comes back
				// empty.
				page++;
				first = false;
				if (type == 1) {
					getTeamFansdata();
				} else if (type == 2) {
					getMyfansdata();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from the first page each time the activity returns to the foreground, so the
		// result replaces the list.
		page = 1;
		if (type == 1) {
			getTeamFansdata();
		} else if (type == 2) {
			getMyfansdata();
		}
	}

	private void getTeamFansdata() {
		// 查询球队粉丝
		if (appLocation == null) {
			appLocation = getLocation();
		}
		// The location map must hold Double values under these keys, or the cast throws.
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		param.setPage(page);
		param.setRows(10);
		param.setTeamId(teamId);
		controller.getTeamFansData(param, first);
	}

	private void getMyfansdata() {
		// 查询我的粉丝
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		param.setPage(page);
		param.setRows(10);
		param.setUserId(userId);
		controller.getMyFansData(param, first);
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

	
	/**
	 * On success with rows, a page-1 response clears the list first and then appends the rows. An
	 * empty page shows a toast and re-sets the unchanged list. A failed response shows the
	 * server's info text instead.
	 */
	public void showFansResult(CXFansListResult cFansListResult) {
		if (cFansListResult.isStatus()) {
			if (cFansListResult == null || cFansListResult.getData().size() <= 0) {
				showToast("无更多数据");
			}else {
				if (page == 1) {
					fansResult.clear();
				}
				
			}
			fansResult.addAll(cFansListResult.getData());
			teamfansAdapter.setResult(fansResult);
		}else {
			showToast(cFansListResult.getInfo());
		}
	}

	/**
	 * 球队粉丝
	 * 
	 * @param cFansListResult
	 */
	public void showTeamFansResult(CXFansListResult cFansListResult) {
		// Unlike showFansResult, the adapter is touched only when the page has rows; an empty page
		// just shows a toast and leaves the list as it was.
		if (cFansListResult.isStatus()) {
			if (cFansListResult.getData().size() > 0) {
				if (page == 1  &&  fansResult!=null && fansResult.size() > 0) {
					fansResult.clear();
				}
				fansResult.addAll(cFansListResult.getData());
				teamfansAdapter.setResult(fansResult);
			}else {
				showToast("无更多数据!");
			}
		}else {
			showToast(cFansListResult.getInfo());
		}
	}
	/**
	 * Stops both the refresh and the load-more indicator, whichever one is running.
	 */
	public void removelistPregress(){
		team_fans_listview.stopRefresh();
		team_fans_listview.stopLoadMore();
	}
}
