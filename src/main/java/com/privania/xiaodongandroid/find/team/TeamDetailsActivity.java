/*
 * Shows a team's pictures in a grid, built from the intent extras "picList" and "isSelf". The
 * right title button is visible only when isSelf is true, and it toggles the adapter's delete
 * mode. The adapter also receives this activity as a click listener.
 */
package com.privania.xiaodongandroid.find.team;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.team.adapter.TeamDetailPicGridAdapter;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CYzFileVO;

/**
 * 战队详情图片：extra "picList"（CYzFileVO列表）和 "isSelf"（自己的战队）；
 * 自己的战队可点“编辑”显示删除按钮，删除一张图片。
 */
public class TeamDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ImageView iv_activity_title_left;
	private TextView tv_activity_title, tv_activity_title_right;
	private GridView team_details_pics;
	private TeamDetailPicGridAdapter adapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_details);
		// Unchecked cast of the serialized extra. It is null when the extra is absent.
		List<CYzFileVO> picList = (List<CYzFileVO>) getIntent().getSerializableExtra("picList");
		boolean isSelf = getIntent().getBooleanExtra("isSelf", false);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("战队图片");
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setText("编辑");
		// Without isSelf the edit button is gone, so delete mode can never be toggled.
		tv_activity_title_right.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		team_details_pics = (GridView) findViewById(R.id.team_details_pics);
		// A null list is replaced by an empty one, so the adapter always receives a list.
		adapter = new TeamDetailPicGridAdapter(this, picList == null ? new ArrayList<CYzFileVO>() : picList, isSelf, this);
		team_details_pics.setAdapter(adapter);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			// Each tap of the edit button flips delete mode.
			adapter.setShowDelete(!adapter.isShowDelete());
			break;
		default:
			break;
		}
	}
}
