/*
 * Each search clears the shared places list, adds at most one PoiInfo built from the trimmed
 * keyword and the city extra, and hands the list to a fresh MapAdapter. setBackMap puts the chosen
 * place's name and address into the result intent and finishes.
 */
package com.privania.xiaodongandroid.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.adapter.MapAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索约战地点：没有地图检索服务，输入的地点名作为一个地点（地址为extra "city"）列出；点一个地点把它交回
 * （结果码RESULT_OK，extra "name"和"address"）。
 */
public class MapSSActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private EditText map_search_et;
	private ListView map_list;
	/**
	 * One list instance is handed to every MapAdapter; it is cleared in place and never replaced.
	 */
	private List<PoiInfo> places = new ArrayList<PoiInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_ss);
		((TextView) findViewById(R.id.tv_activity_title)).setText("搜索地点");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		map_search_et = (EditText) findViewById(R.id.map_search_et);
		findViewById(R.id.map_search_btn).setOnClickListener(this);
		map_list = (ListView) findViewById(R.id.map_list);
		map_list.setAdapter(new MapAdapter(this, places));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.map_search_btn:
			String keyword = map_search_et.getText().toString().trim();
			places.clear();
			// A blank or all-space keyword leaves the list empty, so the search shows no rows.
			if (keyword.length() > 0) {
				PoiInfo place = new PoiInfo();
				place.name = keyword;
				// Without a city extra the address is null, and that null is what comes back in
				// the result.
				place.address = getIntent().getStringExtra("city");
				places.add(place);
			}
			map_list.setAdapter(new MapAdapter(this, places));
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	/** 选中的地点交回上一页 */
	public void setBackMap(PoiInfo place) {
		Intent intent = new Intent();
		intent.putExtra("name", place.name);
		intent.putExtra("address", place.address);
		setResult(RESULT_OK, intent);
		finish();
	}
}
