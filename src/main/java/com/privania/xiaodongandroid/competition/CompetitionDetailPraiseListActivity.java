/*
 * Shows the users who praised a match. The list, the match name and the sport type all come from
 * intent extras. onCreate reads the extras and initView binds the views. The list is handed to the
 * adapter once, with no network request and no reload.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailPariseListAdapter;

import java.util.List;

import privania.vo.base.account.CUserVO;

public class CompetitionDetailPraiseListActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;

	private TextView match_name;
	private ImageView sport_img;
	private ListView praise_list;
	/**
	 * List taken as-is from the "praiseList" extra and given straight to the adapter.
	 */
	private List<CUserVO> praiseList;
	private CompetitionDetailPariseListAdapter pariseListAdapter;
	private String matchName;
	private String sportType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.competition_detail_praise_list);

		praiseList = (List<CUserVO>) getIntent().getSerializableExtra("praiseList");
		matchName = getIntent().getStringExtra("matchName");
		sportType = getIntent().getStringExtra("sportType");

		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		// The count shows only when there are entries; for example, 3 users give "3人赞过". An empty
		// list leaves the layout's own title text.
		if (praiseList.size() > 0) {
			tv_activity_title.setText(praiseList.size() + "人赞过");
		}

		match_name = (TextView) findViewById(R.id.match_name);
		match_name.setText(matchName);
		sport_img = (ImageView) findViewById(R.id.sport_img);
		// "1" and "0" each choose a drawable. Any other value leaves whatever image the layout
		// sets.
		if (sportType.equals("1")) {
			sport_img.setImageResource(R.drawable.blue_lanqiu_img);
		} else if (sportType.equals("0")) {
			sport_img.setImageResource(R.drawable.blue_zuqiu_img);
		}

		praise_list = (ListView) findViewById(R.id.praise_list);
		pariseListAdapter = new CompetitionDetailPariseListAdapter(this);
		praise_list.setAdapter(pariseListAdapter);
		getdata();
	}

	/**
	 * Passes the intent's list to the adapter without copying or filtering it.
	 */
	private void getdata() {
		pariseListAdapter.setResult(praiseList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			this.finish();
			break;
		default:
			break;
		}
	}

}
