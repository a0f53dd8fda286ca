/*
 * Filter screen for teams with two choices: a sport type from a grid and a college from a list
 * whose first row means no limit. onCreate sends one request for sport types and one for colleges,
 * and the matching show methods build the adapters from the results. setSportTypeName and the list
 * click listener record the choices. The right title button returns both with RESULT_OK as the
 * extras "sportType" and "college", where null means no filter; the back button closes without a
 * result.
 */
package com.privania.xiaodongandroid.find.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.adapter.SportTypeAdapter;
import com.privania.xiaodongandroid.fight.controllrt.SporTypeController;
import com.privania.xiaodongandroid.find.team.adapter.CollegeTypeAdapter;

import java.util.ArrayList;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.find.team.CUniversitytResult;

/**
 * 球队筛选：选运动类型和学校（第一项“不限”），点“确定”把选择交回（"sportType"为CDdinfoVO，"college"为学校名，不限时为空）。
 */
public class TeamSelectActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView tv_activity_title;
	private GridView sportGrid;
	private ListView collegeList;
	private CollegeTypeAdapter collegeAdapter;
	/**
	 * Colleges as returned, without the leading no-limit row, so list position p maps to index p -
	 * 1.
	 */
	private ArrayList<String> colleges;
	private CDdinfoVO sportType;
	private String college;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_select2);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("筛选球队");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("确定");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		sportGrid = (GridView) findViewById(R.id.sport_type_grid);
		collegeList = (ListView) findViewById(R.id.college_list);
		collegeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the no-limit row. For example, tapping position 3 picks
				// colleges.get(2).
				college = position == 0 ? null : colleges.get(position - 1);
				// The adapter marks the tapped row, and notifyDataSetChanged redraws the list so
				// the mark moves.
				collegeAdapter.setItemSeclection(position);
				collegeAdapter.notifyDataSetChanged();
			}
		});
		SporTypeController controller = new SporTypeController(this);
		CDdinfoParam param = new CDdinfoParam();
		param.setParentCode("YDLX_0000");
		controller.getTeamSport(param);
		controller.getColleageData(new CBaseParam());
	}

	public void showTeamSportResult(CDdinfoListResult result) {
		sportGrid.setAdapter(new SportTypeAdapter(this, new ArrayList<CDdinfoVO>(result.getSportsType()), 1));
	}

	public void showColleageResult(CUniversitytResult result) {
		// The returned names are copied into a list this activity keeps for the position offset in
		// the click listener.
		colleges = new ArrayList<String>(result.getUniversitys());
		collegeAdapter = new CollegeTypeAdapter(this, colleges);
		collegeList.setAdapter(collegeAdapter);
	}

	/** 运动类型的选择，null为不限 */
	public void setSportTypeName(CDdinfoVO sportType) {
		// The choice is only stored; this screen does not display the sport name.
		this.sportType = sportType;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_title_right:
			Intent intent = new Intent();
			intent.putExtra("sportType", sportType);
			// college is null until a real college is tapped, and becomes null again after tapping
			// the no-limit row.
			intent.putExtra("college", college);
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
