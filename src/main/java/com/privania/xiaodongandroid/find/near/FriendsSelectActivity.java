/*
 * Screen for picking a sport-type filter. onCreate sets up the title bar and requests the sport
 * types; showTeamSportResult fills the grid; setSportTypeName stores each choice and shows its
 * name. The right title button returns the current choice with RESULT_OK under the extra
 * "sportType", and the back button closes without a result.
 */
package com.privania.xiaodongandroid.find.near;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.adapter.SportTypeAdapter;
import com.privania.xiaodongandroid.fight.controllrt.SporTypeController;

import java.util.ArrayList;

import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.common.CDdinfoVO;

/**
 * 附近的人筛选：选运动类型（第一项“不限”），点“确定”把选择交回（"sportType"为CDdinfoVO，不限时为空）。
 */
public class FriendsSelectActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private GridView sportGrid;
	private TextView sportName;
	/**
	 * Current choice. It stays null until something is picked, and null is returned as no filter.
	 */
	private CDdinfoVO sportType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_friends);
		((TextView) findViewById(R.id.tv_activity_title)).setText("筛选");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("确定");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		sportGrid = (GridView) findViewById(R.id.sport_type_grid);
		sportName = (TextView) findViewById(R.id.sport_type_name);
		CDdinfoParam param = new CDdinfoParam();
		param.setParentCode("YDLX_0000");
		// Requests the sport types under a fixed parent code. The grid stays empty until
		// showTeamSportResult is called with the result.
		new SporTypeController(this).getNearFriendsSportdate(param);
	}

	public void showTeamSportResult(CDdinfoListResult result) {
		// The returned list is copied into a new ArrayList, so the adapter holds its own list
		// instance.
		sportGrid.setAdapter(new SportTypeAdapter(this, new ArrayList<CDdinfoVO>(result.getSportsType()), 2));
	}

	/** 运动类型的选择，null为不限 */
	public void setSportTypeName(CDdinfoVO sportType) {
		this.sportType = sportType;
		sportName.setText(sportType == null ? "不限" : sportType.getSysName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_title_right:
			Intent intent = new Intent();
			// The key is put even when sportType is null, so the caller reads null as no filter.
			intent.putExtra("sportType", sportType);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}
}
