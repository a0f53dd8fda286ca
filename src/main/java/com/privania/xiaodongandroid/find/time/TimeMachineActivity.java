/*
 * Lists one user's entries. The user id comes from the extra "uid" and falls back to
 * StaticConstant.USER_ID. showResult keeps the entries in timeList, renders each as a
 * date-and-message line, and sets a new adapter. Tapping a row opens TimeDetailsActivity with that
 * entry's id. The title stays the same even when another user's id is passed.
 */
package com.privania.xiaodongandroid.find.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.find.time.controller.TimeSelfController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;
import privania.vo.base.find.time.CTimeVO;

/**
 * 一个人的时光机（extra "uid"，默认自己）：他发过的动态，点一条看详情。
 */
public class TimeMachineActivity extends XiaoDongBaseActivity {

	private ListView time_machine_lv;
	/**
	 * Same order as the displayed rows, so a row position selects its entry.
	 */
	private List<CTimeVO> timeList = new ArrayList<CTimeVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_machine);
		((TextView) findViewById(R.id.tv_activity_title)).setText("我的时光机");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		time_machine_lv = (ListView) findViewById(R.id.time_machine_lv);
		time_machine_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(TimeMachineActivity.this, TimeDetailsActivity.class);
				intent.putExtra("id", timeList.get(position).getId());
				startActivity(intent);
			}
		});
		CTimeMainParam param = new CTimeMainParam();
		param.setUid(getIntent().getIntExtra("uid", StaticConstant.USER_ID));
		new TimeSelfController(this).getDate(param);
	}

	public void showResult(CTimeListResult result) {
		// A null list gives an empty screen instead of failing in the loop below.
		timeList = result.getTimeList() == null ? new ArrayList<CTimeVO>() : result.getTimeList();
		List<String> rows = new ArrayList<String>();
		for (CTimeVO time : timeList) {
			// The "MM-dd" pattern shows month and day only, two digits each, followed by two
			// spaces and the message.
			rows.add(longChangeDateByFormt(time.getCreatetime(), "MM-dd") + "  " + time.getMessage());
		}
		time_machine_lv.setAdapter(new ArrayAdapter<String>(this, R.layout.time_machine_item, R.id.time_machine_text, rows));
	}
}
