/*
 * Shows one user's profile page: avatar, name, age, gender, signature, follow and fan counts,
 * distance with last login, teams, match records and favourite-sport icons. onCreate reads the
 * target id from the intent, creates a PersonSelfController, and initView binds the views and
 * listeners. Every onResume calls getData, which sends the viewed id, the viewer's id and a cached
 * location to the controller. The public show methods take the result objects for those requests
 * and fill the views. showDetailResult keeps the profile in detailResult, and the follow and menu
 * clicks in onClick do nothing until it has been stored. Follow state lives in detailResult's
 * isFollow flag, and the local flag changes only after a request reports success.
 */
package com.privania.xiaodongandroid.myself;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.base.view.MyHorizontalListView;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.myself.adapter.MySelfTeamAdapter;
import com.privania.xiaodongandroid.myself.adapter.PersonGradeAdapter;
import com.privania.xiaodongandroid.myself.adapter.SelfTitleRightDialog;
import com.privania.xiaodongandroid.myself.controller.PersonSelfController;
import com.privania.xiaodongandroid.photo.BaseShowPhotoActivity;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.TeamFansActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CUserVO;
import privania.vo.base.common.CYzFileVO;
import privania.vo.base.myself.CXSelfInfoResult;
import privania.vo.base.newteam.CTeamGZParam;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.useInfo.CUserInfoVO;

/**
 * 个人自己页面
 * */
public class PersonSelfInfoActivity extends XiaoDongBaseActivity implements View.OnClickListener
{

	/**
	 * Feeds the horizontal team list, filled from detailResult's teams in showDetailResult; item
	 * clicks index into that same list.
	 */
	private MySelfTeamAdapter selfTeamAdapter;

	private MyHorizontalListView team_hlistview;

	/** 装备运动的容器 */
	private LinearLayout self_sport_continer;

	/**
	 * The avatar; tapping it opens photoList, which holds only this avatar's path, in the photo
	 * viewer.
	 */
	private CircleImageView self_center_image;

	private ImageView gender_image;

	/**
	 * Follow toggle. Its image is guanzhu_cancel while isFollow is 1 and guanzhu_sure otherwise,
	 * and it is hidden on the viewer's own profile.
	 */
	private ImageView guanzhu;

	private TextView self_name, tv_activity_title, age_text, self_qianming,
			guanzhu_count, fans_count;

	private ImageView iv_activity_title_left, iv_activity_title_right;

	private View title, view_bottom_line;

	private PersonSelfController selfController;

	/**
	 * Id of the profile shown, from the "userId" intent extra, or 0 when the extra is absent; it
	 * is compared with StaticConstant.USER_ID to pick the own-profile layout.
	 */
	private Integer userId;

	private LinearLayout title_fans;

	private LinearLayout title_guanzhu;

	/**
	 * Last successful profile result, null until showDetailResult first succeeds; onClick and both
	 * follow-result handlers read and update its user info through it.
	 */
	private CXSelfInfoResult detailResult;

	/**
	 * Match-record list whose height is set by setListViewHeight after every change of its rows,
	 * so all rows take real space in the layout.
	 */
	private ListView myself_zhanjifen;

	private PersonGradeAdapter gradeAdapter;
	
	/**
	 * Footer text under the records; its wording depends on whether records exist, whether the
	 * profile is the viewer's own and the follow state.
	 */
	private TextView team_grade_text;
	
	/**
	 * Location map fetched once and reused; getData reads its "longitude" and "latitude" entries
	 * as Double.
	 */
	private Map<String, Object> appLocation;

	/** 发信息或者添加为好友 */
	private TextView self_bottom_status;

	/**
	 * Modal dialog shown by addFriends while the contact request runs; it is dismissed on the UI
	 * thread in both outcomes.
	 */
	private ProgressDialog progressDialog;

	/** 距离 */
	private TextView self_juli_text;
	/**
	 * 是否点击过关注
	 * */
	private boolean isGuanzhu = false;

	private List<String> friendsList = new ArrayList<String>();

	/**
	 * Holds exactly one entry, the avatar path. It is cleared and refilled on each successful
	 * showDetailResult and passed under the "Show" extra.
	 */
	private List<CYzFileVO> photoList = new ArrayList<CYzFileVO>();

	private CUserVO vo = new CUserVO();

	public static int type;

	/**
	 * Chat contact ids as Integers, rebuilt by getAllUids; showDetailResult labels the bottom
	 * button "发信息" when the viewed id is among them.
	 */
	private ArrayList<Integer> friendids = new ArrayList<Integer>();

	private CXTeamDetailVO cxTeamDetailVO;

	/**
	 * Only prepares the page; data loading starts in onResume, which runs after onCreate, so the
	 * first fetch happens there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personself_info);
		// A missing extra gives 0, which is then used as the id in every request this page sends.
		userId = getIntent().getIntExtra("userId", 0);
		// 实例化控制器
		selfController = new PersonSelfController(this);
		// Roster sync is turned on only when USER_ID is not -1, the same check showDetailResult
		// makes before reading chat contacts.
		if (StaticConstant.USER_ID != -1)
		{
			/**
			 * 设置好友同步
			 * */
			EMChatManager.getInstance().getChatOptions().setUseRoster(true);
		}
		initView();
	}

	/**
	 * Binds every view once, makes the title bar transparent and hides its text and bottom line.
	 * It attaches adapters, the records footer and click listeners, and hides the menu icon and
	 * follow button on the viewer's own profile.
	 */
	@SuppressWarnings("deprecation")
	private void initView()
	{
		title = findViewById(R.id.title);
		title.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.GONE);
		view_bottom_line = findViewById(R.id.view_bottom_line);
		view_bottom_line.setVisibility(View.GONE);
		iv_activity_title_right = (ImageView) findViewById(R.id.iv_activity_title_right);
		iv_activity_title_right
				.setImageResource(R.drawable.self_title_right);
		title_guanzhu = (LinearLayout) findViewById(R.id.title_guanzhu);
		title_fans = (LinearLayout) findViewById(R.id.title_fans);

		guanzhu = (ImageView) findViewById(R.id.guanzhu);
		self_center_image = (CircleImageView) findViewById(R.id.self_center_image);
		self_name = (TextView) findViewById(R.id.self_name);
		// 年龄
		age_text = (TextView) findViewById(R.id.age_text);

		gender_image = (ImageView) findViewById(R.id.gender_image);

		self_qianming = (TextView) findViewById(R.id.self_qianming);
		guanzhu_count = (TextView) findViewById(R.id.guanzhu_count);
		fans_count = (TextView) findViewById(R.id.fans_count);

		self_sport_continer = (LinearLayout) findViewById(R.id.self_sport_continer);
		self_bottom_status = (TextView) findViewById(R.id.self_bottom_status);
		self_juli_text = (TextView) findViewById(R.id.yuezhan_self_juli_text);
		
		team_hlistview = (MyHorizontalListView) findViewById(R.id.team_hlistview);
		selfTeamAdapter = new MySelfTeamAdapter(this);
		team_hlistview.setAdapter(selfTeamAdapter);

		myself_zhanjifen = (ListView) findViewById(R.id.myself_zhanjifen);
		gradeAdapter = new PersonGradeAdapter(this);
		myself_zhanjifen.setAdapter(gradeAdapter);
		// Keeps the records list from taking focus when the page is shown.
		myself_zhanjifen.setFocusable(false);
		
		View footView = LayoutInflater.from(this).inflate(R.layout.team_grade_text_item, null);
		myself_zhanjifen.addFooterView(footView);
		
		team_grade_text = (TextView) footView.findViewById(R.id.team_grade_text);
		
		// The record adapter has no records yet at this point; the height is measured again each
		// time showDetailResult or a follow result sets rows.
		setListViewHeight(myself_zhanjifen);
		
		//判断是不是自己如果是的话不显示
		if(userId.equals(StaticConstant.USER_ID))
		{
			//设置不显示
			iv_activity_title_right.setVisibility(View.GONE);
			//设置不显示
			guanzhu.setVisibility(View.GONE);
		}
		else
		{
			//设置显示
			iv_activity_title_right.setVisibility(View.VISIBLE);
			//设置显示
			guanzhu.setVisibility(View.VISIBLE);
		}

		// The team id is looked up by position in detailResult's team list, the same list handed
		// to selfTeamAdapter, so positions line up while the adapter shows that list.
		team_hlistview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3)
			{
				Intent intent = new Intent(getApplicationContext(),
						TeamDetailActivity.class);
				intent.putExtra("teamId", detailResult.getData().getTeams()
						.get(position).getTeamId());
				startActivity(intent);
			}
		});

		guanzhu.setOnClickListener(this);
		title_fans.setOnClickListener(this);
		title_guanzhu.setOnClickListener(this);
		self_bottom_status.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		iv_activity_title_right.setOnClickListener(this);
		self_center_image.setOnClickListener(this);
		if (userId.equals(StaticConstant.USER_ID))
		{
			iv_activity_title_right.setVisibility(View.GONE);
		}
		else
		{
			iv_activity_title_right.setVisibility(View.VISIBLE);
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					friendsList = EMContactManager.getInstance()
							.getContactUserNames();
				} catch (EaseMobException e)
				{
					e.printStackTrace();
				}// 需异步处理

			}
		});

	}

	/**
	 * Reloads on every return to the page, so counts and follow state refresh after visiting the
	 * follow, fans or chat screens.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		getData();
	}

	/**
	 * Builds the request from the viewed id, the viewer's id and the location; the location is
	 * fetched with getLocation only on the first call and cached in appLocation.
	 */
	private void getData()
	{
		CPassportParam param = new CPassportParam();
		param.setUid(userId);
		param.setMyId(StaticConstant.USER_ID);
		if(appLocation == null)
		{
			appLocation = getLocation();
		}
		// The casts require both map entries to hold Double values.
		param.setLongitude((Double)appLocation.get("longitude"));
		param.setLatitude((Double)appLocation.get("latitude"));
		selfController.getDate(param);

	}

	/**
	 * Dispatches every click on this page. The follow and menu branches return early while
	 * detailResult is still null.
	 */
	@Override
	public void onClick(View v)
	{
		// Shared intent, used only by branches that set a target class on it.
		Intent intent = new Intent();
		switch (v.getId())
		{
		// 关注
		case R.id.guanzhu:
			if (detailResult == null)
			{
				break;
			}
			// isFollow 0 sends a follow request and any other value sends a cancel. The icon and
			// the flag change later in showGZTeamResult or showCancelGZResult, and only when the
			// server reports success.
			if (detailResult.getData().getUserInfo().getIsFollow() == 0)
			{
				guanZhuData();
			}
			else
			{
				cancelGuanZhuData();
			}
			break;
			//发信息或者加好友
		case R.id.self_bottom_status:
			//判断是不是好友
			if (self_bottom_status.getText().toString().equals("发信息"))
			{
				// 进入聊天界面
				intent.setClass(this, ChatMainActivity.class);
				// The chat account is the numeric user id as a string, the same form getAllUids
				// parses from chat contact names.
				intent.putExtra("userAccount", detailResult.getData()
						.getUserInfo().getUserId() + "");
				intent.putExtra("username", detailResult.getData()
						.getUserInfo().getNickName());
				intent.putExtra("userPicture", detailResult.getData()
						.getUserInfo().getPath());
				intent.putExtra("chatType", 1);
				startActivity(intent);
			}
			else
			{
				addFriends();
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.iv_activity_title_right:
			if (detailResult == null)
			{
				break;
			}
			// The dialog gets the profile data, whether the viewer is already a friend (derived
			// from the same label test), the viewed id and this activity as its click listener.
			SelfTitleRightDialog dialog = new SelfTitleRightDialog(this,
					detailResult.getData(), self_bottom_status.getText()
							.toString().equals("发信息") ? true : false, userId, this);
			// Pins the dialog to the top-right corner, where the title's right icon sits.
			dialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
			dialog.show();
			break;
		// 查看头像大图
		case R.id.self_center_image:
			Intent intent2 = new Intent(this, BaseShowPhotoActivity.class);
			// photoList is an ArrayList, which is Serializable, so the cast succeeds for the
			// extra.
			intent2.putExtra("Show", (Serializable) photoList);
			startActivity(intent2);
			break;
		case R.id.title_guanzhu:
			intent.setClass(this, MySelfGuanZhuActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		case R.id.title_fans:
			// 点击粉丝跳转到粉丝界面
			TeamFansActivity.type = 2;
			intent.setClass(this, TeamFansActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 添加好友
	 * */
	private void addFriends()
	{
		// Shows a non-dismissable progress dialog, then runs the chat calls on a new thread
		// because they block. Both outcomes dismiss the dialog and toast through runOnUiThread,
		// since views may only be touched on the UI thread.
		progressDialog = new ProgressDialog(this);
		String stri = getResources().getString(
				R.string.Is_sending_a_request);
		progressDialog.setMessage(stri);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					String s = getResources().getString(
							R.string.Add_a_friend);
					// Sends the contact request to the viewed user's id, with the Add_a_friend
					// string as the request reason.
					EMContactManager.getInstance().addContact(
							String.valueOf(detailResult.getData().getUserInfo()
									.getUserId()), s);
					// After the request, accepts invitations under both the viewer's own id and
					// the viewed id, in that order.
					EMChatManager.getInstance().acceptInvitation(
							String.valueOf(StaticConstant.USER_ID));
					EMChatManager.getInstance().acceptInvitation(
							String.valueOf(detailResult.getData().getUserInfo()
									.getUserId()));
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							progressDialog.dismiss();
							String s1 = getResources().getString(
									R.string.send_successful);
							Toast.makeText(getApplicationContext(), s1,
									Toast.LENGTH_LONG).show();
						}
					});
				} catch (final Exception e)
				{
					// Any exception from the three calls lands here; the toast appends the
					// exception message to the failure text.
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							progressDialog.dismiss();
							String s2 = getResources().getString(
									R.string.Request_add_buddy_failure);
							Toast.makeText(
									getApplicationContext(),
									s2
											+ e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 取消关注
	 * */
	private void cancelGuanZhuData()
	{
		// Sends the viewer as follower and the viewed user as target with follow type 1. The
		// parameters match guanZhuData exactly; only the controller method differs.
		CTeamGZParam param = new CTeamGZParam();
		param.setUserId(StaticConstant.USER_ID);
		param.setFollowId(userId);
		param.setFollowType(1);
		selfController.getCancelGZdata(param);

	}

	/**
	 * 关注
	 * */
	private void guanZhuData()
	{
		// Same parameters as cancelGuanZhuData, sent through the controller's follow call instead.
		CTeamGZParam param = new CTeamGZParam();
		param.setUserId(StaticConstant.USER_ID);
		param.setFollowId(userId);
		param.setFollowType(1);
		selfController.getGZDate(param);

	}

	/**
	 * Sets the list's layout height to the sum of its rows' measured heights plus one divider
	 * between each pair. Three 100px rows with a 2px divider give 300 + 2 × 2 = 304px. measure(0,
	 * 0) passes UNSPECIFIED specs, so each row reports its natural size. A null adapter leaves the
	 * height unchanged.
	 */
	public void setListViewHeight(ListView listView)
	{
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
		{
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * On success, sets isFollow to 1, switches to the unfollow icon and, if records exist, rebinds
	 * the adapter with the new flag and re-measures the list. The server's info message is toasted
	 * whether or not the call succeeded.
	 */
	public void showGZTeamResult(CBaseResult cBaseResul)
	{
		if (cBaseResul.isStatus())
		{
			detailResult.getData().getUserInfo().setIsFollow(1);
			guanzhu.setImageDrawable(getResources().getDrawable(
					R.drawable.guanzhu_cancel));
			// The adapter receives the follow flag along with the records, so rebinding after the
			// flag change lets it show them for the followed state.
			if(detailResult.getData().getRecords().size()>0)
			{
				team_grade_text.setText("没有更多战绩");
				gradeAdapter.setResult(detailResult.getData().getRecords(),detailResult.getData().getUserInfo().getIsFollow(),detailResult.getData().getUserInfo().getUserId());
				setListViewHeight(myself_zhanjifen);
			}
		}
		showToast(cBaseResul.getInfo());
	}
	
	
	/**
	 * Mirror of showGZTeamResult: on success, sets isFollow to 0, rebinds the records with that
	 * flag, re-measures the list and restores the follow icon; the info toast always shows.
	 */
	public void showCancelGZResult(CBaseResult cBaseResul)
	{
		if (cBaseResul.isStatus())
		{
			detailResult.getData().getUserInfo().setIsFollow(0);
			if(detailResult.getData().getRecords().size()>0)
			{
				team_grade_text.setText("点击关注查看更多战绩");
				gradeAdapter.setResult(detailResult.getData().getRecords(),detailResult.getData().getUserInfo().getIsFollow(),detailResult.getData().getUserInfo().getUserId());
				setListViewHeight(myself_zhanjifen);
			}
			guanzhu.setImageDrawable(getResources().getDrawable(
					R.drawable.guanzhu_sure));
		}
		showToast(cBaseResul.getInfo());
	}

	/**
	 * 获取所有好友的id
	 * */
	private void getAllUids()
	{
		// Reads chat contact names synchronously and replaces friendids with their Integer values.
		// A null list toasts "没有好友" and leaves friendids unchanged. Each name must be a decimal
		// integer, since Integer.valueOf throws NumberFormatException on any other text and only
		// EaseMobException is caught here.
		try
		{
			List<String> uidsStr = EMChatManager.getInstance().getContactUserNames();
			if (uidsStr == null)
			{
				showToast("没有好友");
			}
			else
			{
				friendids = new ArrayList<Integer>();
				for (int i = 0; i < uidsStr.size(); i++)
				{
					friendids.add(Integer.valueOf(uidsStr.get(i)));
				}
			}
		} catch (EaseMobException e)
		{
			showToast("获取好友列表失败");
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing on a failed result. On success, it refreshes friend ids, stores the result and
	 * then fills every profile view from it.
	 */
	@SuppressLint("ResourceAsColor")
	public void showDetailResult(CXSelfInfoResult cBaseResult)
	{
		if (cBaseResult.isStatus())
		{
			// Contacts are read before the friend check below, so the check sees the current
			// contact list.
			if(StaticConstant.USER_ID!=-1)
			{
				/** 获取所有好友id */
				getAllUids();
			}
			// Stored before any view update, because the click handlers and follow-result methods
			// read from this field.
			detailResult = cBaseResult;
			// 判断是否是好友
			for (int i = 0; i < friendids.size(); i++)
			{
				// Ids are compared as strings; a match sets the bottom label to "发信息", the value
				// onClick treats as already friends.
				if (friendids.get(i).toString()
						.equals(detailResult.getData().getUserInfo().getUserId()
								.toString()))
				{
					// 已是好友
					self_bottom_status.setText("发信息");
				}
			}
			final CUserInfoVO userInfo = detailResult.getData().getUserInfo();
			// The avatar URL is the file server base address joined directly to the user's stored
			// path.
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + userInfo.getPath(),
					self_center_image, getUserImageOptions());
			CYzFileVO cYzFileVO = new CYzFileVO();
			cYzFileVO.setPath(userInfo.getPath());
			// Clearing first keeps photoList at a single entry across repeated reloads.
			if (photoList.size() > 0)
			{
				photoList.clear();
			}
			photoList.add(cYzFileVO);
			self_name.setText(userInfo.getNickName());
			guanzhu_count.setText(userInfo.getFollowNum()+"");
			fans_count.setText(userInfo.getFansNum()+"");
		
			
			// With records present, the adapter is rebound and the footer text depends on
			// ownership and follow state. The own profile hides the follow and bottom buttons and
			// says all records are shown; others get a prompt that depends on isFollow.
			if(detailResult.getData().getRecords().size()>0)
			{
				gradeAdapter.setResult(detailResult.getData().getRecords(),detailResult.getData().getUserInfo().getIsFollow(),userInfo.getUserId());
				setListViewHeight(myself_zhanjifen);
				//当自己
				if (userInfo.getUserId().equals(StaticConstant.USER_ID))
				{
					guanzhu.setVisibility(View.GONE);
					self_bottom_status.setVisibility(View.GONE);
					team_grade_text.setText("所有战绩！");
				}
				else
				{
					guanzhu.setVisibility(View.VISIBLE);
					self_bottom_status.setVisibility(View.VISIBLE);
					// isFollow 1 shows the unfollow icon and a no-more-records note; any other
					// value shows the follow icon and a prompt to follow to see all records.
					if (userInfo.getIsFollow() == 1)
					{
						guanzhu.setImageDrawable(getResources().getDrawable(
								R.drawable.guanzhu_cancel));
						team_grade_text.setText("无更多战绩！");
					}
					else
					{
						guanzhu.setImageDrawable(getResources().getDrawable(
								R.drawable.guanzhu_sure));
						team_grade_text.setText("关注后查看所有战绩！");
					}
				}
			}
			else
			{
				// With no records, only the follow icon and the "暂无战绩!" footer are set; the
				// visibility of the follow and bottom buttons is not changed in this branch.
				if (userInfo.getIsFollow() == 1)
				{
					guanzhu.setImageDrawable(getResources().getDrawable(
							R.drawable.guanzhu_cancel));
				}
				else
				{
					guanzhu.setImageDrawable(getResources().getDrawable(
							R.drawable.guanzhu_sure));
				}
				team_grade_text.setText("暂无战绩!");
			}
			// Gender "0" picks the female icon; any other value, null included, picks the male
			// icon.
			if ("0".equals(userInfo.getGender()))
			{
				gender_image.setImageDrawable(getResources().getDrawable(
						R.drawable.sex_weman));
			}
			else
			{
				gender_image.setImageDrawable(getResources().getDrawable(
						R.drawable.sex_man));
			}
			// A null or empty signature shows the "个人签名" placeholder.
			if (userInfo.getSignature() == null
					|| userInfo.getSignature().equals(""))
			{
				self_qianming.setText("个人签名");
			}
			else
			{
				self_qianming.setText(userInfo.getSignature());
			}

			// Age is left unchanged when no birthday is present; otherwise UtilDateFormat turns
			// the stored long into a whole number of years.
			if (userInfo.getBirthday() != null)
			{
				long myInt = userInfo.getBirthday();
				int age = UtilDateFormat.getTimeIntervalYear(myInt);
				age_text.setText(age + "");
			}

			if (detailResult.getData().getTeams() != null)
			{
				selfTeamAdapter.setResult(detailResult.getData().getTeams());
			}
			if(userInfo.getDistance()!=null)
			{
				// Distance is rounded half-up to two decimals, so 1.236 shows as "1.24km". A
				// non-zero last-login value appends a time-interval string after two spaces, and a
				// missing distance hides the whole text.
				BigDecimal bigDecimal=new BigDecimal(userInfo.getDistance());
				BigDecimal bgNum=bigDecimal.setScale(2, bigDecimal.ROUND_HALF_UP);
				self_juli_text.setVisibility(View.VISIBLE);
				self_juli_text.setText(bgNum + "km");
				if(userInfo.getLastlogin()!=0)
				{
					String time=UtilDateFormat.getTimeIntervalString(userInfo.getLastlogin());
					self_juli_text.setText(bgNum + "km" +"  "+ time);
				}
			}
			else
			{
				self_juli_text.setVisibility(View.GONE);
			}

			// 最喜欢的运动设置
			if (userInfo.getLoveSports() != null)
			{
				// Splits the comma-separated sport names and rebuilds the icon row from scratch on
				// each call.
				String[] loveSportsArray = userInfo.getLoveSports().split(",");
				LinearLayout.LayoutParams sportParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				sportParams.leftMargin = getResources().getDimensionPixelSize(
						R.dimen.stwo);
				// 删除菜单容器中所有视图，避免回流时数据叠加
				self_sport_continer.removeAllViews();
				// 喜欢的最大个数
				int likeSport = 6;
				// Shows at most six icons. When a seventh recognised sport would be added, a "..."
				// text is appended and the loop stops. Names with no matching case add nothing and
				// do not count toward the six, so eight known sports give six icons and then
				// "...".
				for (int i = 0; i < loveSportsArray.length; i++)
				{
					ImageView sportimg = new ImageView(this);
					if (self_sport_continer.getChildCount() >=likeSport)
					{
						TextView text=new TextView(this);
						text.setText("...");
						self_sport_continer.addView(text);
						break;
					}
					// Each recognised sport name maps to its own drawable and is added with the
					// shared left margin; the branches differ only in the name and image.
					if (String.valueOf(loveSportsArray[i]).equals("篮球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_lanqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("足球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_zuqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("乒乓球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_pingpangqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("羽毛球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_yumaoqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("台球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_taiqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("网球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_wangqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("游泳"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_youyong);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("高尔夫"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_gaoerfu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("跑步"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_run);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("跆拳道"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_gongfu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("射箭"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_shejian);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("赛车"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_saiche);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("排球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_paiqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("滑雪"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_huaxue);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("棋牌"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_qipai);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("户外"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_huwai);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("橄榄球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_ganlanqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("健身"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_jianshen);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("保龄球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_baolingqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("攀岩"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_panyan);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("轮滑"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_lunhua);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("滑板"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_huaban);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("滑冰"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_huabing);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("射击"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_sheji);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("自行车"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_zixingche);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("马术"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_mashu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("击剑"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_jijian);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("拳击"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_quanji);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("武术"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_wushu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("体育舞蹈"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_tiyuwudao);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("棒球"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_bangqiu);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("帆船"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_fanchuan);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("极限"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_jixian);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("飞镖"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_feibiao);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
					else if (String.valueOf(loveSportsArray[i]).equals("电子竞技"))
					{
						// 喜欢运动添加
						sportimg.setImageResource(R.drawable.like_electronic);
						// 把图片进入数组并且设置间隔
						self_sport_continer.addView(sportimg, sportParams);
					}
				}
			}
		}
	}
	
	/**
	 * Resets the bottom label to "添加为好友", so the next tap on it in onClick sends a contact request
	 * instead of opening chat.
	 */
	public void showDeleteResult()
	{
		showToast("删除好友成功");
		self_bottom_status.setText("添加为好友");
	}
}
