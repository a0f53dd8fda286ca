/*
 * Shows the play challenges the current user started, in one list. onCreate sends a request with
 * the passport uid, and the success callback passes the result to showResult, which fills the
 * list. The back arrow in the title bar closes the screen.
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
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_PLAY_LIST;
import com.privania.xiaodongandroid.personcenter.adapter.FireMessageAdapter;

import privania.vo.base.personal.CPlayListResult;
import privania.vo.base.play.CPlayParam;

/**
 * 约战消息：我发起的约战
 */
public class FireMessageActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ListView message_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("约战消息");
		message_listview = (ListView) findViewById(R.id.message_listview);
		CPlayParam param = new CPlayParam();
		// Needs a logged-in passport in StaticConstant.userInfoResult, because the uid is read
		// here before the request is built.
		param.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		ActionController.postDate(this, SDS_PERSONAL_GET_PLAY_LIST.class, param, new BaseResultListener(this) {
			@Override
			public void onSuccess(Object result) {
				showResult((CPlayListResult) result);
			}
		});
	}

	/**
	 * Called from the request callback. A missing or empty list only adds a toast; the adapter is
	 * set in both cases, with the list exactly as it was received.
	 */
	public void showResult(CPlayListResult result) {
		if (result.getApplyList() == null || result.getApplyList().size() == 0) {
			showToast("暂无约战消息");
		}
		message_listview.setAdapter(new FireMessageAdapter(this, result.getApplyList()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
