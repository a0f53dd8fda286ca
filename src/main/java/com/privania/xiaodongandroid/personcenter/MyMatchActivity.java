/*
 * Lists the matches of the user whose CPersonalVO arrives in the launching intent. Each resume
 * asks MyMatchController for that uid's matches. showResult merges the personal list and then the
 * team list into matchList, the list the adapter and item clicks share. A tap opens the match
 * details by id, and after a delete sendID drops the id from matchList while showDelMatchResult
 * reports success.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.personcenter.adapter.MyMatchAdapter;
import com.privania.xiaodongandroid.personcenter.controller.MyMatchController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CMatchVO;
import privania.vo.base.personal.CPMatchListResult;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalVO;

/**
 * 我的赛事
 */
public class MyMatchActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	/**
	 * 我的赛事列表
	 */
	private ListView match_listview;

	/**
	 * 单人和团队赛事的适配器
	 */
	private MyMatchAdapter mMathAdapter;
	
	/**
	 * Recreated on every getData with only the uid set.
	 */
	private CPersonalParam param;
	
	/**
	 * 通过Intent传过来的数据作为参数
	 */
	private CPersonalVO cPersonalVO;
	
	private List<CMatchVO> pMatchList,tMatchList;
	/**
	 * The same list instance is given to the adapter and indexed by item clicks, so it is cleared
	 * and refilled in place rather than replaced.
	 */
	private ArrayList<CMatchVO> matchList= new ArrayList<CMatchVO>();
	
	private ArrayList<Integer> result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_match);
		// The intent must carry this extra, because getData reads its uid on every resume.
		cPersonalVO = (CPersonalVO) getIntent().getSerializableExtra("cPersonalVO");
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list is fetched again after returning from a details
		// screen.
		getData();
	}
	
	/**
	 * 获取数据
	 */
	private void getData() {
		MyMatchController controller = new MyMatchController(this);
		param = new CPersonalParam();
		param.setUid(cPersonalVO.getUid());
		controller.getDate(param);// 调用request方法
	}

	/**
	 * 初始化参数
	 */
	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("我的赛事");
		match_listview = (ListView) findViewById(R.id.match_listview);
		result = new ArrayList<Integer>();
		mMathAdapter = new MyMatchAdapter(this,matchList);
		match_listview.setAdapter(mMathAdapter);
		match_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes matchList directly: personal matches come first, then team
				// matches.
				CMatchVO cMatchVO = matchList.get(position);
				Intent intent = new Intent(getBaseContext(),NewCompetitionDetailsActivity.class);
				intent.putExtra("matchId", cMatchVO.getId());
				startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		}
	}
	
	/**
	 * 用request的请求服务器返回的CPMatchListResult显示我的赛事列表数据
	 * @param cPMatchListResult
	 */
	public void showResult(CPMatchListResult cPMatchListResult) {
		// Cleared first, so a null result leaves an empty list.
		matchList.clear();
		if (null!=cPMatchListResult) {
			pMatchList = cPMatchListResult.getPerMatchList();
			tMatchList = cPMatchListResult.getTeamMatchList();
			if (null!=pMatchList) {
				matchList.addAll(pMatchList);
			}
			if (null!=tMatchList) {
				matchList.addAll(tMatchList);
			}
			// When both lists are empty a toast is shown; the adapter is still told of the
			// cleared list.
			if (matchList.size()==0) {
				showToast("暂无数据");
			}
		}
		mMathAdapter.setMatchResult(matchList);
	}
	
	/**
	 * 删除比赛成功后显示
	 */
	public void showDelMatchResult(CBaseResult cBaseResult) {
		XiaoDongBaseActivity.showToast("删除赛事成功");
		// Only redraws; the list itself was already edited through sendID.
		mMathAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 删除赛事后从数据集合中删除掉赛事id
	 * @param id
	 */
	public void sendID(Integer id) {
		for (int i =0 ;i<matchList.size();i++) {
			if (matchList.get(i).getId().equals(id)) {
				matchList.remove(i);
				// Steps back after a removal so the next element is not skipped; e.g. ids 5, 5, 7
				// with id 5 leave just 7.
				i--;
			}
		}
		mMathAdapter.setMatchResult(matchList);
	}
	
}
