/*
 * Shows one match's schedule as an HTML page inside a WebView. The match id comes from the
 * launching intent's "matchId" extra and falls back to 0. On every onResume, the id and the key
 * "schedule" go into a shared request object, which is passed to CompetitionScheduleController,
 * built around this activity. showResult loads the schedule string from a CXMatchBlobsResult into
 * the WebView, and the left title icon closes the screen.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.controller.CompetitionScheduleController;

import privania.vo.base.match.CXMatchBlobsParam;
import privania.vo.base.match.CXMatchBlobsResult;

/**
 * 赛事赛程
 */
public class CompetitionScheduleActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private WebView web;
	/**
	 * One request object is kept for the whole activity and refilled on each resume, not built per
	 * request.
	 */
	private CXMatchBlobsParam param = new CXMatchBlobsParam();
	private int matchId;
	private CompetitionScheduleController controller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details_schedule);
		matchId = getIntent().getIntExtra("matchId", 0);
		controller = new CompetitionScheduleController(this);
		initView();
	}

	private void initView() {
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("赛事赛程");
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		web = (WebView) findViewById(R.id.web);
		// Wide viewport with overview mode fits the page to the screen width, while zoom support
		// with built-in controls still lets the user enlarge it.
		final WebSettings settings = web.getSettings();
		// Use WideViewport and Zoom out if there is no viewport defined
		settings.setDefaultTextEncodingName("utf-8");
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		iv_activity_title_left.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		param.setId(matchId);
		param.setParam("schedule");
		// Because this runs in onResume, the schedule is requested again each time the screen
		// comes back to the front, not only once after creation.
		controller.getDate(param);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	public void showResult(CXMatchBlobsResult result) {
		// The schedule is raw HTML, not a URL; with a null base URL, relative links or images in
		// it have no site to resolve against.
		web.loadDataWithBaseURL(null, result.getData().getSchedule(), "text/html", "UTF-8", null);

	}

}
