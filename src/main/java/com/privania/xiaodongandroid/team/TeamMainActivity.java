/*
 * Team home screen with two tabs sharing one list view and one request object: "my teams" (top 1)
 * and "followed teams" (top 2). Each tab keeps its own cached rows. onResume reloads the current
 * tab from page 1 when USER_ID is not -1 and hides the list otherwise. Refresh and load-more
 * adjust page and call getMyTeamData or getGZTeamData. The controller's results reach
 * showMyTeamResult or showMyGZTeamResult, and each drops responses meant for the other tab.
 * Pressing back twice within two seconds exits the app.
 */
package com.privania.xiaodongandroid.team;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.team.adapter.TeamMyTeamAdapter;
import com.privania.xiaodongandroid.team.controller.TeamMainController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamNearResult;
import privania.vo.base.newteam.CXTeamNearVO;

@SuppressLint("NewApi")
public class TeamMainActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private ImageView iv_activity_title_right;
	private LinearLayout create_team;
	private TeamMainController mainController;
	private BaseListView team_listview;
	private TeamMyTeamAdapter teamMainAdapter;
	private LinearLayout base_title_center_select;
	private TextView title_select_one;
	private TextView title_select_two;
	private CTeamNearParam param;
	private Map<String, Object> appLocation;
	/**
	 * Shared by both tabs and reset to 1 on a tab switch. An empty response decrements it: if page
	 * 3 comes back empty it drops to 2, so the next load-more asks for 3 again. An empty page 1
	 * drops it to 0, and the next load-more then asks for page 1.
	 */
	private Integer page = 1;
	/**
	 * Starts true, so the first onResume request carries true; any refresh or load-more sets it
	 * false for good.
	 */
	private boolean first = true;
	/**
	 * Chooses which request is sent and which show method accepts the response.
	 */
	private int top = 1;
	/**
	 * Create-team footer, attached only while the my-teams tab is shown.
	 */
	private View footView;
	/**
	 * Static: cleared in onResume for a logged-in user, then set true by showMyTeamResult when the
	 * user created a listed team whose level is not 1000.
	 */
	public static boolean isCanApply = false;
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long exitTime;
	
	/**
	 * Cached rows per tab, reused when switching tabs instead of re-requesting.
	 */
	private List<CXTeamNearVO>myTeamResult=new ArrayList<CXTeamNearVO>();
	private List<CXTeamNearVO>myGZTeamResult=new ArrayList<CXTeamNearVO>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_main);
		mainController = new TeamMainController(this);
		param = new CTeamNearParam();
		initView();
	}
	@SuppressLint("NewApi") private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.GONE);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.GONE);
		iv_activity_title_right = (ImageView) findViewById(R.id.iv_activity_title_right);
		iv_activity_title_right.setVisibility(View.VISIBLE);
		iv_activity_title_right.setImageResource(R.drawable.near_team_click);
		base_title_center_select = (LinearLayout) findViewById(R.id.title_apply);
	
		base_title_center_select.setVisibility(View.VISIBLE);
		title_select_one = (TextView) findViewById(R.id.title_select_one);
		title_select_two = (TextView) findViewById(R.id.title_select_two);
		title_select_one.setText("我的球队");
		title_select_two.setText("关注的球队");
		
		
		title_select_two.setOnClickListener(this);
		title_select_one.setOnClickListener(this);
		iv_activity_title_right.setOnClickListener(this);
		team_listview = (BaseListView) findViewById(R.id.team_list);
		teamMainAdapter = new TeamMyTeamAdapter(this);
		team_listview.setAdapter(teamMainAdapter);
		team_listview.setPullLoadEnable(true);
		team_listview.setPullRefreshEnable(true);
		// The footer is inflated and attached only when the first tab label matches the my-teams
		// text set just above.
		if ( title_select_one.getText().equals("我的球队")) {
			footView = LayoutInflater.from(this).inflate(
					R.layout.create_team_item, null);
			team_listview.addFooterView(footView);
			create_team = (LinearLayout) footView.findViewById(R.id.create_team);
			 create_team.setOnClickListener(this);
		}
	
		team_listview.setXListViewListener(new BaseListView.IXListViewListener() {
			public void onRefresh() {
				page = 1;
				first = false;
				if (top == 1) {
					
					getMyTeamData();
				}else {
					
					getGZTeamData();
				}
			}

			public void onLoadMore() {
				page++;
				first = false;
				if (top == 1) {
					getMyTeamData();
				}else {
					getGZTeamData();
				}
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		page=1;
		// A USER_ID of -1 is treated as no user: the list is hidden and nothing is requested.
		if (StaticConstant.USER_ID != -1) {
			team_listview.setVisibility(View.VISIBLE);
			isCanApply = false;
			if (top == 1) {
				getMyTeamData();
			}else {
				getGZTeamData();
			}
		}else {
			team_listview.setVisibility(View.GONE);
		}
		
	}
	private void getMyTeamData() {
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setLongitude((Double)appLocation.get("longitude"));
		param.setLatitude((Double)appLocation.get("latitude"));
		// Needs StaticConstant.cLoginResult to hold a user; a null anywhere in this getter chain
		// throws.
		param.setUserId(StaticConstant.cLoginResult.getData().getUser().getUserId());
		param.setPage(page);
		param.setRows(10);
		mainController.getDate(param, first);
	}
	private void getGZTeamData() {
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setLongitude((Double)appLocation.get("longitude"));
		param.setLatitude((Double)appLocation.get("latitude"));
		param.setUserId(StaticConstant.cLoginResult.getData().getUser().getUserId());
		param.setPage(page);
		param.setRows(10);
		mainController.getGZTeam(param, first);
	}
	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.create_team:
			intent.setClass(this, TeamCreateActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_activity_title_right:
			intent.setClass(this, TeamNearActivity.class);
			startActivity(intent);
			break;
		case R.id.title_select_one:
			top = 1;
			page=1;
			team_listview.setVisibility(View.VISIBLE);
			base_title_center_select.setBackground(getResources().getDrawable(R.drawable.apply_back_team));
			title_select_one.setTextColor(getResources().getColor(R.color.white));
			title_select_two.setTextColor(getResources().getColor(R.color.c48a1dc));
			// Removing before re-adding keeps a single footer copy however often the tab is
			// tapped.
			team_listview.removeFooterView(footView);
			team_listview.addFooterView(footView);
			if (StaticConstant.USER_ID == -1) {
				Intent intent1 = new Intent(this,LoginActivity.class);
				startActivity(intent1);
				return;
			}
			// A non-empty cache is shown through a new adapter with no request; only an empty
			// cache triggers a fetch.
			if (myTeamResult.size() != 0) {
				teamMainAdapter = new TeamMyTeamAdapter(this,myTeamResult);
				team_listview.setAdapter(teamMainAdapter);
			}else {
				getMyTeamData();
			}
			
			
			break;
		case R.id.title_select_two:
			top = 2;
			page=1;
			base_title_center_select.setBackground(getResources().getDrawable(R.drawable.apply_backimg_self));
			title_select_one.setTextColor(getResources().getColor(R.color.c48a1dc));
			title_select_two.setTextColor(getResources().getColor(R.color.white));
			if (StaticConstant.USER_ID == -1) {
				Intent intent2 = new Intent(this,LoginActivity.class);
				startActivity(intent2);
				return;
			}
			// The followed-teams tab has no create-team footer.
			team_listview.removeFooterView(footView);
			if (myGZTeamResult.size() != 0) {
				teamMainAdapter = new TeamMyTeamAdapter(this,myGZTeamResult);
				team_listview.setAdapter(teamMainAdapter);
			}else {
				getGZTeamData();
			}
			
			
			break;
		default:
			break;
		}
	}

	public void showMyTeamResult(CXTeamNearResult cBaseResul) {
		// Both tabs share page and the list view, so a late response for the other tab would
		// corrupt this one.
		if (top != 1) {
			return;
		}
		if (cBaseResul.isStatus()) {
			// Empty or missing data: on page 1 the cache is cleared and an empty adapter is shown,
			// and in every case page is stepped back.
			if (  cBaseResul.getData() == null || cBaseResul.getData().size() <= 0) {
				showToast("无更多数据！");
				if (page == 1) {
					myTeamResult.clear();
					teamMainAdapter = new TeamMyTeamAdapter(this,myTeamResult);
					team_listview.setAdapter(teamMainAdapter);
					
				}
				page--;
			}else {
				if (page == 1) {
					myTeamResult.clear();
					teamMainAdapter = new TeamMyTeamAdapter(this,myTeamResult);
					team_listview.setAdapter(teamMainAdapter);
				}
				for (int i = 0; i < cBaseResul.getData().size(); i++) {
					
					// Only teams that have a level, were created by the logged-in user (ids
					// compared as strings) and whose level is not 1000 set isCanApply.
					if (cBaseResul.getData().get(i).getTeamLevel() != null) {
						if (cBaseResul.getData().get(i).getCreatorId().toString().equals(StaticConstant.cLoginResult.getData().getUser().getUserId().toString())) {
							if (cBaseResul.getData().get(i).getTeamLevel().intValue() != 1000) {
								isCanApply = true;
							}
						}
					}
					
				}
				myTeamResult.addAll(cBaseResul.getData());
				// Passes the whole cache, so the adapter always holds every page loaded for this
				// tab.
				teamMainAdapter.setResult(myTeamResult);
			}
			
		}
	}
	public void showMyGZTeamResult(CXTeamNearResult cBaseResul) {
		if (top != 2) {
			return;
		}
		if (cBaseResul.isStatus()) {
			if (  cBaseResul.getData() == null || cBaseResul.getData().size() <= 0) {
				showToast("无更多数据！");
				if (page == 1) {
					myGZTeamResult.clear();
					teamMainAdapter = new TeamMyTeamAdapter(this,myGZTeamResult);
					team_listview.setAdapter(teamMainAdapter);
					
				}
				page--;
			}else {
				if (page == 1) {
					myGZTeamResult.clear();
					teamMainAdapter = new TeamMyTeamAdapter(this,myGZTeamResult);
					team_listview.setAdapter(teamMainAdapter);
					
				}
				myGZTeamResult.addAll(cBaseResul.getData());
				teamMainAdapter.setResult(myGZTeamResult);
			}
			
		}
	}
	public void removelistPregress(){
		team_listview.stopRefresh();
		team_listview.stopLoadMore();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at time t shows the toast and records t; another press before
			// t+2000 ms exits, while one at t+2500 shows the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToast("再次返回退出应用");
				exitTime = System.currentTimeMillis();
			} else {
				// Clears the conflict flag on the inherited settingInfo, then closes the app
				// through the application object and ends the process.
				settingInfo.setisConflict(false);
				XiaoDongApplication.getInstance().AppExit();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
