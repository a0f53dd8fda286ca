/*
 * Shows a paged list of competitions under a rotating banner header, filtered by city, school,
 * sport type and status. Every filter change writes into the shared CXMatchParam `param`, resets
 * `page` to 1 and calls getData, which passes `param` to CompetitionMainController. The public
 * showMatchs, showSelectBanners, showVersionResult and removelistPregress methods apply results to
 * the views. initView (through changeCompetitionState(1)) and the first onResume both send a
 * page-1 request, and the first onResume also runs the version check. Pressing back twice within
 * two seconds exits the process.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.competition.adapter.CompetitionMainListAdapter;
import com.privania.xiaodongandroid.competition.adapter.CompetitionMainViewPagerAdapter;
import com.privania.xiaodongandroid.competition.controller.CompetitionMainController;
import com.privania.xiaodongandroid.competition.dialog.CompetitionMainTopDialog;
import com.privania.xiaodongandroid.dialog.VersionCheckDialog;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity;
import com.privania.xiaodongandroid.find.team.TeamcollegeSelectActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.match.CXMatchParam;
import privania.vo.base.match.CXMatchSelectBannerResult;
import privania.vo.base.match.CXMatchVO;
import privania.vo.base.match.CXMatchsResult;

/**
 * 赛事
 */
public class CompetitionMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	private TextView tv_activity_title_left, tv_activity_title;// title左边的text

	private LinearLayout tv_activity_title_layout;// title的layout

	private ImageView iv_activity_title_left_img;// title下拉的图片

	private CompetitionMainListAdapter adapter;// listview的适配器

	private List<ImageView> banners;// 轮播的集合

	private ImageView base_sport_img;// 运动的类型选择

	private LinearLayout base_saishi_title_right;// 右上角的图片区域

	/**
	 * Starts at 0, so the first back press always shows the toast, because the current time minus
	 * 0 is far above 2000.
	 */
	private long exitTime;// 上次按返回键的时间

	private CompetitionMainController mainController;// 赛事控制控制器

	/**
	 * True only from onCreate until the first onResume, so onResume loads page 1 once rather than
	 * on every return to this screen.
	 */
	private boolean isShow = false;// 是否显示

	/**
	 * Public and handed to CompetitionMainTopDialog; changeSport maps 1 to a null type, 2 to type
	 * 1 and 3 to type 2.
	 */
	public int sportNum = 1;// 默认情况下选择的运动类型 1为全部 2为篮球 3位足球
	// 推荐赛事集合
	private List<CXMatchVO> matchs = new ArrayList<CXMatchVO>();
	// 首页请求数据
	private CXMatchParam param = new CXMatchParam();
	// 请求页数
	private int page = 1;
	// 请求行数
	private int rows = 10;

	private ImageView iv_activity_title_left;

	private BaseListView competition_list;// listview控件

	private ViewPager saishi_xuanchuan_vp;
	private LinearLayout competition_main_xuanze_school;// 选择大学
	private TextView competition_xuanze_school_tv;// 显示选择的大学

	private View competiton_main_v_one, competiton_main_v_two, competiton_main_v_three, competiton_main_v_four;// 赛事底下的view
	private TextView competiton_main_text_one, competiton_main_text_two, competiton_main_text_three, competiton_main_text_four;// 赛事文字

	/**
	 * Makes onResume run checkVersion only once per instance.
	 */
	private boolean isCreate = true;// 是否是创建出来的

	/**
	 * Stays null until showSelectBanners runs; while it is null, every showMatchs call requests
	 * the banners again.
	 */
	private CXMatchSelectBannerResult selectBanners;// banner的图片

	/**
	 * Passed as the second argument of getDate; it is set to false on the first pull to refresh or
	 * load more and is never set back to true.
	 */
	protected boolean first=true;//进度条
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_competition_main);
		// The adapter starts with no data and must exist before initView, which attaches it to the
		// list.
		adapter = new CompetitionMainListAdapter(this, null);
		// Must be created before initView, because initView ends in changeCompetitionState(1),
		// which calls getData and so uses mainController.
		mainController = new CompetitionMainController(this);
		isShow = true;
		isCreate = true;
		initView();
	}

	// 初始化视图
	private void initView() {
		tv_activity_title_layout = (LinearLayout) findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.VISIBLE);
		tv_activity_title_left = (TextView) findViewById(R.id.tv_activity_title_left);
		tv_activity_title_left.setText("全国");
		iv_activity_title_left_img = (ImageView) findViewById(R.id.iv_activity_title_left_img);
		iv_activity_title_left_img.setImageResource(R.drawable.xiaodong_blue_xiala);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("校内赛事");

		base_saishi_title_right = (LinearLayout) findViewById(R.id.base_saishi_title_right);
		base_saishi_title_right.setVisibility(View.VISIBLE);
		base_sport_img = (ImageView) findViewById(R.id.base_sport_img);

		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.GONE);

		competition_list = (BaseListView) findViewById(R.id.competition_list);
		// The header holds the banner pager, the school picker and the four status tabs; it is
		// inflated without a parent and then added to the list.
		View header = LayoutInflater.from(this).inflate(R.layout.competition_main_list_title_layout, null);
		saishi_xuanchuan_vp = (ViewPager) header.findViewById(R.id.saishi_xuanchuan_vp);
		competition_main_xuanze_school = (LinearLayout) header.findViewById(R.id.competition_main_xuanze_school);
		competition_xuanze_school_tv = (TextView) header.findViewById(R.id.competition_xuanze_school_tv);

		competiton_main_v_one = header.findViewById(R.id.competiton_main_v_one);
		competiton_main_v_two = header.findViewById(R.id.competiton_main_v_two);
		competiton_main_v_three = header.findViewById(R.id.competiton_main_v_three);
		competiton_main_v_four = header.findViewById(R.id.competiton_main_v_four);

		competiton_main_text_one = (TextView) header.findViewById(R.id.competiton_main_text_one);
		competiton_main_text_two = (TextView) header.findViewById(R.id.competiton_main_text_two);
		competiton_main_text_three = (TextView) header.findViewById(R.id.competiton_main_text_three);
		competiton_main_text_four = (TextView) header.findViewById(R.id.competiton_main_text_four);

		// The header is added before setAdapter, since older ListView versions reject
		// addHeaderView once an adapter is set.
		competition_list.addHeaderView(header);
		competition_list.setAdapter(adapter);
		competition_list.setPullLoadEnable(true);
		competition_list.setPullRefreshEnable(true);
		// Refresh resets page to 1 so showMatchs replaces the list; load more increments page so
		// showMatchs appends to it.
		competition_list.setXListViewListener(new BaseListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// 下拉
				page = 1;
				first=false;
				getData();
			}

			@Override
			public void onLoadMore() {
				// 上拉
				page += 1;
				first=false;
				getData();
			}
		});
		// 选择城市
		tv_activity_title_layout.setOnClickListener(this);
		// 选择运动类型
		base_saishi_title_right.setOnClickListener(this);
		// 选择学校
		competition_main_xuanze_school.setOnClickListener(this);

		competiton_main_text_one.setOnClickListener(this);
		competiton_main_text_two.setOnClickListener(this);
		competiton_main_text_three.setOnClickListener(this);
		competiton_main_text_four.setOnClickListener(this);

		// Colours the first tab (status null) and sends the first request.
		changeCompetitionState(1);

	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		switch (v.getId()) {
		case R.id.tv_activity_title_layout:
			in.setClass(this, FightCitySearchActivity.class);
			in.putExtra("type", 1);
			// Request code 1 is handled as the city result in onActivityResult.
			startActivityForResult(in, 1);
			break;

		case R.id.base_saishi_title_right:
			// The dialog gets the current sportNum and is pinned to the top-right corner.
			CompetitionMainTopDialog dialog = new CompetitionMainTopDialog(this, sportNum);
			dialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
			dialog.show();
			break;
		case R.id.competition_main_xuanze_school:
			// 进入选择大学的页面
			in.setClass(this, TeamcollegeSelectActivity.class);
			in.putExtra("cityId", param.getCityId());
			in.putExtra("num", 1);
			// Request code 2 is handled as the school result in onActivityResult.
			startActivityForResult(in, 2);
			break;
		// Tabs map to status values as: one to null (all), two to 1, three to 2, four to 3. For
		// example, tapping tab three sets status 2, and changeCompetitionState(3) highlights that
		// tab and reloads page 1.
		case R.id.competiton_main_text_one:
			param.setStatus(null);
			changeCompetitionState(1);
			break;
		case R.id.competiton_main_text_two:
			param.setStatus(1);
			changeCompetitionState(2);
			break;
		case R.id.competiton_main_text_three:
			param.setStatus(2);
			changeCompetitionState(3);
			break;
		case R.id.competiton_main_text_four:
			param.setStatus(3);
			changeCompetitionState(4);
			break;
		}
	}

	/**
	 * Gives the chosen tab cf44336 text and underline and the other three c889090, then fetches
	 * page 1. A num outside 1 to 4 changes no colours but still fetches.
	 */
	private void changeCompetitionState(int num) {
		page = 1;
		if (num == 1) {
			competiton_main_text_one.setTextColor(getResources().getColor(R.color.cf44336));
			competiton_main_text_two.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_three.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_four.setTextColor(getResources().getColor(R.color.c889090));

			competiton_main_v_one.setBackgroundColor(getResources().getColor(R.color.cf44336));
			competiton_main_v_two.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_three.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_four.setBackgroundColor(getResources().getColor(R.color.c889090));
		} else if (num == 2) {
			competiton_main_text_two.setTextColor(getResources().getColor(R.color.cf44336));
			competiton_main_text_one.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_three.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_four.setTextColor(getResources().getColor(R.color.c889090));

			competiton_main_v_one.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_two.setBackgroundColor(getResources().getColor(R.color.cf44336));
			competiton_main_v_three.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_four.setBackgroundColor(getResources().getColor(R.color.c889090));
		} else if (num == 3) {
			competiton_main_text_three.setTextColor(getResources().getColor(R.color.cf44336));
			competiton_main_text_two.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_one.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_four.setTextColor(getResources().getColor(R.color.c889090));

			competiton_main_v_one.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_two.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_three.setBackgroundColor(getResources().getColor(R.color.cf44336));
			competiton_main_v_four.setBackgroundColor(getResources().getColor(R.color.c889090));
		} else if (num == 4) {
			competiton_main_text_four.setTextColor(getResources().getColor(R.color.cf44336));
			competiton_main_text_two.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_three.setTextColor(getResources().getColor(R.color.c889090));
			competiton_main_text_one.setTextColor(getResources().getColor(R.color.c889090));

			competiton_main_v_one.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_two.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_three.setBackgroundColor(getResources().getColor(R.color.c889090));
			competiton_main_v_four.setBackgroundColor(getResources().getColor(R.color.cf44336));
		}
		getData();
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (isShow) {
			page = 1;
			getData();
			isShow = false;
		}
		if (isCreate) {
			isCreate = false;
			checkVersion();
		}
	}

	/**
	 * 更改运动
	 */
	public void changeSport() {
		// Any sportNum other than 1, 2 or 3 leaves the icon and type as they were but still
		// reloads page 1.
		if (sportNum == 1) {
			base_sport_img.setImageResource(R.drawable.xiaodong_sport_all_blue);
			param.setType(null);
		} else if (sportNum == 2) {
			base_sport_img.setImageResource(R.drawable.xiaodong_sport_lanqiu_blue);
			param.setType(1);
		} else if (sportNum == 3) {
			base_sport_img.setImageResource(R.drawable.xiaodong_sport_zuqiu_blue);
			param.setType(2);
		}
		page = 1;
		getData();
	}

	/**
	 * 展示查询的赛事信息
	 * 
	 * @param reuslt
	 */
	public void showMatchs(CXMatchsResult reuslt) {
		// On page 1, `matchs` becomes the result's own list, so later pages are appended into that
		// list. If page 1 has no data, `matchs` is left as an empty list.
		if (page == 1) {
			matchs.clear();
			if (reuslt.getData() != null) {
				matchs = reuslt.getData();
			}
		} else if (reuslt.getData() != null) {
			matchs.addAll(reuslt.getData());
		}

		// If a later page comes back empty, the shown items stay but page is not decremented. For
		// example, if page 3 returns nothing, the toast shows, the list is unchanged, and the next
		// load more asks for page 4.
		if (reuslt.getData() == null || reuslt.getData().size() == 0) {
			showToast("没有过多赛事");
			if (page == 1) {
				adapter.setMatchs(null);
			}
		} else {
			adapter.setMatchs(matchs);
		}
		// Both indicators are stopped whichever gesture started the request.
		competition_list.stopLoadMore();
		competition_list.stopRefresh();

		// Banners are requested only after a match result arrives, and only until one banner
		// result has been stored.
		if (selectBanners == null) {
			mainController.getSelectBanners(new CBaseParam());
		}
	}

	/**
	 * 请求数据
	 */
	private void getData() {
		// Every request sends rows 10, the current page and all filters held in param.
		param.setRows(rows);
		param.setPage(page);
		mainController.getDate(param,first);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The city screen returns "cityName" and "Code", and a Code of -1 is stored as a null
		// cityId. Picking a city clears the school and status and resets the tabs;
		// changeCompetitionState(1) already fetches page 1, and getData then runs again.
		case 1:
			if (null != data) {
				Bundle b = data.getExtras(); // data为选择城市页面回传的Intent
				tv_activity_title_left.setText(b.getSerializable("cityName").toString());
				param.setCityId(b.getInt("Code"));
				if (param.getCityId() == -1) {
					param.setCityId(null);
				}
				matchs.clear();
				param.setSchoolId(null);
				param.setStatus(null);
				changeCompetitionState(1);
				competition_xuanze_school_tv.setText("选择大学");
				page = 1;
				getData();
			}
			break;
		case 2:
			if (data != null) {
				// A schoolId of 0, which is also the default when the extra is absent, changes
				// nothing. A value of -1 clears the school filter but still shows the returned
				// schoolName, and any other id filters by that school.
				int num = data.getIntExtra("schoolId", 0);
				if (num == 0) {

				} else if (num == -1) {
					param.setSchoolId(null);
					competition_xuanze_school_tv.setText(data.getStringExtra("schoolName"));
					matchs.clear();
					page = 1;
					param.setStatus(null);
					changeCompetitionState(1);
					getData();
				} else {
					param.setSchoolId(num);
					competition_xuanze_school_tv.setText(data.getStringExtra("schoolName"));
					matchs.clear();
					page = 1;
					param.setStatus(null);
					changeCompetitionState(1);
					getData();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 点击返回键之后
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For example, with exitTime 10000, a press at 11500 (1500 ms later) exits, while a press
		// at 12500 (2500 ms later) shows the toast again and resets exitTime. The event is
		// consumed either way.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToast("再次返回退出应用");
				exitTime = System.currentTimeMillis();
			} else {
				settingInfo.setisConflict(false);
				XiaoDongApplication.getInstance().AppExit();
				System.exit(0);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 页面滑动监听器
	class MyListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// With n real banners the pager holds n+2 pages laid out as [copy of last, real ones,
			// copy of first]. Landing on a copy jumps to the matching real page; for example, with
			// 3 banners (size 5), position 0 jumps to 3 and position 4 jumps to 1.
			if (position == 0) {
				int i = banners.size() - 2;
				saishi_xuanchuan_vp.setCurrentItem(i);
			} else if (position == banners.size() - 1) {
				saishi_xuanchuan_vp.setCurrentItem(1);
			}
		}
	};

	public void showSelectBanners(CXMatchSelectBannerResult result) {
		// The result is stored even when it is empty, so showMatchs stops requesting banners; an
		// empty result leaves the pager without an adapter.
		selectBanners = result;
		if (selectBanners.getData() == null || selectBanners.getData().getBanners() == null || selectBanners.getData().getBanners().size() == 0) {

		} else {
			banners = new ArrayList<ImageView>();
			for (int i = 0; i < selectBanners.getData().getBanners().size(); i++) {
				ImageView img = new ImageView(this);
				// Each image URL is URL_FILE_ADDRESS followed by the banner's matchShow, and a tap
				// opens the details screen for that banner's id.
				imageLoader.displayImage(AppData.URL_FILE_ADDRESS + selectBanners.getData().getBanners().get(i).getMatchShow(), img, getCompetitionOptions());
				img.setOnClickListener(new vpItemClick(selectBanners.getData().getBanners().get(i).getId()));
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				banners.add(img);
			}
			// An extra view for the last banner goes at index 0 and one for the first banner at
			// the end; MyListener relies on these two extra positions.
			ImageView img0 = new ImageView(this);
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + selectBanners.getData().getBanners().get(selectBanners.getData().getBanners().size() - 1).getMatchShow(), img0, getCompetitionOptions());
			img0.setOnClickListener(new vpItemClick(selectBanners.getData().getBanners().get(selectBanners.getData().getBanners().size() - 1).getId()));
			img0.setScaleType(ImageView.ScaleType.FIT_XY);
			banners.add(0, img0);
			ImageView imglast = new ImageView(this);
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + selectBanners.getData().getBanners().get(0).getMatchShow(), imglast,
					getCompetitionOptions());
			imglast.setOnClickListener(new vpItemClick(selectBanners.getData().getBanners().get(0).getId()));
			imglast.setScaleType(ImageView.ScaleType.FIT_XY);
			banners.add(imglast);
			// This local adapter shadows the list adapter field.
			CompetitionMainViewPagerAdapter adapter = new CompetitionMainViewPagerAdapter(this, banners);
			saishi_xuanchuan_vp.setAdapter(adapter);
			// Index 1 is the first real banner, because index 0 holds the copy of the last one.
			saishi_xuanchuan_vp.setCurrentItem(1);
			saishi_xuanchuan_vp.setOnPageChangeListener(new MyListener());
		}

	}

	// 轮播的图片的信息
	class vpItemClick implements View.OnClickListener {
		/**
		 * Sent as the "matchId" extra to NewCompetitionDetailsActivity.
		 */
		private int matchId;

		public vpItemClick(int matchId) {
			this.matchId = matchId;
		}

		@Override
		public void onClick(View v) {
			Intent in = new Intent();
			in.setClass(CompetitionMainActivity.this, NewCompetitionDetailsActivity.class);
			in.putExtra("matchId", matchId);
			startActivity(in);
		}
	}

	// 检测版本更新
	private void checkVersion() {
		mainController.getVersionDate(new CDdinfoParam());
	}

	/**
	 * The result is stored globally before any check. An appVersion of 0 does nothing; otherwise
	 * the dialog opens only when the installed versionCode is lower, so an installed 5 against a
	 * server 6 shows it, and 5 against 5 does not.
	 */
	public void showVersionResult(CAppVersionResult cAppVersionResult) {
		// 定义全局静态常量
		StaticConstant.cAppVersionResult = cAppVersionResult;
		if (cAppVersionResult.getAppVersion() == 0) {

		} else {
			try {
				int thisversion = getLocalVersionCode(this);
				if (thisversion < cAppVersionResult.getAppVersion()) {
					VersionCheckDialog dialog = new VersionCheckDialog(this, cAppVersionResult);
					dialog.show();
				}
			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns this package's own versionCode and throws NameNotFoundException if the package
	 * manager cannot find it.
	 */
	public int getLocalVersionCode(Context context) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是当前应用的包名，0表示不带额外标志
		PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		return packInfo.versionCode;
	}

	/**
	 * Stops both list indicators without touching the list contents or the page number.
	 */
	public void removelistPregress() {
		competition_list.stopRefresh();
		competition_list.stopLoadMore();
	}

}
