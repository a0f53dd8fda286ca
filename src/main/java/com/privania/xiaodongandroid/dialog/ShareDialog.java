/*
 * Shows a full-width sheet of share buttons at the bottom of the screen and sends the text passed
 * in, plus a fixed download link, to SMS, WeChat friends, WeChat Moments, QQ, Sina Weibo or Renren
 * through the Umeng social SDK. onCreate first stores each platform's handler and share content on
 * the single mController service, then binds the buttons, so each click only names a platform in
 * postShare. A success callback (code 200) shows a toast and, when a match id was given, passes
 * the prebuilt param to ShareDialogController.getData. The dialog dismisses itself after any
 * click.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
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
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.controller.ShareDialogController;
import com.privania.xiaodongandroid.util.AppUtil;

import privania.vo.base.match.CXMatchDetailsParam;

public class ShareDialog extends Dialog implements
		View.OnClickListener {
	
	/**
	 * Shared by shareUM, which stores the content for each platform on it, and by onClick, which
	 * posts through it.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private LinearLayout dialog_tongxunlu;
	private LinearLayout dialog_invite_friends_weixin;
	private LinearLayout dialog_qq_friends;
	private LinearLayout dialog_friends_circle;
	private LinearLayout dialog_signa;
	private LinearLayout dialog_tent_weibo;
	/**
	 * Host activity, used as the context for SDK handlers and share images and for showToast in
	 * the share callbacks.
	 */
	private XiaoDongBaseActivity activity;
	/**
	 * 从开始就传进来的信息
	 */
	private String shareContext;
	String WXappID = "YOUR_WX_APP_ID";
	String WXappSecret = "YOUR_WX_APP_SECRET";
	/**
	 * Stays null until the first WeChat or Moments click creates it; both WeChat cases then reuse
	 * the same instance.
	 */
	private IWXAPI api;
	String QQAPPID = "YOUR_QQ_APP_ID";
	String QQAPPKEY = "YOUR_QQ_APP_KEY";
	private Object mTencent;
	private WeiboAuth mWeiboAuth;
	private SsoHandler mSsoHandler;
	// 授权信息，包括：授权用户Token、用户编号、授权状态、授权类型、授权失败错误信息等。
    private Oauth2AccessToken mAccessToken;
    
	private SocializeListeners.SnsPostListener mSnsPostListener;
	
	private String acTitle = "校动";
	/** 通过友盟分享使用 */
	private ShareDialogController controller;
	/** 通过友盟分享使用 */
	private CXMatchDetailsParam param;
	/** 通过友盟分享使用 比赛id*/
	private int matchId;

	/**
	 * Title set on the WeChat, Moments, QQ, Sina and Renren content.
	 */
	private static final String NAME = "校动";

	/**
	 * matchId stays 0 here, so a successful share never calls controller.getData.
	 */
	public ShareDialog(XiaoDongBaseActivity context,String shareContext) {
		super(context, R.style.ShareDialog);
		activity = context;
		this.shareContext = shareContext;
	}
	/**
	 * A non-zero matchId makes each successful share call controller.getData with a param that
	 * carries this id.
	 */
	public ShareDialog(XiaoDongBaseActivity context,String shareContext,int matchId){
		super(context, R.style.ShareDialog);
		activity = context;
		this.shareContext = shareContext;
		this.matchId = matchId;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_invite_friends);
		setCanceledOnTouchOutside(true);
		// Built before any button is wired, so every success callback that uses it finds it set.
		controller = new ShareDialogController(activity);
		//        设置对话框布局填满全屏幕
		Window window = getWindow();
		WindowManager m = window.getWindowManager();
		Display d = m.getDefaultDisplay();
		// The width is set to the display's pixel width and gravity to bottom, so the dialog spans
		// the screen and sits on its bottom edge.
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = d.getWidth();
		window.setAttributes(p);
		window.setGravity(Gravity.BOTTOM);
		
		// Built once from matchId, which is 0 after the two-argument constructor, and reused by
		// every success callback.
		param = new CXMatchDetailsParam();
		param.setId(matchId);
		// Content is registered before initView attaches the click listeners, so no button can
		// post before its platform is configured.
		shareUM();
		initView();
	}


	/**
	 * 友盟分享
	 */
	private void shareUM() {
		//友盟自带的提示信息 取消
		mController.getConfig().closeToast();
		// 添加短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
		// 设置短信的分享内容
		SmsShareContent smsShareContent = new SmsShareContent();
		// SMS carries plain text only, so the link goes into the message itself: shareContext
		// followed directly by shareUrl, with no separator.
		smsShareContent.setShareContent(shareContext+shareUrl);
		mController.setShareMedia(smsShareContent);

		//微信
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(activity,WXappID,WXappSecret);
		wxHandler.addToSocialSDK();
		// 设置分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// WeChat receives text, title, link and icon as separate fields, so the URL is not
		// repeated in the text.
		weixinContent.setShareContent(shareContext);
		weixinContent.setTitle(NAME);
		weixinContent.setTargetUrl(shareUrl);
		weixinContent.setShareImage(new UMImage(activity,R.drawable.icon));
		mController.setShareMedia(weixinContent);
		
		//微信朋友圈
		// 添加微信平台
		UMWXHandler wxCircleHandler = new UMWXHandler(activity,WXappID,WXappSecret);
		// This second WeChat handler is switched to Moments with setToCircle(true) and uses the
		// same app id and secret as the friends handler.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		// 设置分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(shareContext);
		circleMedia.setTitle(NAME);
		circleMedia.setShareImage(new UMImage(activity,R.drawable.icon));
		circleMedia.setTargetUrl(shareUrl);
		mController.setShareMedia(circleMedia);
		
		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,QQAPPID,QQAPPKEY);
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(shareContext);
		qqShareContent.setTargetUrl(shareUrl);
		qqShareContent.setTitle(NAME);
		qqShareContent.setShareImage(new UMImage(activity,R.drawable.icon));
		mController.setShareMedia(qqShareContent);
		
		//新浪
		//使用SSO授权
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		sinaSsoHandler.addToSocialSDK();
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		// 设置分享内容
		SinaShareContent sinaShareContent = new SinaShareContent();
		// As with SMS, Sina's text is shareContext with shareUrl appended, and the URL is also set
		// as the target link.
		sinaShareContent.setShareContent(shareContext+shareUrl);
		sinaShareContent.setTargetUrl(shareUrl);
		sinaShareContent.setTitle(NAME);
		sinaShareContent.setShareImage(new UMImage(activity,R.drawable.icon));
		mController.setShareMedia(sinaShareContent);
		
		//添加人人网SSO授权功能
		RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(activity, "YOUR_RENREN_APP_ID", "YOUR_RENREN_API_KEY",
				"YOUR_RENREN_SECRET_KEY");
		renrenSsoHandler.addToSocialSDK();
		//使用SSO授权
		mController.getConfig().setSsoHandler(renrenSsoHandler);
		// 设置分享内容
		RenrenShareContent renrenShareContent = new RenrenShareContent();
		// Renren's text ignores shareContext: it is always the fixed app name followed by
		// shareUrl.
		renrenShareContent.setShareContent("校动"+shareUrl);
		renrenShareContent.setTargetUrl(shareUrl);
		renrenShareContent.setTitle(NAME);
		renrenShareContent.setShareImage(new UMImage(activity,R.drawable.icon));
		mController.setShareMedia(renrenShareContent);
	}
	/**
	 * Field initializers run before the constructor body, so shareUrl is already set when shareUM
	 * reads it, even though it is declared below that method.
	 */
	private String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.privania.xiaodongandroid";

	private void initView() {
		// All six ids must exist in dialog_invite_friends; findViewById returns null for a missing
		// id, and the setOnClickListener call below would then throw.
		dialog_tongxunlu = (LinearLayout) findViewById(R.id.dialog_tongxunlu);
		dialog_invite_friends_weixin = (LinearLayout) findViewById(R.id.dialog_invite_friends_weixin);
		dialog_qq_friends = (LinearLayout) findViewById(R.id.dialog_qq_friends);
		dialog_friends_circle = (LinearLayout) findViewById(R.id.dialog_friends_circle);
		dialog_signa = (LinearLayout) findViewById(R.id.dialog_signa);
		dialog_tent_weibo = (LinearLayout) findViewById(R.id.dialog_tent_weibo);

		dialog_tongxunlu.setOnClickListener(this);
		dialog_invite_friends_weixin.setOnClickListener(this);
		dialog_qq_friends.setOnClickListener(this);
		dialog_friends_circle.setOnClickListener(this);
		dialog_signa.setOnClickListener(this);
		dialog_tent_weibo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case posts to one platform. WeChat, Moments and QQ check for an installed client
		// first and show a toast instead when it is missing; SMS, Sina and Renren post without a
		// check.
		switch (v.getId()) {
		case R.id.dialog_tongxunlu://发送短信
			// The SMS callback reports success only; any other code shows nothing.
			mController.postShare(activity, SHARE_MEDIA.SMS, new SocializeListeners.SnsPostListener() {

				@Override public void onStart() {
				}

				@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
					if(eCode==200){
						activity.showToast("分享成功");
						if(matchId != 0){
							controller.getData(param);
						}
					}
				}
			});
			break;

		case R.id.dialog_invite_friends_weixin:
			// registerApp runs only on the first WeChat or Moments click, because api stays
			// non-null afterwards.
			if(api == null){
				api = WXAPIFactory.createWXAPI(activity,WXappID,true);
				api.registerApp(WXappID);
			}
			boolean isWeixinAvilible = api.isWXAppInstalled();
			if(isWeixinAvilible){
				//朋友
				mController.postShare(activity.getApplicationContext(), SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {
					@Override public void onStart() {
						activity.showToast("开始分享.");
					}
					@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
						if (eCode == 200) {
							activity.showToast("分享成功");
							if(matchId != 0){
								controller.getData(param);
							}
						} else {
							String eMsg = "取消 分享";
							// Code -101 maps to the "没有授权" toast; every other non-200 code is
							// reported as a cancelled share.
							if (eCode == -101) {
								eMsg = "没有授权";
							}
							activity.showToast(eMsg);
						}
					}
				});
			}else{
				activity.showToast("您未安装微信客户端，请安装后再分享");
			}
			break;
		case R.id.dialog_qq_friends:
			// AppUtil.isQQInstalled decides whether to post or to ask the user to install the
			// client.
			if(AppUtil.isQQInstalled(activity)){
				mController.postShare(activity,SHARE_MEDIA.QQ,new SocializeListeners.SnsPostListener() {

					@Override public void onStart() {
						activity.showToast("开始分享.");
					}

					@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
						if (eCode == 200) {
							activity.showToast("分享成功.");
							if(matchId != 0){
								controller.getData(param);
							}
						} else {
							activity.showToast("取消分享");
						}
					}
				});
			}else{
				activity.showToast("请安装QQ客户端进行分享");
			}
			break;
		case R.id.dialog_friends_circle:
			if(api == null){
				api = WXAPIFactory.createWXAPI(activity,WXappID,true);
				api.registerApp(WXappID);
			}
			boolean isWeixinAvilible2 = api.isWXAppInstalled();
			if(isWeixinAvilible2){
				mController.postShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, new SocializeListeners.SnsPostListener() {
					@Override public void onStart() {
						activity.showToast("开始分享.");
					}
					@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
						if (eCode == 200) {
							activity.showToast("分享成功.");
							if(matchId != 0){
								controller.getData(param);
							}
						} else {
							// Moments failures use Toast directly with the application context
							// rather than activity.showToast.
							Toast.makeText(activity.getApplicationContext(),"取消分享", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}else{
				activity.showToast("您未安装微信客户端，请安装后再分享");
			}
			break;
		case R.id.dialog_signa:
			mController.postShare(activity, SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
				@Override public void onStart() {
					activity.showToast("开始分享.");
				}
				@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
					if (eCode == 200) {
						activity.showToast("分享成功.");
						if(matchId != 0){
							controller.getData(param);
						}
					} else {
						activity.showToast("取消分享");
					}
				}
			});
			break;
		case R.id.dialog_tent_weibo:
			// The dialog_tent_weibo button posts to RENREN, using the Renren content built in
			// shareUM.
			mController.postShare(activity, SHARE_MEDIA.RENREN, new SocializeListeners.SnsPostListener() {
				@Override public void onStart() {
					Toast.makeText(activity.getApplicationContext(),"开始分享.", Toast.LENGTH_SHORT).show();
				}

				@Override public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
					if (eCode == 200) {
						Toast.makeText(activity.getApplicationContext(),"分享成功.", Toast.LENGTH_SHORT).show();
						if(matchId != 0){
							controller.getData(param);
						}
					} else {
						Toast.makeText(activity.getApplicationContext(),"取消分享", Toast.LENGTH_SHORT).show();
					}
				}
			});
			break;
		default:
			break;
		}
		// Runs right after the post call returns, for every id including unknown ones; the
		// callbacks fire later and use activity and controller, not this dialog's views.
		dismiss();
	}



}
