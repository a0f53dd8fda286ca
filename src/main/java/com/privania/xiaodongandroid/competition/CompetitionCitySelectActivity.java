/*
 * Lists selectable cities and returns the chosen one to the caller. Names and codes sit in two
 * parallel lists that show replaces together, so a row position indexes both. The city list always
 * starts with a nationwide row whose code is -1. The region callbacks reuse the same list but give
 * every row the code -1.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.controller.CompetitionCitySelectController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CRegionListResult;
import privania.vo.base.common.CRegionVO;
import privania.vo.base.play.CPlayCItyMapResult;
import privania.vo.base.play.CPlayCityVO;

/**
 * 赛事城市选择：按首字母列出城市，选中后回传"cityName"与"Code"（第一行“全国”回传-1）
 */
public class CompetitionCitySelectActivity extends XiaoDongBaseActivity {

	private ListView competition_city_list;
	private List<String> names = new ArrayList<String>();
	/**
	 * Kept the same length as names, because onItemClick reads both lists at the clicked position.
	 */
	private List<Integer> codes = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_city_search);
		((TextView) findViewById(R.id.tv_activity_title)).setText("选择城市");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		competition_city_list = (ListView) findViewById(R.id.competition_city_list);
		competition_city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityName", names.get(position));
				bundle.putInt("Code", codes.get(position));
				// Result code 1 with the extras cityName (stored as a Serializable) and Code.
				setResult(1, new Intent().putExtras(bundle));
				finish();
			}
		});
		// Requests the city data as soon as the screen is created, sending an empty base param.
		new CompetitionCitySelectController(this, 1).getDate(new CBaseParam());
	}

	private void show(List<String> shown, List<Integer> ids) {
		names = shown;
		codes = ids;
		competition_city_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	public void showResult(CPlayCItyMapResult result) {
		List<String> shown = new ArrayList<String>();
		List<Integer> ids = new ArrayList<Integer>();
		shown.add("全国");
		ids.add(-1);
		if (result.getData() != null) {
			// Copying into a TreeMap orders the groups by their string keys, so keys "B" and "A"
			// list the A cities first; cities inside each group keep the order they arrived in.
			for (List<CPlayCityVO> cities : new TreeMap<String, List<CPlayCityVO>>(result.getData()).values()) {
				for (CPlayCityVO city : cities) {
					shown.add(city.getRegionName());
					ids.add(city.getCityId());
				}
			}
		}
		show(shown, ids);
	}

	/** 省下的市 */
	public void showCityResult(CRegionListResult result) {
		showRegions(result);
	}

	/** 市下的区县 */
	public void showXianResult(CRegionListResult result) {
		showRegions(result);
	}

	private void showRegions(CRegionListResult result) {
		List<String> shown = new ArrayList<String>();
		List<Integer> ids = new ArrayList<Integer>();
		if (result.getRegionsList() != null) {
			for (CRegionVO region : result.getRegionsList()) {
				shown.add(region.getRegionname());
				// Regions carry no code here, so picking one returns Code -1, the same as the
				// nationwide row.
				ids.add(-1);
			}
		}
		show(shown, ids);
	}
}
