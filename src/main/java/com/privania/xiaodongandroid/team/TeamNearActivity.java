/*
 * Lists teams near the user, ten per page, filtered either by a search keyword or by a sports
 * type. Every request goes through getdata, which copies the current page and location into one
 * shared CTeamNearParam and passes it with the first flag to TeamNearController. The controller's
 * answer arrives in showTeamNearResult, which merges it into teamResult, and removelistPregress
 * ends the list's refresh and load-more spinners. Keyword search, the filter choice and
 * pull-to-refresh differ only in which of page, first, keyword and sports type they reset before
 * calling getdata.
 */
package com.privania.xiaodongandroid.team;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.fight.sortListView.ClearEditText;
import com.privania.xiaodongandroid.newdialog.TeamNearDialog;
import com.privania.xiaodongandroid.team.adapter.TeamNearAdapter;
import com.privania.xiaodongandroid.team.controller.TeamNearController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamNearResult;
import privania.vo.base.newteam.CXTeamNearVO;

/*****
 * 
 * @Description: 附近球队
 * @className TeamNearActivity.java
 */
public class TeamNearActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;// 左面返回箭头
	private TextView tv_activity_title;// 中间标题
	private ImageView iv_activity_title_right;// 右侧icon

	private BaseListView team_near_listview;
	private ClearEditText filter_edit;
	private Map<String, Object> appLocation;
	private TeamNearAdapter aNearAdapter;
	private List<CXTeamNearVO> teamResult = new ArrayList<CXTeamNearVO>();
	private TeamNearController nearController;
	/**
	 * Kept across requests, so a keyword or sports type stays in force for refresh and paging
	 * until another search or filter replaces it.
	 */
	private CTeamNearParam param;
	/**
	 * 1-based page number; page 1 means the shown list is rebuilt from scratch.
	 */
	protected Integer page = 1;
	/**
	 * True for a new search or filter, false for pull-to-refresh and load-more. It decides whether
	 * an empty answer clears the list, and it is also handed to the controller.
	 */
	protected boolean first = true;// 是否第一次加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_near);
		appLocation = getLocation();
		nearController = new TeamNearController(this);
		param = new CTeamNearParam();
		// null stands for all sports types.
		param.setSportsType(null);// 默认全部
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("附近球队");
		iv_activity_title_right = (ImageView) findViewById(R.id.iv_activity_title_right);
		iv_activity_title_right.setVisibility(View.VISIBLE);
		iv_activity_title_right
				.setBackgroundResource(R.drawable.team_near_right_click);

		team_near_listview = (BaseListView) findViewById(R.id.team_near_listview);
		team_near_listview.setPullLoadEnable(true);
		team_near_listview.setPullRefreshEnable(true);
		filter_edit = (ClearEditText) findViewById(R.id.filter_edit);
		aNearAdapter = new TeamNearAdapter(this);
		team_near_listview.setAdapter(aNearAdapter);

		iv_activity_title_right.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		// Only the release of the enter key runs a search, so one press does not search twice, and
		// a blank keyword does nothing. A keyword search clears the sports type, so the two
		// filters never apply together.
		filter_edit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					String key = filter_edit.getText().toString().trim();
					if (!key.equals("")) {
						param.setKeyword(key);
						param.setSportsType(null);// 发送空的数据
						page = 1;
						first = true;
						getdata();
					}
				}
				// Returning false lets the edit text handle the key as well.
				return false;
			}

		});
		// Refresh restarts at page 1 and load-more asks for the next page; after pages 1 and 2,
		// load-more requests page 3 with rows 10. Both keep first false, so an empty answer leaves
		// the shown teams in place.
		team_near_listview.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				first = false;
				getdata();
			}

			@Override
			public void onLoadMore() {
				page++;
				first = false;
				getdata();
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reloads from page 1 with the current keyword or sports type;
		// first keeps its previous value.
		page = 1;
		getdata();
	}

	/**
	 * The location is fetched again only if the lookup in onCreate returned null.
	 */
	private void getdata() {
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setPage(page);
		param.setRows(10);
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		nearController.getDate(param, first);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.iv_activity_title_right:
			// The dialog sits at the bottom of the window.
			TeamNearDialog dialog = new TeamNearDialog(this);
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.show();
			break;
		default:
			break;
		}
	}

	public void showTeamNearResult(CXTeamNearResult cBaseResult) {
		if (cBaseResult.getData() != null && cBaseResult.getData().size() > 0) {
			// Page 1 replaces the list and later pages append. An empty or missing page shows the
			// server message instead, and keeps the current list unless it answers a new search or filter.
			if (page == 1) {
				teamResult.clear();
			}
			teamResult.addAll(cBaseResult.getData());
		} else {
			if (first) {
				teamResult.clear();
			}
			// 加载没条数的提示
			showToast(cBaseResult.getInfo());
		}

		// The adapter always gets the same list instance, updated in place.
		aNearAdapter.setResult(teamResult);
	}

	/**
	 * Choosing a sports type drops any keyword and starts a fresh first page, the mirror of the
	 * keyword search.
	 */
	public void getSelectData(String sportType) {
		param.setSportsType(sportType);
		param.setKeyword(null);
		page = 1;
		first = true;
		getdata();
	}

	public void removelistPregress() {
		team_near_listview.stopRefresh();
		team_near_listview.stopLoadMore();
	}
}
