/*
 * Shows the user's own challenges and replies in one ListView, switched by two title tabs.
 * onCreate reads the "cPersonalVO" extra, builds the views, then getData sends the uid and
 * location through MyPlayApplyController. showResult replaces both lists and picks which adapter
 * to show. Each tab tap builds a new adapter over the current list. Delete callbacks reload
 * everything, while the set*ID methods remove entries by id locally and push the list to the
 * adapter.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.controllrt.MyPlayApplyController;
import com.privania.xiaodongandroid.personcenter.adapter.ApplyAdapter;
import com.privania.xiaodongandroid.personcenter.adapter.ReplyAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPersonalVO;
import privania.vo.base.personal.CPlayListResult;
import privania.vo.base.play.CPlayApplyVO;
import privania.vo.base.play.CPlayParam;
import privania.vo.base.play.CPlayReplyVO;

/**
 * 查看我的发起约战/应战.
 */
public class ApplySponsorPlayActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;

	private  View tv_activity_title;
	private LinearLayout title_apply;// 应该约战布局
	private TextView title_select_one;// 约战
	private TextView apply_play;// 应战
	private List<CPlayApplyVO> applyList = new ArrayList<CPlayApplyVO>();
	private List<CPlayReplyVO> replayList = new ArrayList<CPlayReplyVO>();
	private ListView apply_sponsor_listview;
	private ApplyAdapter applyAdapter;
	private ReplyAdapter replyAdapter;
	/**
	 * Filled by getLocation on the first load and reused on every reload.
	 */
	private Map<String, Object> appLocation;
	private CPersonalVO cPersonalVO;
	private MyPlayApplyController canJiaController;
	private CPlayParam param;
	private ArrayList<Integer> result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_sponsor_play);
		cPersonalVO = (CPersonalVO) getIntent().getSerializableExtra(
				"cPersonalVO");
		initView();
		getData();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getData() {
		canJiaController = new MyPlayApplyController(this);
		param = new CPlayParam();
		// Requires the cPersonalVO extra; without it this throws a NullPointerException.
		param.setUid(cPersonalVO.getUid());
		if (appLocation == null) {
			appLocation = getLocation();// 得到app地址
		}
		// The values are cast to Double, so the map must hold Double objects under these keys.
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		canJiaController.getData(param);
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		// 8 is View.GONE and, below, 0 is View.VISIBLE: the plain title is swapped for the two-tab
		// layout.
		tv_activity_title.setVisibility(8);
		title_apply = (LinearLayout) findViewById(R.id.title_apply);
		title_apply.setVisibility(0);
		title_select_one = (TextView) findViewById(R.id.title_select_one);
		// The second tab view is stored as apply_play; its clicks arrive as R.id.title_select_two.
		apply_play = (TextView) findViewById(R.id.title_select_two);
		apply_play.setText("应战");
		title_select_one.setText("约战");
		apply_play.setOnClickListener(this);
		title_select_one.setOnClickListener(this);

		apply_sponsor_listview = (ListView) findViewById(R.id.apply_sponsor_listview);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;

		// Each tab tap swaps the tab background and text colours and builds a fresh adapter over
		// the current list.
		case R.id.title_select_one:// 发起
			title_apply
					.setBackgroundResource(R.drawable.apply_back_team);
			title_select_one.setTextColor(getResources().getColor(
					R.color.c48a1dc));
			apply_play.setTextColor(getResources().getColor(R.color.white));
			applyAdapter = new ApplyAdapter(this, applyList);
			apply_sponsor_listview.setAdapter(applyAdapter);
			applyAdapter.notifyDataSetChanged();
			break;
		case R.id.title_select_two:// 应战
			title_apply
					.setBackgroundResource(R.drawable.apply_backimg_self);
			apply_play.setTextColor(getResources().getColor(R.color.c48a1dc));
			title_select_one.setTextColor(getResources()
					.getColor(R.color.white));
			replyAdapter = new ReplyAdapter(this, replayList);
			apply_sponsor_listview.setAdapter(replyAdapter);
			replyAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	public void showResult(CPlayListResult cPlayListResult) {
		// Clears the old lists, which the current adapter may still hold, and then replaces the
		// fields with the result's lists.
		if (applyList.size() != 0) {
			applyList.clear();
		}
		if (replayList.size() != 0) {
			replayList.clear();
		}
		applyList = cPlayListResult.getApplyList();
		replayList = cPlayListResult.getReplyList();
		// Stays on the reply tab if it is showing; otherwise it shows the apply list only when it
		// is non-empty. On the first load replyAdapter is null, so the apply branch runs, and an
		// empty apply list leaves the view as it was.
		if (replyAdapter != null
				&& apply_sponsor_listview.getAdapter() == replyAdapter) {
			replyAdapter = new ReplyAdapter(this, replayList);
			apply_sponsor_listview.setAdapter(replyAdapter);
			replyAdapter.notifyDataSetChanged();
		} else if (applyList.size() != 0) {
			applyAdapter = new ApplyAdapter(this, applyList);
			apply_sponsor_listview.setAdapter(applyAdapter);
			applyAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Both delete callbacks reload the whole data set, which comes back through showResult.
	 */
	public void showDelResult(CBaseResult cBaseResult) {
		showToast("删除发起约战成功");
		getData();
	}

	public void showDelReplyResult(CBaseResult cBaseResult) {
		showToast("删除应战成功");
		getData();
	}

	/**
	 * Only refreshes; replyAdapter is non-null only after the reply tab has been opened or
	 * restored.
	 */
	public void showCancelReply(CBaseResult cBaseResult) {
		showToast("取消应战成功");
		replyAdapter.notifyDataSetChanged();
	}

	/**
	 * Integer.equals compares values, so a matching id is removed, and the list is then pushed to
	 * replyAdapter, which must already exist.
	 */
	public void setReplyCancelId(Integer id) {

		for (int i = 0; i < replayList.size(); i++) {
			if (id.equals(replayList.get(i).getId())) {

				replayList.remove(i);
			}
		}
		replyAdapter.setReplyResult(replayList);
	}

	public void setReplayDelID(Integer id) {
		for (int i = 0; i < replayList.size(); i++) {
			if (id.equals(replayList.get(i).getId())) {
				replayList.remove(i);
			}
		}
		replyAdapter.setReplyResult(replayList);
	}

	/**
	 * Same as the reply version, but for the apply list and applyAdapter.
	 */
	public void setApplyDelID(Integer id) {
		for (int i = 0; i < applyList.size(); i++) {
			if (id.equals(applyList.get(i).getId())) {

				applyList.remove(i);
			}
		}
		applyAdapter.setReplyResult(applyList);
	}
}
