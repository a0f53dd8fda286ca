/*
 * Each of the three result buttons stores its own label as the chosen result and echoes it in the
 * choice line. The title's right button refuses to send until a result is chosen. It then sends a
 * CPlayReplyParam with the challenge id, the user id and that label through a
 * FilghtUpdateResultController, and showSwitchActivity closes the page.
 */
package com.privania.xiaodongandroid.fight;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.controllrt.FilghtUpdateResultController;

import privania.vo.base.play.CPlayReplyParam;

/**
 * 上传赛果（extra "applyId"为约战id）：选胜、平或负，点“上传”；成功后回到上一页。
 */
public class FilghtUploadResultActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private int applyId;
	/**
	 * Null until a result button is tapped; it holds the button's text, so the uploaded value is
	 * whatever label the layout shows.
	 */
	private String playResult;
	private TextView upload_result_choice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filght_upload_result);
		applyId = getIntent().getIntExtra("applyId", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("上传赛果");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("上传");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		upload_result_choice = (TextView) findViewById(R.id.upload_result_choice);
		findViewById(R.id.upload_result_win).setOnClickListener(this);
		findViewById(R.id.upload_result_draw).setOnClickListener(this);
		findViewById(R.id.upload_result_lose).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_result_win:
		case R.id.upload_result_draw:
		case R.id.upload_result_lose:
			// The three buttons share one branch because the clicked view's own text is the value.
			playResult = ((TextView) v).getText().toString();
			upload_result_choice.setText("赛果：" + playResult);
			break;
		case R.id.tv_activity_title_right:
			if (playResult == null) {
				showToast("请选择赛果");
				return;
			}
			CPlayReplyParam param = new CPlayReplyParam();
			param.setId(applyId);
			param.setUid(StaticConstant.USER_ID);
			param.setPlayResult(playResult);
			// A new controller is made for each upload, and nothing on the page keeps a reference
			// to it.
			new FilghtUpdateResultController(this).getDate(param);
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	public void showSwitchActivity() {
		finish();
	}
}
