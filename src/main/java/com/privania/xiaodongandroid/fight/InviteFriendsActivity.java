/*
 * Shows an invite screen that works in one of two modes, chosen by the "activityNum" extra: mode 1
 * lists the user's chat contacts and mode 2 lists members of a team. onCreate reads the extras,
 * builds the share text and registers one Umeng share content per platform, and onResume asks an
 * InviteFriendsControlelr for the candidate list. The public showResult and showTeamNumbers
 * methods take the loaded lists, drop people already present, and bind the rest to the ListView.
 * AddFriendMess records the checked users, and the title-bar confirm button sends them one
 * invitation message through the controller; showInviteFriend closes the screen once that send
 * succeeds.
 */
package com.privania.xiaodongandroid.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.adapter.InvitefriendsAdapter;
import com.privania.xiaodongandroid.fight.controllrt.InviteFriendsControlelr;
import com.privania.xiaodongandroid.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;
import privania.vo.base.match.CMatchVO;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.newteam.CXTeamMemberResult;
import privania.vo.base.newteam.CXUesrPathVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;
import privania.vo.base.play.CPlayApplyVO;
import privania.vo.base.xgpush.CXgmsgParam;

public class InviteFriendsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * Shared Umeng social service that every setShareMedia call in configSso fills and every
	 * postShare in onClick reads, so content must be configured before any share button can be
	 * used.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private LinearLayout tv_activity_title_layout;
	private TextView tv_activity_title_right;
	/**
	 * Clickable rows for the share targets; each is routed by its view id in onClick.
	 */
	private LinearLayout invite_sure, invite_friends_weixin, qq_friends, friends_circle, signa, tent_weibo, tongxunlu;
	String WXappID = "YOUR_WX_APP_ID";
	String WXappSecret = "YOUR_WX_APP_SECRET";
	/**
	 * Passed unchanged from the "MaxNum" extra (default 0) to every InvitefriendsAdapter built
	 * here.
	 */
	private int maxNum;
	private ListView my_friends_list;
	/**
	 * Existing people handed in through the "users" extra; it is one source of ids filtered out of
	 * both loaded lists.
	 */
	private List<CUserVO> users;
	private InviteFriendsControlelr controlelr; 
	private List<CUserVO> friendList;
	private SocializeListeners.SnsPostListener mSnsPostListener;
	private List<CUserVO> addFriend;
	/**
	 * Ids of the currently checked users, rebuilt by AddFriendMess; null until the first
	 * selection, and the confirm button needs it non-empty.
	 */
	private ArrayList<Integer> chooseFriendIds;
	private StringBuffer stringBuffer;
	private IWXAPI api;
	/**
	 * Share text prefix; it stays empty unless activityNum is 1 or 2.
	 */
	private String NAME = "";
	private String TARGET_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.privania.xiaodongandroid";
	/**
	 * Contact ids parsed in getUIds and sent by getDate; null when no contacts were read.
	 */
	private ArrayList<Integer> friendids;
	/**
	 * Team members from the "usersTeam" extra; when present, showResult filters against these
	 * instead of users.
	 */
	private List<CXUesrPathVO> usersTeam;
	private CMatchVO cMatchVO;
	/**
	 * Mode switch read from the intent: 1 means team invite, 2 means match invite, and 0 (the
	 * default) leaves both loaders and both send branches unused.
	 */
	private int activityNum;
	private CXTeamDetailVO cxTeamDetailVO;
	private int teamId;
	private CPlayApplyVO playApply;
	private int matchId;
	/**
	 * Location cached on first use so later resumes reuse the same coordinates.
	 */
	private Map<String, Object> appLocation;
	private String matchName;
	private int activityTiao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friends);
		Intent intent =getIntent();
		activityNum = intent.getIntExtra("activityNum", 0);
		cMatchVO= (CMatchVO) intent.getSerializableExtra("MatchDetails");
		teamId = intent.getIntExtra("teamId", 0);
		matchName = intent.getStringExtra("matchName");
		cxTeamDetailVO= (CXTeamDetailVO) intent.getSerializableExtra("cxTeamDetailVO");
		users=(List<CUserVO>) intent.getSerializableExtra("users");
		usersTeam= (List<CXUesrPathVO>) intent.getSerializableExtra("usersTeam");
		maxNum=getIntent().getIntExtra("MaxNum", 0);
		matchId = getIntent().getIntExtra("matchId", 0);
		initView();
		// NAME must be set before configSso, because each share content receives the string value
		// at that moment; changing NAME later would not update content already registered.
		if(activityNum == 1){
			NAME = "点击下载校动官方APP—加入到"+StaticConstant.cLoginResult.getData().getUser().getNickName()+"的队伍中来吧!";
		}else if(activityNum == 2){
			NAME = "点击下载校动官方APP—加入到"+matchName+"来吧!(赛事)";
		}
		// Registers all share platforms once per activity creation, using the NAME chosen above.
		configSso();
		// Contact ids are read here, before the first onResume, so getDate already has friendids
		// when it runs.
		if(activityNum == 1){
			getUIds();
		}
	}
	/**
	 * Reads the chat contact user names and parses each as an Integer id; a null list only shows a
	 * toast and leaves friendids null, and a non-numeric name throws into the catch after
	 * friendids was already assigned, so it keeps the ids parsed so far.
	 */
	private void getUIds() {
		try {
			List<String> uidsStr = EMChatManager.getInstance().getContactUserNames();
			if(uidsStr == null){
				showToast("没有好友");
			}else{
				friendids = new ArrayList<Integer>();
				for(int i=0;i<uidsStr.size();i++){
					friendids.add(Integer.valueOf(uidsStr.get(i)));
				}
			}
		} catch (Exception e) {
			showToast("获取好友列表失败");
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		// Runs on every return to the foreground, so the candidate list is requested again each
		// time and a new controller replaces the old one.
		if(activityNum == 1){
			getDate();
		}else if(activityNum == 2){
			getTeamNumbers();
		}
		super.onResume();
	}
	private void getTeamNumbers() {
		CTeamNearParam param =new CTeamNearParam();
		param.setId(teamId);
		// A matchId of 0 means the screen was opened without a match, so the match filter is left
		// unset in that case.
		if(matchId != 0){
			param.setMatchId(matchId);
		}
		controlelr = new InviteFriendsControlelr(this);
		if(appLocation == null){
			appLocation = this.getLocation();
		}
		// The request carries the logged-in user's id as creator plus the cached coordinates read
		// as Double values.
		param.setCreatorId(StaticConstant.cLoginResult.getData().getUser().getUserId());
		param.setLongitude((Double)appLocation.get("longitude"));
		param.setLatitude((Double)appLocation.get("latitude"));
		controlelr.getTeamNumbersDate(param);
	}

	/**
	 * Sends the parsed contact ids together with the current user's id, so mode 1 resolves chat
	 * contacts into user records through the controller.
	 */
	private void getDate() {
		CPersonalParam param = new CPersonalParam();
		controlelr = new InviteFriendsControlelr(this);
		param.setIds(friendids);
		param.setUid(StaticConstant.cLoginResult.getData().getUser().getUserId());
		controlelr.getDate(param);
	}

	/**
	 * Hides the title layout, shows the back arrow and a right-hand confirm label, and routes
	 * every clickable view to this activity's onClick.
	 */
	private void initView() {
		tv_activity_title_layout = (LinearLayout) findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.GONE);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);
		tv_activity_title_right.setText("确定");

		tv_activity_title.setText("邀好友");
		iv_activity_title_left.setOnClickListener(this);
		tongxunlu = (LinearLayout) findViewById(R.id.tongxunlu);
		invite_friends_weixin = (LinearLayout) findViewById(R.id.invite_friends_weixin);
		qq_friends = (LinearLayout) findViewById(R.id.qq_friends);
		friends_circle = (LinearLayout) findViewById(R.id.friends_circle);
		signa = (LinearLayout) findViewById(R.id.signa);
		tent_weibo = (LinearLayout) findViewById(R.id.tent_weibo);
		my_friends_list = (ListView) findViewById(R.id.my_friends_list);
		tv_activity_title_right.setOnClickListener(this);
		tongxunlu.setOnClickListener(this);
		invite_friends_weixin.setOnClickListener(this);
		qq_friends.setOnClickListener(this);
		friends_circle.setOnClickListener(this);
		signa.setOnClickListener(this);
		tent_weibo.setOnClickListener(this);
		
		
	}
	private void configSso() {
		// Turns off the SDK's own toasts; the listeners in onClick show their own messages
		// instead.
		mController.getConfig().closeToast();
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
		// SMS gets the text and link joined into one string, because plain SMS content has no
		// separate target URL or title.
		SmsShareContent sms = new SmsShareContent();
		sms.setShareContent(NAME+TARGET_URL);
		mController.setShareMedia(sms);
		
		// WeChat chat sharing; the Moments handler below uses the same app id and secret but sets
		// setToCircle(true), which is what separates the two targets.
		UMWXHandler wxHandler = new UMWXHandler(this, WXappID, WXappSecret);
		wxHandler.setRefreshTokenAvailable(true);
		wxHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(NAME);
		weixinContent.setTitle("校动");
		weixinContent.setTargetUrl(TARGET_URL);
		weixinContent.setShareImage(new UMImage(this, R.drawable.icon));
		mController.setShareMedia(weixinContent);
		
		// QQ handler and content with the same title, image and target URL as the WeChat content.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(NAME);
		qqShareContent.setTitle("校动");
		qqShareContent.setShareImage(new UMImage(this, R.drawable.icon));
		qqShareContent.setTargetUrl(TARGET_URL);
		mController.setShareMedia(qqShareContent);
	
		UMWXHandler wxCircleHandler = new UMWXHandler(this, WXappID, WXappSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(NAME);
		circleMedia.setTitle("校动");
		circleMedia.setTargetUrl(TARGET_URL);
		circleMedia.setShareImage(new UMImage(this, R.drawable.icon));
		mController.setShareMedia(circleMedia);
		
		// Sina is given content twice; the second content adds the link to the text, plus a title,
		// target URL and image.
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent(NAME);
	    mController.setShareMedia(sinaContent);
	    SinaSsoHandler	sinaSsoHandler = new SinaSsoHandler();
		sinaSsoHandler.addToSocialSDK();
		// setSsoHandler is called again with the Renren handler below, so the two registrations
		// follow each other on the same config.
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(NAME+TARGET_URL);
		sinaShareContent.setTargetUrl(TARGET_URL);
		sinaShareContent.setTitle("校动");
		sinaShareContent.setShareImage(new UMImage(this, R.drawable.icon));
		mController.setShareMedia(sinaShareContent);
		
		// Renren content has no image; its text carries the link like the SMS and second Sina
		// content.
		RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(this, "YOUR_RENREN_APP_ID", "YOUR_RENREN_API_KEY", "YOUR_RENREN_SECRET_KEY");
		renrenSsoHandler.addToSocialSDK();
		mController.getConfig().setSsoHandler(renrenSsoHandler);
		RenrenShareContent renrenShareContent = new RenrenShareContent();
		renrenShareContent.setShareContent(NAME+TARGET_URL);
		renrenShareContent.setTargetUrl(TARGET_URL);
		renrenShareContent.setTitle("校动");
		mController.setShareMedia(renrenShareContent);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tongxunlu:
			// SMS share uses an empty listener, so no start or result toast is shown for it.
			mController.postShare(this, SHARE_MEDIA.SMS, new SocializeListeners.SnsPostListener() {
				@Override
				public void onStart() {
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode,
									   SocializeEntity entity) {
				}
			});
			break;
		case R.id.invite_friends_weixin:
			// The WeChat API object is created and registered lazily once, then shared with the
			// Moments case; here it is only used to check that the client is installed before
			// sharing.
			if (api == null) {
				api = WXAPIFactory.createWXAPI(this, WXappID, true);
				api.registerApp(WXappID);
			}
			if (api.isWXAppInstalled()) {
				mController.postShare(getApplicationContext(),
						SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
								showToast("开始分享.");
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
									int eCode, SocializeEntity entity) {
								// Result codes: 200 counts as success, -101 reports missing
								// authorisation, and every other code is shown as a cancelled
								// share.
								if (eCode == 200) {
									showToast("分享成功");
								} else {
									String eMsg = "取消分享";
									if (eCode == -101) {
										eMsg = "没有授权";
									}
									showToast(eMsg);
								}
							}
						});
			} else {
				showToast("您未安装微信客户端，请安装后再分享");
			}
			break;
		case R.id.qq_friends:
			// QQ sharing is attempted only when AppUtil reports the QQ client installed; otherwise
			// only a toast is shown.
			if (AppUtil.isQQInstalled(this)) {
				mController.postShare(this, SHARE_MEDIA.QQ,
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
								showToast("开始分享.");
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
													   int eCode, SocializeEntity entity) {
								if (eCode == 200) {
									showToast("分享成功.");
								} else {
									showToast("取消分享");
								}
							}
						});

			} else {
				showToast("请安装QQ客户端进行分享");
			}
			break;
		case R.id.friends_circle:
			// Same lazy WeChat setup as the chat case; whichever case runs first creates the
			// object.
			if (api == null) {
				api = WXAPIFactory.createWXAPI(this, WXappID, true);
				api.registerApp(WXappID);
			}
			if (api.isWXAppInstalled()) {
				mController.postShare(this, SHARE_MEDIA.WEIXIN_CIRCLE,
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
								showToast("开始分享.");
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
									int eCode, SocializeEntity entity) {
								if (eCode == 200) {
									showToast("分享成功.");
								} else {
									showToast("取消分享");
								}
							}
						});

			} else {
				showToast("您未安装微信客户端，请安装后再分享");
			}
			break;
		case R.id.signa:
			// Sina and Renren shares need no installed-client check here, and both report only
			// success (200) or cancel.
			mController.postShare(this, SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
				@Override
				public void onStart() {
					showToast("开始分享.");
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode,
									   SocializeEntity entity) {
					if (eCode == 200) {
						showToast("分享成功.");
					} else {
						showToast("取消分享");
					}
				}
			});
			break;
		case R.id.tent_weibo:
			mController.postShare(this, SHARE_MEDIA.RENREN, new SocializeListeners.SnsPostListener() {
				@Override
				public void onStart() {
					showToast("开始分享.");
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode,
									   SocializeEntity entity) {
					if (eCode == 200) {
						showToast("分享成功.");
					} else {
						showToast("取消分享");
					}
				}
			});
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			// Sending needs at least one checked user; controlelr is already set because onResume
			// runs before any click can arrive.
			if(chooseFriendIds != null && chooseFriendIds.size() > 0){
				CXSendMsgParam msgParam = new CXSendMsgParam();
				msgParam.setReceiveIds(chooseFriendIds);
				// Team invite: the text names the sender and the team, extend carries the team id
				// from cxTeamDetailVO, the sender is the logged-in user and the message type is
				// "3".
				if (activityNum == 1) {
					msgParam.setContent(StaticConstant.cLoginResult.getData().getUser().getNickName() + "邀请您加入球队--" + cxTeamDetailVO.getTeamName());
					msgParam.setExtend(cxTeamDetailVO.getTeamId());
					msgParam.setSendId(StaticConstant.USER_ID);
					msgParam.setMsgType("3");
					controlelr.inviteAddTeam(msgParam);
				} else if (activityNum == 2) {
					// Match invite: type "5", extend carries matchId, and the sender id is the
					// team id, not the user id.
					msgParam.setMsgType("5");
					msgParam.setExtend(matchId);
					msgParam.setContent("邀请你一起参加" + matchName);
					msgParam.setSendId(teamId);
					controlelr.inviteAddTeam(msgParam);
				}
			}else{
				showToast("还未选择好友！");
			}
		default:
			break;
		}
	}
	/**
	 * Sends a push message to the ids in stringBuffer, which must be non-null before this runs,
	 * then closes this activity through the application's activity tracking.
	 */
	private void SendMessFriend() {
		CXgmsgParam param = new CXgmsgParam();
		param.setIdStr(stringBuffer.toString());
		param.setTitle("来自好友"+StaticConstant.userInfoResult.getPassport().getUsernameY()+"的消息");
		param.setMessage("这是我发给你的邀请函，收到联系我，么么哒");
		controlelr.SendMeFri(param);
		XiaoDongApplication.getInstance().finishActivity(this);
	}
	/**
	 * Filters the loaded friend list in place against usersTeam when present, otherwise against
	 * users; ids are compared as strings so equal values match even as distinct Integer objects.
	 * Example: friends [5,7,9] against [7]: at i=1, 7 is removed and i drops to 0, the loop moves
	 * to i=1, which now holds 9, and the result is [5,9].
	 */
	public void showResult(CXfriendsResult cFriendlistResult) {
		// drop friends who are already members
		if(usersTeam != null) {
			for (int i = 0; i < cFriendlistResult.getData().getUsers().size(); i++) {
				for (int j = 0; j < usersTeam.size(); j++) {
					if (cFriendlistResult.getData().getUsers().get(i).getUserId().toString().equals(usersTeam.get(j).getUserId().toString())) {
						cFriendlistResult.getData().getUsers().remove(i);
						// Stepping back keeps the element that shifted into slot i from being
						// skipped; break then stops comparing the removed entry.
						i--;
						break;
					}
				}
			}
		} else if(users != null){
			for (int i = 0; i < cFriendlistResult.getData().getUsers().size(); i++) {
				for (int j = 0; j < users.size(); j++) {
					if (cFriendlistResult.getData().getUsers().get(i).getUserId().toString().equals(users.get(j).getUserId().toString())) {
						cFriendlistResult.getData().getUsers().remove(i);
						i--;
						break;
					}
				}
			}
		}
		// The adapter receives the same filtered list object the result holds, with no copy.
		friendList = cFriendlistResult.getData().getUsers();
		InvitefriendsAdapter adapter = new InvitefriendsAdapter(this,friendList, maxNum);
		my_friends_list.setAdapter(adapter);
	}
	/**
	 * Replaces any earlier selection with the ids of checkfriend in list order; an empty list
	 * yields an empty id list, so confirm then shows the nothing-selected toast.
	 */
	public void AddFriendMess(List<CUserVO> checkfriend) {
		addFriend = checkfriend;
		chooseFriendIds = new ArrayList<Integer>();
		for (int i = 0; i < checkfriend.size(); i++) {
			chooseFriendIds.add(checkfriend.get(i).getUserId());
		}
	}
	/**
	 * Forwards login results to the SSO handler registered for the request code, so platform
	 * authorisation that returns through this activity can complete; unmatched codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	/**
	 * Only a successful status shows the toast and closes the screen; a failed send leaves it open
	 * with no message.
	 */
	public void showInviteFriend(CBaseResult result) {
		 if (result.isStatus()) {
			 showToast("发送信息成功");
			 finish();
		}
	}
	/**
	 * Filters the member list in place and binds it; users is read without a null check here, so
	 * this path expects the "users" extra to be present.
	 */
	public void showTeamNumbers(CXTeamMemberResult result) {
		if(result.getData() != null) {
			// With a match, or with no users for the loop below, members whose status is set and
			// above 0 are dropped first.
			if(matchId != 0 || users.isEmpty()) {
				// Same step-back-after-remove pattern as showResult, so consecutive members with
				// status above 0 are each checked.
				for (int i = 0; i < result.getData().size(); i++) {
					if (result.getData().get(i).getStatus() != null && result.getData().get(i).getStatus() > 0) {
						result.getData().remove(i);
						i--;
					}
				}
			}
			// drop members with a positive status and those already in users
			for (int i = 0; i < users.size(); i++) {
				for (int j = 0; j < result.getData().size(); j++) {
					// The null check runs first so getStatus is unboxed only when set. Example
					// with users [3], matchId 0, members [1 status 0, 3 status null, 4 status 2]:
					// id 3 matches and is removed, j steps back, then 4 is removed for its status,
					// leaving [1].
					if ((result.getData().get(j).getStatus() != null && result.getData().get(j).getStatus() > 0) ||
							users.get(i).getUserId().toString().equals(result.getData().get(j).getUserId().toString())) {
						result.getData().remove(j);
						j--;
					}
				}
			}
			// An empty data list still replaces the adapter, clearing rows shown earlier; null
			// data leaves the current list untouched.
			friendList = result.getData();
			InvitefriendsAdapter adapter = new InvitefriendsAdapter(this, friendList, maxNum);
			my_friends_list.setAdapter(adapter);
		}
	}

}
