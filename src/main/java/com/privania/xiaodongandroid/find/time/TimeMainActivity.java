/*
 * Paged feed of entries with like, unlike and delete actions. Every onResume reloads page 1,
 * pull-to-refresh resets page to 1, and load-more increases it by one. showResult clears timeList
 * only for page 1 and appends all other pages. Likes change the local entry at once while the
 * request is sent. A delete passes the row position to the controller so that showDelMessage can
 * remove that row. The shared page field is how showResult tells a refresh from a load-more, so it
 * has to stay the same between a request and its result.
 */
package com.privania.xiaodongandroid.find.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.find.time.controller.TimeMainController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;
import privania.vo.base.find.time.CTimeVO;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 * 时光机：所有人的动态，可赞、取消赞、删除自己的，点一条看详情和评论；右上角“我的”看自己的动态。
 */
public class TimeMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private BaseListView time_main_lv;
	/**
	 * Page to request next, and the page that showResult assumes it is receiving. Starts at 1.
	 */
	private int page = 1;
	private TimeMainController controller;
	private List<CTimeVO> timeList = new ArrayList<CTimeVO>();
	private TimeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_main);
		((TextView) findViewById(R.id.tv_activity_title)).setText("时光机");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("我的");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		time_main_lv = (BaseListView) findViewById(R.id.time_main_lv);
		time_main_lv.setPullLoadEnable(true);
		adapter = new TimeAdapter();
		time_main_lv.setAdapter(adapter);
		time_main_lv.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				getDate();
			}

			@Override
			public void onLoadMore() {
				// Incremented before the request, so the counter moves forward even if that page
				// comes back empty.
				page++;
				getDate();
			}
		});
		time_main_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read through the parent rather than from timeList, so positions
				// shifted by extra rows still find the right entry. The instanceof check ignores
				// rows that are not entries.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof CTimeVO) {
					Intent intent = new Intent(TimeMainActivity.this, TimeDetailsActivity.class);
					intent.putExtra("id", ((CTimeVO) item).getId());
					startActivity(intent);
				}
			}
		});
		controller = new TimeMainController(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume picks up changes made on the details screen, and it discards
		// any pages loaded after the first.
		page = 1;
		getDate();
	}

	private void getDate() {
		CTimeMainParam param = new CTimeMainParam();
		param.setUid(StaticConstant.USER_ID);
		param.setPage(page);
		controller.getDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_title_right:
			Intent intent = new Intent(this, TimeMachineActivity.class);
			intent.putExtra("uid", StaticConstant.USER_ID);
			startActivity(intent);
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	public void showResult(CTimeListResult result) {
		// 第1页替换，之后的页接在后面
		if (page == 1) {
			timeList.clear();
		}
		if (result.getTimeList() != null) {
			timeList.addAll(result.getTimeList());
		}
		// Both loading indicators are stopped, whichever one started the request.
		time_main_lv.stopRefresh();
		time_main_lv.stopLoadMore();
		adapter.notifyDataSetChanged();
	}

	/** 删除成功后去掉第num条 */
	public void showDelMessage(int num) {
		// num is the position captured when the row was drawn, so it must still match timeList
		// when the delete result arrives.
		timeList.remove(num);
		adapter.notifyDataSetChanged();
	}

	/** 我赞过的那一条赞，没赞过为null */
	private static CXCommentORAgreePublic myZan(CTimeVO time) {
		// Returns the first like whose user id equals the current user's. Likes with a null user
		// id are skipped.
		if (time.getZans() != null) {
			for (CXCommentORAgreePublic zan : time.getZans()) {
				if (zan.getUserId() != null && zan.getUserId() == StaticConstant.USER_ID) {
					return zan;
				}
			}
		}
		return null;
	}

	private void zan(CTimeVO time) {
		CTimeMainParam param = new CTimeMainParam();
		param.setId(time.getId());
		param.setUid(StaticConstant.USER_ID);
		CXCommentORAgreePublic mine = myZan(time);
		// If the current user already likes the entry, that like is removed locally and a
		// delete-like request is sent. Otherwise a request with type "0" is sent and a placeholder
		// like holding only the user id is added, so myZan finds it on the next draw.
		if (mine != null) {
			controller.delZanDate(param);
			time.getZans().remove(mine);
		} else {
			param.setType("0");
			controller.zanORPLDate(param);
			CXCommentORAgreePublic zan = new CXCommentORAgreePublic();
			zan.setUserId(StaticConstant.USER_ID);
			if (time.getZans() == null) {
				time.setZans(new ArrayList<CXCommentORAgreePublic>());
			}
			time.getZans().add(zan);
		}
		// Redraws at once without waiting for the server. For example, 3 likes not including mine
		// show "赞 3", and after a tap they show "取消赞 4".
		adapter.notifyDataSetChanged();
	}

	private class TimeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return timeList.size();
		}

		@Override
		public Object getItem(int position) {
			return timeList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(TimeMainActivity.this).inflate(R.layout.times_item, parent, false);
			}
			final CTimeVO time = timeList.get(position);
			((TextView) view.findViewById(R.id.time_item_name)).setText(time.getUserName());
			((TextView) view.findViewById(R.id.time_item_content)).setText(time.getMessage());
			TextView zan = (TextView) view.findViewById(R.id.time_item_zan);
			zan.setText((myZan(time) != null ? "取消赞 " : "赞 ") + (time.getZans() == null ? 0 : time.getZans().size()));
			zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					zan(time);
				}
			});
			((TextView) view.findViewById(R.id.time_item_pl)).setText("评论 " + (time.getComments() == null ? 0 : time.getComments().size()));
			View delete = view.findViewById(R.id.time_item_delete);
			// 只能删除自己的
			delete.setVisibility(time.getUserId() != null && time.getUserId() == StaticConstant.USER_ID ? View.VISIBLE : View.GONE);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CTimeMainParam param = new CTimeMainParam();
					param.setId(time.getId());
					param.setUid(StaticConstant.USER_ID);
					// position is the final value from this bind and is passed along so that
					// showDelMessage removes that same row.
					controller.delMessageDate(param, position);
				}
			});
			return view;
		}
	}
}
