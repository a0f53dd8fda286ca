/*
 * Shows a report screen where the user picks one of four reasons, may type a message, and submits
 * it through ReportController. The reason index lives in reportType, which onClick sets and which
 * onResume uses to redraw the check marks. reportId and commentId come from the launching Intent
 * and are put on the request only when they are non-zero. The right title text doubles as a
 * two-step state. While it reads "提交" a tap submits, and once showReportResult gets a successful
 * result it reads "完成", the edit panel is swapped for the confirmation panel, and the next tap
 * closes the screen.
 */
package com.privania.xiaodongandroid.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.controller.ReportController;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXReportParam;

public class ReportActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private TextView tv_activity_title_right;
	private LinearLayout report_edit;
	private LinearLayout report_submit;
	private RelativeLayout report_person_self_item_one;
	private ImageView report_person_self_item_one_status;
	private RelativeLayout report_person_self_item_two;
	private ImageView report_person_self_item_two_status;
	private RelativeLayout report_person_self_item_three;
	private ImageView report_person_self_item_three_status;
	private RelativeLayout report_person_self_item_four;
	private ImageView report_person_self_item_four_status;
	// 举报类型
	private int reportType;
	
	/**
	 * Free-text field whose contents become the report content on submit.
	 */
	private EditText self_sayWrods;
	/**
	 * Target id taken from the Intent extra; 0 means it was absent and is never sent.
	 */
	private int reportId;
	private int commentId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_activiity);
		// A missing extra yields 0, which onClick treats as "not set" and leaves the request field
		// untouched.
		reportId = getIntent().getIntExtra("reportId", 0);
		commentId = getIntent().getIntExtra("commentId", 0);
		// Must follow setContentView, since every findViewById in initView needs the inflated
		// layout.
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("举报");

		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);
		// This text is also read back in onClick to decide between submitting and finishing, so it
		// must match the literal compared there.
		tv_activity_title_right.setText("提交");
		tv_activity_title_right.setOnClickListener(this);
		report_edit = (LinearLayout)findViewById(R.id.report_edit);
		report_submit = (LinearLayout)findViewById(R.id.report_submit);
		
		report_person_self_item_one = (RelativeLayout) findViewById(R.id.report_person_self_item_one);
		report_person_self_item_one_status = (ImageView) findViewById(R.id.report_person_self_item_one_status);
		report_person_self_item_two = (RelativeLayout) findViewById(R.id.report_person_self_item_two);
		report_person_self_item_two_status = (ImageView) findViewById(R.id.report_person_self_item_two_status);
		report_person_self_item_three = (RelativeLayout) findViewById(R.id.report_person_self_item_three);
		report_person_self_item_three_status = (ImageView) findViewById(R.id.report_person_self_item_three_status);
		report_person_self_item_four = (RelativeLayout) findViewById(R.id.report_person_self_item_four);
		report_person_self_item_four_status = (ImageView) findViewById(R.id.report_person_self_item_four_status);
		self_sayWrods = (EditText)findViewById(R.id.self_report_sayWrods_text);
		// All four reason rows share this activity's onClick; the row order one to four maps to
		// reportType 0 to 3.
		report_person_self_item_one.setOnClickListener(this);
		report_person_self_item_two.setOnClickListener(this);
		report_person_self_item_three.setOnClickListener(this);
		report_person_self_item_four.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The marks follow the current reportType, which starts at the first reason, so a reason
		// picked before leaving the screen is kept on return.
		report_person_self_item_one_status.setVisibility(reportType == 0 ? View.VISIBLE : View.GONE);
		report_person_self_item_two_status.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
		report_person_self_item_three_status.setVisibility(reportType == 2 ? View.VISIBLE : View.GONE);
		report_person_self_item_four_status.setVisibility(reportType == 3 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {

		// Each view is told apart by id, so adding a clickable view here also needs a case below.
		switch (v.getId()) {
		// Each reason case shows only its own mark and stores its index. For example, tapping
		// item_three hides marks one, two and four, shows three, and sets reportType to 2.
		case R.id.report_person_self_item_one:
			report_person_self_item_one_status.setVisibility(View.VISIBLE);
			report_person_self_item_two_status.setVisibility(View.GONE);
			report_person_self_item_three_status.setVisibility(View.GONE);
			report_person_self_item_four_status.setVisibility(View.GONE);
			reportType = 0;
			break;
		case R.id.report_person_self_item_two:
			report_person_self_item_one_status.setVisibility(View.GONE);
			report_person_self_item_two_status.setVisibility(View.VISIBLE);
			report_person_self_item_three_status.setVisibility(View.GONE);
			report_person_self_item_four_status.setVisibility(View.GONE);
			reportType = 1;
			break;
		case R.id.report_person_self_item_three:
			report_person_self_item_one_status.setVisibility(View.GONE);
			report_person_self_item_two_status.setVisibility(View.GONE);
			report_person_self_item_three_status.setVisibility(View.VISIBLE);
			report_person_self_item_four_status.setVisibility(View.GONE);
			reportType = 2;
			break;
		case R.id.report_person_self_item_four:
			report_person_self_item_one_status.setVisibility(View.GONE);
			report_person_self_item_two_status.setVisibility(View.GONE);
			report_person_self_item_three_status.setVisibility(View.GONE);
			report_person_self_item_four_status.setVisibility(View.VISIBLE);
			reportType = 3;
			break;
		// 返回按钮
		case R.id.iv_activity_title_left:
			// Closing goes through the application helper rather than a plain finish().
			XiaoDongApplication.getInstance().finishActivity(this);
			break;
			
			
		case R.id.tv_activity_title_right:
			// Before a successful submit the text is "提交" and a tap sends the report. After
			// showReportResult succeeds it is "完成" and a tap finishes.
			if(tv_activity_title_right.getText().equals("提交")) {
				ReportController controller = new ReportController(this);
				CXReportParam param = new CXReportParam();
				// The content is sent as typed, even when the field is empty.
				param.setContent(self_sayWrods.getText().toString());
				param.setReportType(reportType);
				param.setUserId(StaticConstant.USER_ID);
				// Only a non-zero commentId is set, so a report launched without one leaves the
				// param's own default.
				if(commentId != 0) {
					param.setCommentId(commentId);
				}
				if(reportId != 0) {
					param.setReportId(reportId);
				}
				// showReportResult is this class's public entry for reacting to the outcome.
				controller.getDate(param);
			} else if(tv_activity_title_right.getText().equals("完成")){
				// Here finish() is called directly, unlike the back button.
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 举报处理
	 * @param cBaseResul
	 */
	public void showReportResult(CBaseResult cBaseResul) {
		// On a failed status nothing changes, so the title still reads "提交" and the user can
		// submit again.
		if(cBaseResul.isStatus()) {
			report_edit.setVisibility(View.GONE);
			report_submit.setVisibility(View.VISIBLE);
			// Flipping the text is what makes the next right-title tap finish instead of
			// resubmitting.
			tv_activity_title_right.setText("完成");
		}
		
	}
}
