/*
 * Home screen activity: onCreate registers a broadcast receiver and builds a HomePageController
 * that requests the banner picture list. It then finds the buttons and banner gallery, and
 * requests app version info when the launching intent sets versionCheck. The profile and
 * my-friends buttons need a passport in StaticConstant and open RegistLoginActivity when it is
 * missing; the other buttons open their screens directly. showResult builds one indicator dot per
 * picture, binds the gallery and starts galleryUI, which advances the banner every 4 seconds;
 * onPause, onStop and onDestroy cancel it. Two back presses within 2 seconds exit the app.
 */
package com.privania.xiaodongandroid.homepage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.OnePageGallery;
import com.privania.xiaodongandroid.coach.CoachMainActivity;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.dialog.RemindDialog;
import com.privania.xiaodongandroid.friends.AddFriendsActivity;
import com.privania.xiaodongandroid.homepage.adapter.GalleryBaseAdapter;
import com.privania.xiaodongandroid.homepage.controller.HomePageController;
import com.privania.xiaodongandroid.login.LoginActivity;
import com.privania.xiaodongandroid.personcenter.PersonCenterMain;
import com.privania.xiaodongandroid.regist.RegistLoginActivity;
import com.privania.xiaodongandroid.venues.GroundActivity;
import com.privania.xiaodongandroid.xg.NotificationService;

import java.util.List;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.index.CIndexPicListResult;
import privania.vo.base.index.CIndexPicVO;

public class HomePageActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {

	private NotificationService notificationService;
	private Button yuezhan_quan, near_friends, person_center_home, my_friends;// 约战圈
																				// //附近好友
	private Button saishi, changdi, jiaolian;
	private HomePageController controller;
	private List<CIndexPicVO> pictureResult;
	private LinearLayout gl_main_gallery_index;
	private GalleryBaseAdapter galleryAdapter;
	private OnePageGallery mGallery;
	private int allRecorders = 0;
	private ImageView[] galleryIndex;// 广告位置的图片显示
	/**
	 * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
	 * press always shows the hint, since the current time minus 0 exceeds 2000.
	 */
	private long exitTime = 0;
	private String userAccount;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			default:
				break;
			}
		}
	};
	private Boolean versionCheck = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		versionCheck = intent.getBooleanExtra("versionCheck", versionCheck);
		userAccount = intent.getStringExtra("userAccount");
		updateListViewReceiver = new MsgReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
		registerReceiver(updateListViewReceiver, filter);
		super.onCreate(savedInstanceState);
		XiaoDongApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_home_page);
		// Must run before checkVersion, because it creates the controller that checkVersion calls.
		getDate();
		initView();
		if(versionCheck){
			checkVersion();
		}
	}

	/**
	 * Builds a CDdinfoParam with type "android" for the version request; showVersionResult is the
	 * method that stores such a reply.
	 */
	private void checkVersion() {
		CDdinfoParam params = new CDdinfoParam();
		params.setType("android");
		controller.getVersionDate(params);
	}

	/**
	 * 获取版本号
	 * @param context
	 * @return 当前应用的版本号
	 */
	public  int getLocalVersionCode(Context context) throws PackageManager.NameNotFoundException {     
         // Reads versionCode from this app's own package; NameNotFoundException propagates to the
         // caller, which showVersionResult catches.
         PackageManager manager = context.getPackageManager();     
         PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionCode;     
 }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down events are consumed here because result stays true; every other key goes
		// to the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a first press at time t shows the hint and sets exitTime to t; a second
			// press at t+1500 gives 1500, which is not over 2000, so the app exits; a press at
			// t+2500 shows the hint again and restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToast("再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				settingInfo.setisConflict(false);//退出前重置冲突标记
				// AppExit runs before System.exit(0) ends the whole process.
				XiaoDongApplication.getInstance().AppExit();
				System.exit(0);
			}

		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	private void getDate() {
		// Each call creates a new controller, so reloading through showSuccessResult also replaces
		// the controller that checkVersion uses.
		controller = new HomePageController(this);
		CBaseParam params = new CBaseParam();
		controller.getDate(params);

	}

	@Override
	protected void onStop() {
		// Cancels the pending banner advance so galleryUI stops rescheduling itself while the
		// activity is not visible.
		mHandler.removeCallbacks(galleryUI);
		super.onStop();
	}

	@Override
	protected void onPause() {
		if (mHandler != null) {
			mHandler.removeCallbacks(galleryUI);
		}
		XGPushManager.onActivityStoped(this);

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(galleryUI);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one; onCreate does
		// not rerun, so versionCheck and userAccount are not read again.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		// A non-null result means a push notification was clicked; its text is shown in a toast.
		XGPushClickedResult click = XGPushManager.onActivityStarted(this);
		if (click != null) {
			Toast.makeText(this, "通知被点击:" + click.toString(), Toast.LENGTH_SHORT)
					.show();
		}
		super.onResume();
		// Listeners are set on each resume, which depends on initView having found the buttons in
		// onCreate.
		setOnClick();
	}

	private RemindDialog remindDialog;

	/**
	 * Configures the forced-offline dialog: the cancel button only dismisses it, and the confirm
	 * button opens LoginActivity and then dismisses it.
	 */
	private void showRemidDialog() {
		remindDialog = new RemindDialog(this);
		remindDialog.setTitle("提示");
		remindDialog.setMessage("账号被异地登陆，您已被迫下线。请重新登陆！！");
		remindDialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				remindDialog.dismiss();
			}
		});
		remindDialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
				startActivity(intent);
				remindDialog.dismiss();
			}
		});
	}

	/**
	 * setOnClick and showResult rely on these lookups having returned non-null views.
	 */
	private void initView() {
		notificationService = NotificationService.getInstance(this);
		yuezhan_quan = (Button) findViewById(R.id.yuezhan_quan);
		near_friends = (Button) findViewById(R.id.near_friends);
		person_center_home = (Button) findViewById(R.id.person_center_home);
		my_friends = (Button) findViewById(R.id.my_friends);
		jiaolian = (Button) findViewById(R.id.jiaolian);
		saishi = (Button) findViewById(R.id.saishi);
		changdi = (Button) findViewById(R.id.changdi);
		jiaolian = (Button) findViewById(R.id.jiaolian);
		gl_main_gallery_index = (LinearLayout) findViewById(R.id.gl_main_gallery_index);
		mGallery = (OnePageGallery) findViewById(R.id.gl_main);// 广告
	}

	private void setOnClick() {
		person_center_home.setOnClickListener(this);
		near_friends.setOnClickListener(this);
		changdi.setOnClickListener(this);
		my_friends.setOnClickListener(this);
		yuezhan_quan.setOnClickListener(this);
		saishi.setOnClickListener(this);
		jiaolian.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		// Profile and my-friends count the user as logged in only when
		// StaticConstant.userInfoResult and its passport are both non-null; otherwise
		// RegistLoginActivity opens.
		case R.id.person_center_home:// 个人中心
			if (StaticConstant.userInfoResult != null
					&& StaticConstant.userInfoResult
							.getPassport() != null) {
				intent.setClass(this, PersonCenterMain.class);
				startActivity(intent);
			} else {
				intent.setClass(this, RegistLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.saishi:// 比赛
			intent.setClass(this, ActivityBottomGroup.class);
			// The same ActivityBottomGroup target is opened with different viewchoose extras: 111
			// here, 222 for my friends and 0 for the challenge circle.
			intent.putExtra("viewchoose", 111);
			startActivity(intent);
			break;
		case R.id.my_friends:// 我的好友
			if (StaticConstant.userInfoResult != null
					&& StaticConstant.userInfoResult
							.getPassport() != null) {
				intent.setClass(this, ActivityBottomGroup.class);
				intent.putExtra("viewchoose", 222);
				startActivity(intent);
			} else {
				intent.setClass(this, RegistLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.changdi:// 场地
			intent.setClass(this, GroundActivity.class);
			startActivity(intent);
			break;
		case R.id.jiaolian:// 教练
			intent.setClass(this, CoachMainActivity.class);
			startActivity(intent);
			break;
		case R.id.yuezhan_quan:// 约战圈
			intent.setClass(this, ActivityBottomGroup.class);
			intent.putExtra("viewchoose", 0);
			startActivity(intent);
			break;
		case R.id.near_friends:// 附近的好友 AddFriendsActivity
			intent.setClass(this, AddFriendsActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	public void showResult(CIndexPicListResult cIndexPicListResult) {
		// A null picture list gives a zero-length dot array, no dots, and an adapter built with
		// null.
		pictureResult = cIndexPicListResult.getIndexPic();

		galleryIndex = new ImageView[pictureResult == null ? 0
				: pictureResult.size()];
		// Each dot is 20x20 pixels with a 10-pixel margin on the left and right, and all dots
		// share this one LayoutParams instance.
		LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(20,
				20);
		tempParams.setMargins(10, 0, 10, 0);
		for (int j = 0; pictureResult != null && j < pictureResult.size(); j++) {
			galleryIndex[j] = new ImageView(this);
			galleryIndex[j].setLayoutParams(tempParams);
			gl_main_gallery_index.addView(galleryIndex[j]);
		}
		galleryAdapter = new GalleryBaseAdapter(this, pictureResult);
		mGallery.setAdapter(galleryAdapter);
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The gallery position can exceed the list size, so it is reduced modulo the
				// count; with 3 pictures, position 7 maps to dot 1, which gets radio_check_yes
				// while the others get radio_check_no.
				position = position % pictureResult.size();
				for (int i = 0; i < pictureResult.size(); i++) {
					if (position == i) {
						galleryIndex[i]
								.setBackgroundResource(R.drawable.radio_check_yes);
					} else {
						galleryIndex[i]
								.setBackgroundResource(R.drawable.radio_check_no);
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		mHandler.post(galleryUI);
	}

	// 每 4 秒将广告切换到下一张
	private Runnable galleryUI = new Runnable() {
		@Override
		public void run() {
			if (mGallery != null) {
				// Key code 22 is KEYCODE_DPAD_RIGHT, so the gallery moves one item forward as if
				// the right arrow were pressed; the event argument is null.
				mGallery.onKeyDown(22, null);
				// Reschedules itself every 4000 ms while mGallery is non-null, until a lifecycle
				// callback removes it.
				mHandler.postDelayed(galleryUI, 4000);
			}
		}
	};

	public void showSuccessResult(Object object) {
		// Reloads the banner data by sending the request again through a new controller.
		getDate();
	}

	public void showVersionResult(CAppVersionResult cAppVersionResult) {
		// Stores the reply in StaticConstant.cAppVersionResult, then reads the local version code
		// as a string to compare with getAppVersion.
		StaticConstant.cAppVersionResult = cAppVersionResult;
		try {
			String thisversion = String.valueOf(getLocalVersionCode(this));
			thisversion.equals(cAppVersionResult.getAppVersion());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	 private MsgReceiver updateListViewReceiver;

	 public class MsgReceiver extends BroadcastReceiver{

	         @Override
	         public void onReceive(Context context, Intent intent) {
	                 // Each matching broadcast replaces allRecorders with NotificationService's
	                 // current count; notificationService is set in initView.
	                 allRecorders = notificationService.getCount();
	         }

	 }
}
