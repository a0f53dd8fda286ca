/*
 * Signup form for the match passed as the "macth" extra. It loads the signup options for the
 * current user, lets the user pick a group and a count through SelectionPop, and opens
 * DownExcelDialog once both are set. The group choice is kept as the view's tag through
 * setPopSelect, while the count is read from the TextView's text.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.dialog.DownExcelDialog;
import com.privania.xiaodongandroid.competition.pop.SelectionPop;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGNUP;

import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchToSignupResult;
import privania.vo.base.match.CMatchVO;

/**
 * 报名表报名：下拉选择组别与人数，确定后给出报名表的下载地址
 */
public class EnrollActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private CMatchVO macth;
	private CMatchToSignupResult result;
	private TextView enroll_group, enroll_count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enroll);
		macth = (CMatchVO) getIntent().getSerializableExtra("macth");
		((TextView) findViewById(R.id.tv_activity_title)).setText("报名表报名");
		((TextView) findViewById(R.id.macth_one_title)).setText(macth.getMatchName());
		enroll_group = (TextView) findViewById(R.id.enroll_group);
		enroll_count = (TextView) findViewById(R.id.enroll_count);
		enroll_group.setOnClickListener(this);
		enroll_count.setOnClickListener(this);
		findViewById(R.id.enroll_submit).setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		CMatchParam param = new CMatchParam();
		param.setUid(StaticConstant.USER_ID);
		param.setId(macth.getId());
		ActionController.postDate(this, SDS_MATCH_GET_MATCH_TOSIGNUP.class, param, new BaseResultListener(this) {
			@Override
			public void onSuccess(Object data) {
				// result stays null until this arrives, and until then the group picker does
				// nothing.
				result = (CMatchToSignupResult) data;
				super.onSuccess(data);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enroll_group:
			if (result != null) {
				new SelectionPop(this).showPopupWindow(v, enroll_group, result.getMatchGroupList(), 3);
			}
			break;
		case R.id.enroll_count:
			// Type 4 is passed with no options. setPopSelect ignores every type except 3, so
			// submit checks the count by its text instead of a tag.
			new SelectionPop(this).showPopupWindow(v, enroll_count, null, 4);
			break;
		case R.id.enroll_submit:
			// The group is checked by its tag, which only setPopSelect with type 3 sets, so text
			// alone in the field does not pass.
			if (enroll_group.getTag() == null) {
				showToast("必须选择组别");
			} else if (enroll_count.getText().toString().equals("")) {
				showToast("必须选择人数");
			} else {
				new DownExcelDialog(this).show();
			}
			break;
		// Only the title back button reaches this case.
		default:
			finish();
			break;
		}
	}

	/** 下拉选中的回调：记下选项的代码 */
	public void setPopSelect(CDdinfoVO vo, int type) {
		if (type == 3) {
			enroll_group.setTag(vo.getSysCode());
		}
	}
}
