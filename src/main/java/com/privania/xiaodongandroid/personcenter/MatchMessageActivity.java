/*
 * Lists the competitions the current user entered, personal and team entries together in one list.
 * onCreate requests them with the passport uid. showResult merges the two lists that the response
 * carries and hands the merged list to the adapter. The back arrow in the title bar closes the
 * screen.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_MATCH_LIST;
import com.privania.xiaodongandroid.personcenter.adapter.MatchMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.match.CMatchVO;
import privania.vo.base.personal.CPMatchListResult;
import privania.vo.base.personal.CPersonalParam;

/**
 * 赛事消息：我报名的赛事（个人和团队），点击进入赛事详情
 */
public class MatchMessageActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ListView message_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("赛事消息");
		message_listview = (ListView) findViewById(R.id.message_listview);
		CPersonalParam param = new CPersonalParam();
		// Relies on a logged-in passport being present in StaticConstant.
		param.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		ActionController.postDate(this, SDS_PERSONAL_GET_MATCH_LIST.class, param, new BaseResultListener(this) {
			@Override
			public void onSuccess(Object result) {
				showResult((CPMatchListResult) result);
			}
		});
	}

	public void showResult(CPMatchListResult result) {
		// A new list is built, so the merge never changes the lists held inside the response.
		List<CMatchVO> matches = new ArrayList<CMatchVO>();
		// Each part may be null and is skipped on its own. Example: two personal entries and one
		// team entry give three rows, with the personal ones first.
		if (result.getPerMatchList() != null) {
			matches.addAll(result.getPerMatchList());
		}
		if (result.getTeamMatchList() != null) {
			matches.addAll(result.getTeamMatchList());
		}
		// The list is empty only when both parts are null or empty; the empty adapter is still
		// set.
		if (matches.size() == 0) {
			showToast("暂无赛事消息");
		}
		message_listview.setAdapter(new MatchMessageAdapter(this, matches));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
