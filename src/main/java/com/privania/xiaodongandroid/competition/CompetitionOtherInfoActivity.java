/*
 * Shows either the rule or the notice of one competition as HTML. onCreate reads the title,
 * matchId, type and competitionName extras and creates CompetitionOtherController. Every onResume
 * refills the header text and requests the match blobs again. showResult then loads the field that
 * matches type into the WebView.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.controller.CompetitionOtherController;

import privania.vo.base.match.CXMatchBlobsParam;
import privania.vo.base.match.CXMatchBlobsResult;

/**
 * 赛事其他信息
 */
public class CompetitionOtherInfoActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	private ImageView iv_activity_title_left;// 返回键

	private TextView tv_activity_title;// 标题

	private TextView competition_name;// 赛事名称

	private int matchId;// 赛事id

	private String title;// title的内容

	private String type;// 赛事规则还是赛事公告

	private WebView web;// 显示的webview

	private CompetitionOtherController controller;// 控制器

	private CXMatchBlobsParam param = new CXMatchBlobsParam();// 请求参数

	private String competitionName;// 赛事名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_competition_details_otherinfo);
		title = getIntent().getStringExtra("title");
		// Defaults to 0 when the intent has no "matchId" extra.
		matchId = getIntent().getIntExtra("matchId", 0);
		type = getIntent().getStringExtra("type");
		competitionName = getIntent().getStringExtra("competitionName");
		controller = new CompetitionOtherController(this);
		initView();
	}

	// 初始化视图
	private void initView() {
		competition_name = (TextView) findViewById(R.id.competition_name);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		web = (WebView) findViewById(R.id.web);
		// Sets the default text encoding of the WebView to UTF-8.
		web.getSettings().setDefaultTextEncodingName("utf-8");
		iv_activity_title_left.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		competition_name.setText(competitionName);
		tv_activity_title.setText(title);
		param.setId(matchId);
		param.setParam(type);
		controller.getDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 展示结果
	 * @param result
	 */
	public void showResult(CXMatchBlobsResult result) {
		// type must be non-null here or equals throws; any value other than "rule" or "notice"
		// leaves the WebView unchanged.
		if (type.equals("rule")) {
			web.loadDataWithBaseURL(null, result.getData().getRule(), "text/html", "UTF-8", null);
		} else if (type.equals("notice")) {
			web.loadDataWithBaseURL(null, result.getData().getNotice(), "text/html", "UTF-8", null);
		}
	}
}
