/*
 * Shows the details of one training class. onCreate reads the class id from the launching intent
 * and looks up the views. onResume then asks TrainDetaisController for the details. The response
 * comes back through showResult, which keeps the CTrainVO, fills the banner and the text fields,
 * and starts banner playback; onPause stops it again. The phone row uses the kept record to place
 * a call.
 */
package com.privania.xiaodongandroid.train;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.train.controller.TrainDetaisController;
import com.privania.xiaodongandroid.venues.view.BannerView;

import privania.vo.base.train.CTrainParam;
import privania.vo.base.train.CTrainResult;
import privania.vo.base.train.CTrainVO;

/**
 * @Description:培训详情
 */
public class TrainDetaisActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private ImageView iv_activity_title_right;

	private BannerView bannerView;
	private TextView train_details_name;
	private TextView train_youxiaoqi;
	private TextView train_pay;
	private TextView train_teach_number;
	private TextView train_location;
	private TextView train_phone_one;
	private TextView train_introduce;
	private LinearLayout club_details_play_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_details);
		XiaoDongApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// 获取trainId
		trainId = intent.getIntExtra("trainId", trainId);
		initView();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so returning from the dialer or another screen reloads the details
		// and restarts the banner.
		getDate();// 请求网络
		super.onResume();
	}

	private void getDate() {
		CTrainParam param = new CTrainParam();
		// A new controller is made for each request, built with this activity so the response can
		// reach showResult.
		TrainDetaisController controller = new TrainDetaisController(this);
		param.setId(trainId);
		controller.getDate(param);
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		iv_activity_title_right = (ImageView) findViewById(R.id.iv_activity_title_right);
		iv_activity_title_right.setVisibility(View.VISIBLE);
		iv_activity_title_right.setImageResource(R.drawable.chun_white_shouye);
		tv_activity_title.setText("培训详情");
		// 轮播图占位
		bannerView = (BannerView) findViewById(R.id.train_details_bannerview);
		// 培训班名字
		train_details_name = (TextView) findViewById(R.id.train_details_name);
		// 培训信息
		train_youxiaoqi = (TextView) findViewById(R.id.train_youxiaoqi);// 有效期
		train_pay = (TextView) findViewById(R.id.train_pay);// 费用
		train_teach_number = (TextView) findViewById(R.id.train_teach_number);// 培训人数
		train_location = (TextView) findViewById(R.id.train_location);// 地址
		train_phone_one = (TextView) findViewById(R.id.train_phone_one);// 电话

		// 培训班介绍
		train_introduce = (TextView) findViewById(R.id.train_introduce);

		club_details_play_phone = (LinearLayout) findViewById(R.id.club_details_play_phone);

		iv_activity_title_left.setOnClickListener(this);
		club_details_play_phone.setOnClickListener(this);
		iv_activity_title_right.setOnClickListener(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Banner auto-play stops while the screen is hidden; the next resume refetches the
		// details, and showResult starts it again.
		bannerView.bannerStopPlay();
	}

	/**
	 * Expects a non-null result whose train is non-null. The banner is given the picture list and
	 * initialised again on every response, because every resume triggers a new request.
	 */
	public void showResult(CTrainResult result) {
		train = result.getTrain();
		bannerView.setTrainPictureList(result.getPicList());
		bannerView.initView(this);
		bannerView.bannerStartPlay();

		train_details_name.setText(train.getName());
		train_pay.setText("费用：" + train.getFee());
		train_teach_number.setText("培训人数：" + train.getNumber());
		train_location.setText("地点：" + train.getAddress());
		train_phone_one.setText("联系方式：" + train.getPhone());
		// The introduction arrives as HTML, so Html.fromHtml turns its markup into styled text
		// instead of showing raw tags.
		train_introduce.setText(Html.fromHtml(train.getIntroduce()));
	}

	private CTrainVO train;
	private int trainId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.club_details_play_phone:
			// train stays null until the first response arrives, so taps on the phone row before
			// then do nothing.
			if (train == null) {
				break;
			}
			String telephonenumber = train.getPhone();
			// ACTION_CALL dials at once without a confirmation step, and Android requires the
			// CALL_PHONE permission for it.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephonenumber));
			startActivity(intent);
			break;
		case R.id.iv_activity_title_left:
			XiaoDongApplication.getInstance().finishActivity();
			break;
		}

	}

}
