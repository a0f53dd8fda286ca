/*
 * Shows one competition's details screen: it requests match data through a
 * CompetitionDetailsController, fills views with match info, likes, teams, players and comments,
 * and lets the user collect, like, call, share, sign up and post comments with photos. onResume
 * calls getData while isgetDate is set, and showMatchResult takes a details response, stores it in
 * result and binds the views. The collect and like callbacks then edit that stored result in
 * place, while a successful comment triggers a fresh fetch. Posting runs downloadRun on a worker
 * thread that uploads each path in the static dataList, collects the returned ids, and hands off
 * to mHandler to send the comment.
 */
package com.privania.xiaodongandroid.competition;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.MyScrollViewListView;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailsPersonAdapter;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailsPingLunAdapter;
import com.privania.xiaodongandroid.competition.adapter.CompetitionDetailsTeamAdapter;
import com.privania.xiaodongandroid.competition.apply.CompetitionApplyDetailsActivity;
import com.privania.xiaodongandroid.competition.controller.CompetitionDetailsController;
import com.privania.xiaodongandroid.dialog.ShareDialog;
import com.privania.xiaodongandroid.fight.adapter.FlightWritePingLunAdapter;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.personcenter.CameraActivity;
import com.privania.xiaodongandroid.util.UtilFileManage;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMacthCommentVO;
import privania.vo.base.match.CXMatchCommentAgreeParam;
import privania.vo.base.match.CXMatchDataResult;
import privania.vo.base.match.CXMatchDetailsParam;
import privania.vo.base.match.CXMatchDetailsResult;
import privania.vo.base.match.CXMatchTeamVO;
import privania.vo.base.match.CXMatchUserVO;
import privania.vo.base.match.CXMatchVO;
import privania.vo.base.useInfo.CUserInfoResult;
import privania.vo.base.util.CXCommentORAgreePublic;
import privania.vo.base.util.CXPhotoResult;
import privania.vo.base.util.CXPhotoVO;

public class NewCompetitionDetailsActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {

	/**
	 * Read from the launching intent under "matchId", defaulting to 0, and sent with every fetch,
	 * sign-up, like, collect and comment request.
	 */
	public int matchId;
	public String userName;
	/**
	 * One request object reused for every details fetch: its id is set once in onCreate, and uid
	 * and location are added by getData.
	 */
	private CXMatchDetailsParam param = new CXMatchDetailsParam();
	private CompetitionDetailsController controller = new CompetitionDetailsController(
			this);
	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;
	private ImageView iv_activity_title_right;

	private MyScrollViewListView pinglun_listview;
	private MyScrollViewListView competition_details_person_listview;
	private MyScrollViewListView competition_details_team_listview;

	private ImageView competition_details_zan;
	private TextView competition_details_zan_tv;

	private CompetitionDetailsTeamAdapter teamAdapter;
	private CompetitionDetailsPersonAdapter personAdapter;
	private CompetitionDetailsPingLunAdapter pingLunAdapter;
	private CXMatchVO matchVO;
	private CXPhotoVO photoVO;

	private LinearLayout competition_details_no_commit;
	private LinearLayout competition_details_yes_commit;
	private ImageView competition_details_fenxiang;
	private TextView competition_details_comment_submit;
	/**
	 * Static, so every instance and any other class share this one comment field; its tag holds
	 * the id of a comment being replied to, which mHandler reads to choose a reply over a new
	 * comment.
	 */
	public static EditText competition_details_comment_tv;
	private GridView write_pinglun_photo;
	private ImageView competition_details_commit_add_photo;
	private LinearLayout competition_details_baomingxuzhi;
	private LinearLayout competition_details_bisaiguize;
	private LinearLayout competition_saicheng_layout;
	private RelativeLayout competition_details_saicheng;
	private TextView competition_details_will_baoming;

	private TextView competition_details_more_team;
	private TextView competition_details_more_person;
	private ImageView competition_details_sport_type;

	private TextView match_name;
	private TextView match_zhuban;
	private TextView match_time;
	private TextView match_guige;
	private TextView match_lianxiren;
	private TextView match_location;
	private TextView match_money;
	private TextView competition_details_comment_num;

	private ImageView competition_details_schedule_type;
	private ImageView competition_dis_photo;

	private LinearLayout competition_details_team_layout;
	private LinearLayout competition_details_person_layout;
	private WebView competition_schedule_photo;

	private CXMatchDetailsResult result;
	private FlightWritePingLunAdapter photoAdapter;
	/**
	 * Static list of local image paths waiting to be uploaded with the next comment; setPicToView
	 * appends to it, opening the input bar clears it, and downloadRun uploads each entry in order.
	 */
	public static List<String> dataList = new ArrayList<String>();

	private ImageView red_phone;
	private TextView match_phone_number;

	/**
	 * Shared by the like, unlike and comment requests; showInteract reads its type to tell a like
	 * ("1") from a comment, so whichever request last set the type decides that branch.
	 */
	private CXMatchCommentAgreeParam commentAgreeParam = new CXMatchCommentAgreeParam();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No fetch happens here; the first onResume loads the data because isgetDate starts out
		// true.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details_new);
		matchId = getIntent().getIntExtra("matchId", 0);
		param.setId(matchId);
		initView();
	}

	/**
	 * Walks the view tree from the given view: each non-EditText view gets a touch listener that
	 * hides the keyboard and returns false, so the touch still reaches the view's own handlers.
	 * When the given view is an EditText, the comment field is focused and the keyboard shown
	 * instead, whichever EditText was passed, and the photo grid is hidden.
	 */
	public void setupUI(View view) {
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideSoftKeyboard(NewCompetitionDetailsActivity.this);
					return false;
				}
			});
			if (view instanceof ViewGroup) {
				// Recurses into every child, so a click on a layout installs the keyboard-hiding
				// listener on its whole subtree.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					View innerView = ((ViewGroup) view).getChildAt(i);
					setupUI(innerView);
				}
			}
		} else {
			// Focusability must be restored here because adding a photo turns it off on this
			// field.
			competition_details_comment_tv.setFocusable(true);
			competition_details_comment_tv.setFocusableInTouchMode(true);
			competition_details_comment_tv.requestFocus();
			showSoftKeyboard(this, competition_details_comment_tv);
			write_pinglun_photo.setVisibility(View.GONE);
		}

	}

	/**
	 * Looks up the body views; initView must call this before it attaches listeners to them.
	 */
	private void initViewNew() {
		competition_details_zan_tv = (TextView) findViewById(R.id.competition_details_zan_tv);
		pinglun_listview = (MyScrollViewListView) findViewById(R.id.pinglun_listview);
		competition_details_person_listview = (MyScrollViewListView) findViewById(R.id.competition_details_person_listview);
		competition_details_team_listview = (MyScrollViewListView) findViewById(R.id.competition_details_team_listview);

		competition_details_no_commit = (LinearLayout) findViewById(R.id.competition_details_no_commit);
		competition_details_yes_commit = (LinearLayout) findViewById(R.id.competition_details_yes_commit);
		competition_details_fenxiang = (ImageView) findViewById(R.id.competition_details_fenxiang);
		competition_details_comment_submit = (TextView) findViewById(R.id.competition_details_comment_submit);
		competition_details_comment_tv = (EditText) findViewById(R.id.competition_details_comment_tv);
		write_pinglun_photo = (GridView) findViewById(R.id.write_pinglun_photo);
		competition_details_commit_add_photo = (ImageView) findViewById(R.id.competition_details_commit_add_photo);
		competition_details_baomingxuzhi = (LinearLayout) findViewById(R.id.competition_details_baomingxuzhi);
		competition_details_bisaiguize = (LinearLayout) findViewById(R.id.competition_details_bisaiguize);
		competition_saicheng_layout = (LinearLayout) findViewById(R.id.competition_saicheng_layout);
		competition_details_saicheng = (RelativeLayout) findViewById(R.id.competition_details_saicheng);
		competition_details_will_baoming = (TextView) findViewById(R.id.competition_details_will_baoming);
		competition_details_more_team = (TextView) findViewById(R.id.competition_details_more_team);
		competition_details_more_person = (TextView) findViewById(R.id.competition_details_more_person);
		competition_details_sport_type = (ImageView) findViewById(R.id.competition_details_sport_type);

		match_name = (TextView) findViewById(R.id.match_name);
		match_zhuban = (TextView) findViewById(R.id.match_zhuban);
		match_time = (TextView) findViewById(R.id.match_time);
		match_guige = (TextView) findViewById(R.id.match_guige);
		match_lianxiren = (TextView) findViewById(R.id.match_lianxiren);
		match_location = (TextView) findViewById(R.id.match_location);
		match_money = (TextView) findViewById(R.id.match_money);
		competition_details_comment_num = (TextView) findViewById(R.id.competition_details_comment_num);

		competition_details_schedule_type = (ImageView) findViewById(R.id.competition_details_schedule_type);
		competition_dis_photo = (ImageView) findViewById(R.id.competition_dis_photo);

		competition_details_team_layout = (LinearLayout) findViewById(R.id.competition_details_team_layout);
		competition_details_person_layout = (LinearLayout) findViewById(R.id.competition_details_person_layout);
		competition_schedule_photo = (WebView) findViewById(R.id.competition_schedule_photo);
		// Lets the user zoom the schedule HTML that bindingMacth loads into this WebView.
		competition_schedule_photo.getSettings().setSupportZoom(true);

		competition_details_zan = (ImageView) findViewById(R.id.competition_details_zan);
	}

	public LinearLayout competition_bottom;
	public RelativeLayout commit_et_layout;

	/**
	 * Until a response arrives, the title shows the not-collected icon and the collect state comes
	 * only from result.
	 */
	private void initView() {
		competition_bottom = (LinearLayout) findViewById(R.id.competition_bottom);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("赛事详情");
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_right = (ImageView) findViewById(R.id.iv_activity_title_right);
		iv_activity_title_right.setVisibility(View.VISIBLE);
		iv_activity_title_right
				.setImageResource(R.drawable.compeitition_details_shoucang_no);
		red_phone = (ImageView) findViewById(R.id.red_phone);
		match_phone_number = (TextView) findViewById(R.id.match_phone_number);
		commit_et_layout = (RelativeLayout) findViewById(R.id.commit_et_layout);

		initViewNew();

		competition_details_comment_tv
				.setHintTextColor(getResources().getColor(R.color.ca7a7a7));

		iv_activity_title_left.setOnClickListener(this);

		commit_et_layout.setOnClickListener(this);
		competition_details_fenxiang.setOnClickListener(this);
		competition_details_comment_submit.setOnClickListener(this);
		red_phone.setOnClickListener(this);
		competition_details_commit_add_photo.setOnClickListener(this);
		competition_details_comment_tv.setOnClickListener(this);
		competition_details_baomingxuzhi.setOnClickListener(this);
		competition_details_bisaiguize.setOnClickListener(this);
		competition_details_saicheng.setOnClickListener(this);
		competition_details_will_baoming.setOnClickListener(this);
		iv_activity_title_right.setOnClickListener(this);
		competition_details_more_team.setOnClickListener(this);
		competition_details_more_person.setOnClickListener(this);

		competition_details_zan.setOnClickListener(this);
		competition_details_zan_tv.setOnClickListener(this);
	}

	/**
	 * 绑定列表模块的数据适配器
	 */
	private void bindingAdapter(List<CXMatchTeamVO> _teamList,
			List<CXMatchUserVO> _personList,
			List<CXMacthCommentVO> _pingLunList) {
		// Builds new adapters on every bind, so showMatchResult has to call setTeams and
		// setPersons after this, on the new objects.
		teamAdapter = new CompetitionDetailsTeamAdapter(this, _teamList);
		personAdapter = new CompetitionDetailsPersonAdapter(this, _personList);
		pingLunAdapter = new CompetitionDetailsPingLunAdapter(this, _pingLunList);
		competition_details_person_listview.setAdapter(personAdapter);
		competition_details_team_listview.setAdapter(teamAdapter);
		pinglun_listview.setAdapter(pingLunAdapter);
	}

	/**
	 * Kept from the last response that had a non-empty list; passed whole to the "more" pages and
	 * changed in place by the reward callbacks.
	 */
	private List<CXMatchTeamVO> matchTeamVOList;
	private List<CXMatchUserVO> matchUserVOList;
	@Override
	public void onClick(View v) {
		// Runs the keyboard setup on the clicked view first, so tapping the comment field opens
		// the keyboard through setupUI.
		setupUI(findViewById(v.getId()));
		Intent in = new Intent();
		switch (v.getId()) {
		case R.id.competition_details_baomingxuzhi:
			in.setClass(this, CompetitionOtherInfoActivity.class);
			in.putExtra("title", "报名须知");
			in.putExtra("competitionName", "赛事名称或者分组信息");
			in.putExtra("type", "notice");
			in.putExtra("matchId", matchId);
			startActivity(in);
			break;
		case R.id.competition_details_bisaiguize:
			in.setClass(this, CompetitionOtherInfoActivity.class);
			in.putExtra("title", "比赛规则");
			in.putExtra("competitionName", "上海交通大学联谊赛");
			in.putExtra("type", "rule");
			in.putExtra("matchId", matchId);
			startActivity(in);
			break;
		case R.id.red_phone:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认要拨打电话吗？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String phonenumber = match_phone_number.getText()
									.toString();
							if (!phonenumber.equals("")) {
								Intent intentone = new Intent(
										"android.intent.action.CALL",
										Uri.parse("tel:" + phonenumber));
								startActivity(intentone);
							}
						}

					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.create().show();
			break;
		case R.id.competition_details_will_baoming:
			// Set before leaving so that onResume reloads the data on return, picking up a new
			// sign-up or login.
			isgetDate = true;
			// USER_ID of -1 means nobody is logged in; the user is sent to LoginActivity and
			// nothing else in this branch runs.
			if (StaticConstant.USER_ID == -1) {
				in.setClass(this, LoginActivity.class);
				startActivity(in);
				break;
			}
			// The button label picks the target page: bindingMacth sets it to 已报名 or 截止报名, and any
			// label other than 我要报名 opens the apply-details page.
			if (competition_details_will_baoming.getText().toString()
					.equals("我要报名")) {
				in.setClass(this, CompetitionSingUpActivity.class);
				in.putExtra("matchId", matchId);
				// Userlimit holds a "min-max" pair, for example "5-12" gives minNum 5 and maxNum
				// 12.
				in.putExtra("minNum",
						Integer.valueOf(matchVO.getUserlimit().split("-")[0]));
				in.putExtra("maxNum",
						Integer.valueOf(matchVO.getUserlimit().split("-")[1]));
				in.putExtra("matchName", matchVO.getName());
				in.putExtra("matchType", matchVO.getType());
				startActivity(in);
			} else {
				in.setClass(this, CompetitionApplyDetailsActivity.class);
				in.putExtra("matchId", matchId);
				in.putExtra("minNum",
						Integer.valueOf(matchVO.getUserlimit().split("-")[0]));
				in.putExtra("maxNum",
						Integer.valueOf(matchVO.getUserlimit().split("-")[1]));
				in.putExtra("matchName", matchVO.getName());
				// True once the registration deadline, in epoch milliseconds, is earlier than now.
				in.putExtra(
						"isAbort",
						result.getData().getMatch().getRegistrationdeadline() < System
								.currentTimeMillis() ? true : false);
				in.putExtra("matchShow", result.getData().getMatchShow()
						.getPath());
				startActivity(in);
			}
			break;
		case R.id.competition_details_more_team:// 更多队伍
			in.setClass(this, CompetitionDetailsMoreTeamsActivity.class);
			// The cast relies on the stored list being serializable; the list may be null if no
			// response has had teams.
			in.putExtra("matchTeamVOList", (Serializable) matchTeamVOList);
			in.putExtra("matchStatus", result.getData().getMatch().getMatchStatus());
			isgetDate = true;
			startActivity(in);
			break;
		case R.id.competition_details_more_person:// 更多个人
			in.setClass(this, CompetitionDetailsPersonActivity.class);
			in.putExtra("matchUserVOList", (Serializable) matchUserVOList);
			isgetDate = true;
			startActivity(in);
			break;
		case R.id.competition_details_saicheng:// 赛程
			in.setClass(this, CompetitionScheduleActivity.class);
			in.putExtra("matchId", matchId);
			startActivity(in);
			break;
		case R.id.competition_details_zan_tv: // 显示点赞的全部集合
			in.setClass(this, CompetitionDetailPraiseListActivity.class);
			in.putExtra("praiseList",
					(Serializable) result.getData().getPraiseList());
			in.putExtra("matchName", result.getData().getMatch().getName());
			in.putExtra("sportType", result.getData().getMatch().getType());
			startActivity(in);
			break;
		case R.id.competition_details_fenxiang:
			ShareDialog shareDialog = new ShareDialog(this, "点击下载校动官方APP—加入到"
					+ matchVO.getName() + "的赛事中来吧!()", matchId);
			shareDialog.show();
			break;
		case R.id.competition_details_zan:
			if (StaticConstant.USER_ID == -1) {
				in.setClass(this, LoginActivity.class);
				startActivity(in);
				isgetDate = true;
				break;
			}
			// An isAgree of 1 means this user has already liked the match, so the tap cancels; any
			// other value sends a like with type "1", which showInteract recognises.
			if (result.getData().getIsAgree() != 1) {
				commentAgreeParam.setMatchId(matchId);
				commentAgreeParam.setUserId(StaticConstant.USER_ID);
				commentAgreeParam.setType("1");
				controller.addInteract(commentAgreeParam);
			} else {
				commentAgreeParam.setMatchId(matchId);
				commentAgreeParam.setUserId(StaticConstant.USER_ID);
				controller.cancelAgree(commentAgreeParam);
			}
			break;
		case R.id.commit_et_layout:
			if (StaticConstant.USER_ID == -1) {
				in.setClass(this, LoginActivity.class);
				startActivity(in);
				break;
			}
			// Swaps the bottom bar for the input bar and resets any photos and text left from an
			// earlier draft; photoAdapter is created in onResume, which has run before any click.
			competition_details_no_commit.setVisibility(View.GONE);
			competition_details_yes_commit.setVisibility(View.VISIBLE);
			dataList.clear();
			photoAdapter.setPhotoLis(dataList);
			competition_details_comment_tv.setText("");
			competition_details_comment_tv.setFocusable(true);
			competition_details_comment_tv.setFocusableInTouchMode(true);
			competition_details_comment_tv.requestFocus();
			// 设置软键盘弹出
			InputMethodManager inputManager = (InputMethodManager) competition_details_comment_tv
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(competition_details_comment_tv, 0);
			break;
		case R.id.competition_details_commit_add_photo:
			// Toggles the photo grid; while it is shown, the comment field stops taking focus and
			// the keyboard is hidden so the grid has room.
			if (write_pinglun_photo.getVisibility() == View.VISIBLE) {
				write_pinglun_photo.setVisibility(View.GONE);
			} else {
				competition_details_comment_tv.setFocusable(false);
				View view2 = this.getWindow().peekDecorView();
				if (view2 != null) {
					InputMethodManager inputmanger = (InputMethodManager) this
							.getSystemService(INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view2.getWindowToken(),
							0);
				}
				write_pinglun_photo.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.competition_details_comment_submit:
			// A comment needs text or at least one photo; otherwise nothing is sent.
			if (competition_details_comment_tv.getText().toString().equals("")
					&& dataList.size() == 0) {
				showToast("无发布内容");
			} else {
				// Uploads happen off the main thread; the progress dialog is removed by mHandler
				// on success or by the failure runnable in downloadRun.
				new Thread(downloadRun).start();
				this.showProgressDialog(false);
				Toast.makeText(this, "已经开始发布", 100).show();
			}
			// The input bar collapses in both cases, but the text stays in the field, since the
			// message is read later in mHandler.
			competition_details_no_commit.setVisibility(View.VISIBLE);
			competition_details_yes_commit.setVisibility(View.GONE);
			write_pinglun_photo.setVisibility(View.GONE);
			View view = this.getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			break;
		case R.id.iv_activity_title_left:
			hideSoftKeyboard(this);
			finish();
			break;
		case R.id.iv_activity_title_right:
			if (StaticConstant.USER_ID == -1) {
				in.setClass(this, LoginActivity.class);
				startActivity(in);
				isgetDate = true;
				break;
			}
			// A fresh param that shadows the field, so the collect request carries only user id
			// and match id, not the location or uid of the fetch param.
			CXMatchDetailsParam param = new CXMatchDetailsParam();
			// getIsCollect is compared with equals(1), so 1 means collected and any other value,
			// null excluded, means not collected.
			if (!result.getData().getIsCollect().equals(1)) {
				param.setUserId(StaticConstant.USER_ID);
				param.setMatchId(matchId);
				controller.addcollect(param);
			} else {
				param.setUserId(StaticConstant.USER_ID);
				param.setMatchId(matchId);
				controller.deletecollect(param);
			}
			break;
		}
	}

	/**
	 * Tells onResume whether to refetch; true at start and set again before leaving for pages that
	 * may change the data, then cleared once the fetch is sent.
	 */
	public boolean isgetDate = true;

	@Override
	protected void onResume() {
		super.onResume();
		if (isgetDate) {
			getData();
			isgetDate = false;
		}
		// A new photo adapter is bound on every resume so the grid reflects the current contents
		// of the static dataList.
		photoAdapter = new FlightWritePingLunAdapter(this, dataList);
		write_pinglun_photo.setAdapter(photoAdapter);
	}

	/**
	 * Adds the user id only when logged in, and looks the location up once: appLocation is cached
	 * and param keeps its coordinates on later calls.
	 */
	public void getData() {
		if (StaticConstant.USER_ID != -1)
			param.setUid(StaticConstant.USER_ID);
		if (appLocation == null) {
			appLocation = getLocation();
			param.setLongitude((Double) appLocation.get("longitude"));
			param.setLatitude((Double) appLocation.get("latitude"));
		}
		controller.getDate(param);
	}
	
	
	private Uri imageuri;
	private Bitmap cameraBitmap;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 1 refreshes the grid whatever the result code, recreating dataList if it is
		// null.
		case 1:
			if (dataList == null)
				dataList = new ArrayList<String>();
			photoAdapter.setPhotoLis(dataList);
			break;
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2: // 相机
				// Camera results are read from the external storage root plus
				// CameraActivity.filename, then sent on to cropping.
				File temp = new File(
						Environment.getExternalStorageDirectory()
								+ CameraActivity.filename);
				startPhotoZoom(Uri.fromFile(temp));
				break;
			case 3: // 剪切
				// imageuri was stored by startPhotoZoom; the crop writes back to that same uri, so
				// it now holds the cropped image.
				if (imageuri != null)
					setPicToView(imageuri);

				break;
			}
		}
	}

	/**
	 * Cached map with "longitude" and "latitude" as Double values; null until the first getData.
	 */
	private Map<String, Object> appLocation;
	

	/**
	 * Decodes the cropped image, appends CameraActivity.filename to dataList, and rewrites that
	 * path as a quality-100 JPEG. The grid is refreshed in the finally block, even if the write
	 * failed. Nothing is added when external storage is not mounted.
	 */
	private void setPicToView(Uri imUri) {
		try {

			if (imUri != null)
				cameraBitmap = decodeUriAsBitmap(imUri);
			try {
				if (cameraBitmap == null) {
					showToast("图片选择异常，请选择图库中的图片！");
					return;
				}
			} catch (Exception e) {
				if (cameraBitmap == null) {
					showToast("图片选择异常，请选择图库中的图片！");
					return;
				}
			}
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				dataList.add(CameraActivity.filename);
				String fileName = CameraActivity.filename;
				File file = new File(fileName);
				if (file.exists()) {
					file.delete();
				}
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(fileName);
					cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						if (out != null) {
							out.flush();
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					photoAdapter.setPhotoLis(dataList);
				}
			}
		} finally {

		}
	}

	/**
	 * 解析URI 得到可用的Bitmap对象
	 */
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		// Returns null when the uri cannot be opened or the stream does not decode to an image;
		// setPicToView shows a toast in that case.
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = getContentResolver().openInputStream(imUri);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bitmap = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * @功能描述: 将相机返回结果剪切为1:1的图片
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Remembered for onActivityResult case 3, since the crop result comes back through the
		// same uri.
		imageuri = uri;
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png*");
		intent.putExtra("crop", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// Asks the crop activity for a square 204 by 204 image written to the input uri rather
		// than returned in the intent, under request code 3.
		intent.putExtra("outputX", 204);
		intent.putExtra("outputY", 204);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, 3);
	}

	/**
	 * Takes a details response: a null data part is ignored, a null match shows a toast and closes
	 * the screen, and otherwise result is stored before binding, because the click handlers and
	 * the collect and like callbacks read it later.
	 */
	public void showMatchResult(CXMatchDetailsResult reuslt) {
		if (reuslt.getData() != null) {
			matchVO = reuslt.getData().getMatch();
			if(matchVO==null){
				showToast("获取赛事失败");
				this.finish();
			}
			photoVO = reuslt.getData().getMatchShow();
			this.result = reuslt;
			CXMatchDataResult result = reuslt.getData();
			if (matchVO == null) {
				showToast("赛事信息获取失败！");
				finish();
			} else {
				bindingMacth(matchVO, photoVO, result);
				if (reuslt.getData().getIsCollect().equals(1)) {
					iv_activity_title_right
							.setImageResource(R.drawable.compeitition_details_shoucang);
				} else {
					iv_activity_title_right
							.setImageResource(R.drawable.compeitition_details_shoucang_no);
				}
				// Lists are replaced only when the response has entries, so an empty reply leaves
				// the previous team and person lists in place.
				if (reuslt.getData().getMatchTeams() != null
						&& reuslt.getData().getMatchTeams().size() > 0) {
					matchTeamVOList = reuslt.getData().getMatchTeams();
					teamAdapter.setTeams(reuslt.getData().getMatchTeams(), reuslt.getData().getMatch().getMatchStatus());
				}
				if (reuslt.getData().getMatchUsers() != null
						&& reuslt.getData().getMatchUsers().size() > 0) {
					matchUserVOList = reuslt.getData().getMatchUsers();
					personAdapter.setPersons(matchUserVOList);
				}
			}
		}
	}

	/**
	 * 绑定赛事信息,图像
	 * 
	 * @param match
	 * @param photo
	 */
	private void bindingMacth(CXMatchVO match, CXPhotoVO photo,
			CXMatchDataResult result) {
		// Type "1" gets the basketball icon; every other type gets the football icon.
		if (match.getType().equals("1")) {
			competition_details_sport_type
					.setImageResource(R.drawable.xiaodong_sport_lanqiu_blue);
			competition_details_schedule_type
					.setImageResource(R.drawable.xiaodong_sport_lanqiu_blue);
		} else {
			competition_details_sport_type
					.setImageResource(R.drawable.xiaodong_sport_zuqiu_blue);
			competition_details_schedule_type
					.setImageResource(R.drawable.xiaodong_sport_zuqiu_blue);
		}
		match_name.setText(match.getName());
		match_zhuban.setText(match.getSponsor());
		// Starttime is parsed as a Long count of milliseconds and formatted with the given date
		// pattern.
		match_time.setText(longChangeDateByFormt(
				Long.valueOf(match.getStarttime()), "yyyy-MM-dd HH:mm:ss"));
		// Team size shown is the upper bound of userlimit, for example "5-12" shows 12人一队.
		match_guige.setText(new StringBuilder().append(
				match.getUserlimit().split("-")[1]).append("人一队").toString());
		match_phone_number.setText(match.getPhone());
		match_lianxiren.setText(match.getLinkman());
		match_location.setText(match.getSite());
		match_money.setText(match.getEntryfee().toString());
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + photo.getPath(),
				competition_dis_photo, getCompetitionOptions());

		if (result.getIsAgree() == 1) {
			competition_details_zan
					.setImageResource(R.drawable.competition_details_zan_yes);
		} else {
			competition_details_zan
					.setImageResource(R.drawable.competition_details_zan_no);
		}

		// Before the deadline the team and player lists stay hidden and only a prior sign-up
		// changes the label. After it, the label becomes 截止报名 and turns gray, stays enabled only
		// for users who signed up so they can still see their entry, and both lists show only when
		// there are teams.
		if (match.getRegistrationdeadline() > System.currentTimeMillis()) {
			competition_details_team_layout.setVisibility(View.GONE);
			competition_details_person_layout.setVisibility(View.GONE);
			if (result.getIsSignUp() >= 1) {
				competition_details_will_baoming.setText("已报名");
			}
		} else {
			if (result.getIsSignUp() < 1) {
				competition_details_will_baoming.setEnabled(false);
			}
			competition_details_will_baoming.setText("截止报名");
			if (result.getMatchTeams() == null
					|| result.getMatchTeams().size() == 0) {
				competition_details_team_layout.setVisibility(View.GONE);
				competition_details_person_layout.setVisibility(View.GONE);
			} else {
				competition_details_team_layout.setVisibility(View.VISIBLE);
				competition_details_person_layout.setVisibility(View.VISIBLE);
			}
			competition_details_will_baoming.setTextColor(getResources()
					.getColor(R.color.white));
			competition_details_will_baoming
					.setBackgroundResource(R.drawable.competition_details_will_baoming_gray);
		}
		// An empty schedule string hides the schedule section; otherwise the HTML is loaded
		// directly, with no base URL.
		if (result.getMatch().getSchedule().equals("")) {
			competition_saicheng_layout.setVisibility(View.GONE);
		} else {
			competition_saicheng_layout.setVisibility(View.VISIBLE);
			competition_schedule_photo.getSettings().setDefaultTextEncodingName(
					"utf-8");
			competition_schedule_photo.loadDataWithBaseURL(null,
					result.getMatch().getSchedule(), "text/html", "UTF-8", null);
		}

		// Builds fresh adapters from the same response; showMatchResult then gives the team
		// adapter the match status.
		bindingAssist(result.getAgree());
		bindingAdapter(result.getMatchTeams(), result.getMatchUsers(),
				result.getComments());
		if (result.getComments() == null) {
			competition_details_comment_num.setText("已有0条评论");
		} else {
			competition_details_comment_num.setText("已有"
					+ result.getComments().size() + "条评论");
		}

	}

	/**
	 * @功能描述: 绑定点赞的信息
	 * @param agrees
	 */
	private void bindingAssist(List<CXCommentORAgreePublic> agrees) {
		// With no likes the label is disabled, so tapping it cannot open the praise list.
		if (agrees == null || agrees.size() == 0) {
			competition_details_zan_tv.setText("暂时无人赞");
			competition_details_zan_tv.setEnabled(false);
			return;
		} else {
			competition_details_zan_tv.setEnabled(true);
		}
		String agreeStr = "";
		// Joins at most the first two names with 、 and appends the total, for example [A, B, C]
		// gives A、B等3人赞过.
		for (int i = 0; i < agrees.size() && i < 2; i++) {
			if (i == 0) {
				agreeStr += agrees.get(i).getUserName();
			} else {
				agreeStr += "、" + agrees.get(i).getUserName();
			}
		}
		String agreesStr = agreeStr + "等" + agrees.size() + "人赞过";

		SpannableStringBuilder style = new SpannableStringBuilder(agreesStr);
		// agreeStr is the prefix of agreesStr, so fstart is 0 and the blue span covers just the
		// names, A、B in the example.
		int fstart = agreesStr.indexOf(agreeStr);
		int fend = fstart + agreeStr.length();
		style.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.c007afe)), fstart, fend,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		competition_details_zan_tv.setText(style);
	}

	/**
	 * @功能描述: 添加收藏成功
	 */
	public void addCollectResult() {
		showToast("添加收藏成功");
		iv_activity_title_right
				.setImageResource(R.drawable.compeitition_details_shoucang);
		// Updates the stored result so the next tap on the title icon sends a delete instead of
		// another add.
		result.getData().setIsCollect(1);
	}

	/**
	 * @功能描述: 取消收藏成功
	 */
	public void deleteCollectResult() {
		showToast("取消收藏成功");
		iv_activity_title_right
				.setImageResource(R.drawable.compeitition_details_shoucang_no);
		result.getData().setIsCollect(0);
	}

	/**
	 * @功能描述: 点赞 或评论成功
	 */
	public void showInteract() {
		// Relies on the type set before the request: "1" comes from the like branch of onClick,
		// while mHandler sets "2" or "3" for comments.
		if (commentAgreeParam.getType().equals("1")) {// 点赞
			result.getData().setIsAgree(1);
			this.showToast("赞成功");
			CXCommentORAgreePublic agreePublic = new CXCommentORAgreePublic();
			agreePublic.setUserId(StaticConstant.USER_ID);
			agreePublic.setMatchId(matchId);
			agreePublic.setUserName(StaticConstant.cLoginResult.getData()
					.getUser().getNickName());
			// The current user goes to the front of both lists, so the label then starts with that
			// user's name, for example Me、A等3人赞过.
			result.getData().getAgree().add(0, agreePublic);
			competition_details_zan
					.setImageResource(R.drawable.competition_details_zan_yes);
			bindingAssist(result.getData().getAgree());
			// Copies the login result's path onto the user object before it is added to the praise
			// list.
			StaticConstant.cLoginResult.getData().getUser()
					.setPath(StaticConstant.cLoginResult.getData().getPath());
			result.getData().getPraiseList()
					.add(0, StaticConstant.cLoginResult.getData().getUser());
		} else {// 评论
			showToast("评论成功");
			// Comments are not added locally; a full refetch brings in the new comment and count.
			getData();
		}
	}

	/**
	 * @功能描述: 取消点赞成功
	 */
	public void cancelAgreeResult() {
		showToast("取消赞成功");
		competition_details_zan
				.setImageResource(R.drawable.competition_details_zan_no);
		// Any value other than 1 reads as not liked in onClick and bindingAssist.
		result.getData().setIsAgree(-1);
		// Compares user ids as strings, for example 42 matches "42".
		for (int i = 0; i < result.getData().getPraiseList().size(); i++) {
			if (result.getData().getPraiseList().get(i).getUserId().toString()
					.equals(String.valueOf(StaticConstant.USER_ID))) {
				result.getData().getPraiseList().remove(i);
			}
		}
		for (int i = 0; i < result.getData().getAgree().size(); i++) {
			if (result.getData().getAgree().get(i).getUserId().toString()
					.equals(String.valueOf(StaticConstant.USER_ID))) {
				result.getData().getAgree().remove(i);
			}
		}
		bindingAssist(result.getData().getAgree());
	}

	/**
	 * @功能描述: 压缩并上传评论图片
	 * @param path
	 * @return
	 * @throws ClientProtocolException
	 * @throws Exception
	 */

	@SuppressLint("NewApi")
	private String uploadFile(String path) throws ClientProtocolException,
			Exception {
		// Compresses the image to a fixed temporary path, posts it as multipart with the base
		// "param" JSON and a "type" part, and on HTTP 200 appends the returned photo id to ids.
		// Other status codes add nothing and throw nothing. The returned string is always empty;
		// results reach the caller only through ids.
		HttpResponse httpResponse = null;
		// The compressed copy always goes to the same file, so uploads must run one after another,
		// as downloadRun does.
		path = yaSuoImg(path);
		HttpPost post = new HttpPost(
				StaticConstant.UrlMap.get("SDS_COMMON_IMG_UPLOAD"));
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE); // 设置浏览器兼容模式
		Map<String, String> param = new HashMap<String, String>();
		param.put("param",
				UtilGsonTransform.toJSON(new CBaseParam(StaticConstant
						.getBaseInfo(this))));
		param.put("type", "MATCH_SHOW");
		if (param != null && !param.isEmpty()) {
			for (Map.Entry<String, String> entry : param.entrySet()) {
				// 给实体添加参数
				entity.addPart(entry.getKey(),
						new StringBody(entry.getValue()));
			}
		}
		File file = new File(path);
		// The file part is added only when the compressed file exists; the string parts are sent
		// either way.
		if (file != null && file.exists())
			entity.addPart("file", new FileBody(file)); // 添加上传文件
		HttpClient httpClient = new DefaultHttpClient();
		post.setEntity(entity);
		httpResponse = httpClient.execute(post);
		int stateCode = httpResponse.getStatusLine().getStatusCode();
		StringBuffer sb = new StringBuffer();
		if (stateCode == 200) {
			HttpEntity responseEntity = httpResponse.getEntity();
			InputStream is = responseEntity.getContent();
			String results = changeInputStream2String(is);
			JSONObject jsonobj = new JSONObject(results);
			String data = jsonobj.toString();
			CXPhotoResult baseResult = (CXPhotoResult) UtilGsonTransform.fromJson(data,
					CXPhotoResult.class);
			ids.add(baseResult.getData().getId());
			// The raw response is also written to the SD data directory under the CUserInfoResult
			// class name.
			UtilFileManage.writeSDData(AppData.filePath, CUserInfoResult.class
					.getName(), results);
		}
		post.abort();
		return sb.toString();
	}

	/**
	 * Re-encodes the image as a quality-40 JPEG at a fixed path in the 赛事评论 folder under
	 * AppData.path, deleting any earlier copy first, and returns that path. mkdir creates only
	 * that last folder, so AppData.path must already exist.
	 */
	private String yaSuoImg(String path) {

		String temp = AppData.path + "赛事评论/" + "competition.jpg";
		File fileDir = new File(AppData.path + "赛事评论");
		if (!fileDir.exists()) {
			fileDir.mkdir();
		}
		File file = new File(temp);
		if (file.exists()) {
			file.delete();
		}
		Bitmap photo = BitmapFactory.decodeFile(path);
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
			if (photo.compress(Bitmap.CompressFormat.JPEG, 40, fOut)) {
				fOut.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}

	/**
	 * @功能描述: 获取网络返回数据
	 * @param inputStream
	 * @return
	 */
	private static String changeInputStream2String(InputStream inputStream) {

		// Copies the stream in 12 KiB chunks, closes it, and decodes the bytes with the platform
		// default charset.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {
			byte[] buffer = new byte[12 * 1024];

			int len;

			while ((len = inputStream.read(buffer)) != -1) {

				outputStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}
		return new String(outputStream.toByteArray());
	}

	/**
	 * Ids of photos uploaded for the current comment; cleared at the start of each run and sent
	 * with the comment by mHandler.
	 */
	private List<Integer> ids = new ArrayList<Integer>();

	/**
	 * Worker-thread task for posting: uploads every path in dataList in order, then sends message
	 * 100 to mHandler. With no photos, it goes straight to the message. The first exception stops
	 * the loop and posts the failure toast to the main thread instead.
	 */
	Runnable downloadRun = new Runnable() {

		@Override
		public void run() {
			try {
				ids.clear();
				for (int i = 0; i < dataList.size(); i++) {
					uploadFile(dataList.get(i));
				}
				mHandler.sendEmptyMessage(100);
			} catch (Exception e) {
				e.printStackTrace();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						removeProgressDialog();
						showToast("发布失败");
					}
				});
			}

		}
	};

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Handled on the thread that created the activity. A fresh param with type "2", or "3"
			// with topId for a reply when the field holds a comment's id as its tag (then cleared, and
			// the hint set back), sends showInteract down the comment branch. The message text is
			// read at this moment, not when submit was tapped.
			if (msg.what == 100) {
				if (dataList.size() > 0) {
					showToast("图片上传成功。开始发布评论。。。");
				}
				removeProgressDialog();
				commentAgreeParam = new CXMatchCommentAgreeParam();
				commentAgreeParam.setMatchId(matchId);
				commentAgreeParam.setUserId(StaticConstant.USER_ID);
				Integer topId = (Integer) competition_details_comment_tv.getTag();
				commentAgreeParam.setType(topId == null ? "2" : "3");
				commentAgreeParam.setTopId(topId);
				competition_details_comment_tv.setTag(null);
				competition_details_comment_tv.setHint(R.string.competition_comment_hint);
				commentAgreeParam.setMessage(competition_details_comment_tv
						.getText().toString());
				commentAgreeParam.setIds(ids);
				commentAgreeParam.setCreateuser(String
						.valueOf(StaticConstant.USER_ID));
				controller.addInteract(commentAgreeParam);
			}
		}
	};

	/**
	 * On success, marks the rewarded team as admired and adds one to its count, then rebinds a new
	 * adapter so the list redraws; a failed result leaves everything unchanged.
	 */
	public void rewardTeamResult(CBaseResult result, Integer rewordId) {
		if(result.isStatus()){
			for (int i = 0; i < matchTeamVOList.size(); i++) {
				if(rewordId.equals(matchTeamVOList.get(i).getId())){
					matchTeamVOList.get(i).setIsAdmire(1);
					matchTeamVOList.get(i).setAdmireNum(matchTeamVOList.get(i).getAdmireNum()+1);
				}
			}
			teamAdapter = new CompetitionDetailsTeamAdapter(this, matchTeamVOList);
			competition_details_team_listview.setAdapter(teamAdapter);
		}
	}

	/**
	 * Same as rewardTeamResult, but for the player list, matched on the player's id.
	 */
	public void rewardPersonResult(CBaseResult result, Integer rewordPersonId) {
		if(result.isStatus()){
			for (int i = 0; i < matchUserVOList.size(); i++) {
				if(rewordPersonId.equals(matchUserVOList.get(i).getId())){
					matchUserVOList.get(i).setIsAdmire(1);
					matchUserVOList.get(i).setAdmireNum(matchUserVOList.get(i).getAdmireNum()+1);
				}
			}
			personAdapter = new CompetitionDetailsPersonAdapter(this, matchUserVOList);
			competition_details_person_listview.setAdapter(personAdapter);
		}
	}
}
