/*
 * Base for request managers that fetch server results over HTTP, cache them as JSON files in a
 * per-user folder and report outcomes to an IResultListener. executePrivate stores the activity,
 * param and listener in fields, then calls onExecute. Subclasses then call getResultWeb,
 * getResultLocal or pageCacheManager, all of which read those fields. Outcomes are posted as
 * messages to baseHandler, whose handleMessage calls the listener on the looper of the thread that
 * created this manager.
 */
package com.privania.xiaodongandroid.base.mananger;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.constant.StatusConstant;
import com.privania.xiaodongandroid.base.db.DBConnectManager;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.base.listener.IResultListener;
import com.privania.xiaodongandroid.util.ClassUtil;
import com.privania.xiaodongandroid.util.UtilFileManage;
import com.privania.xiaodongandroid.util.UtilGsonTransform;
import com.privania.xiaodongandroid.util.UtilHttp;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.init.CApiAddressResult;
import privania.vo.base.init.CApiAddressVO;

public abstract class BaseManager extends BaseAbstractManager {

	/**
	 * Set by executePrivate. setResultLocal, setResultLocalPage, clearLocalCache and getUrl use
	 * param.getBaseInfo() without a null check, so they need a non-null param.
	 */
	public CBaseParam param;
	public XiaoDongBaseActivity baseActivity;
	/**
	 * Never null after executePrivate, because a null listener is replaced by a BaseResultListener
	 * on the same activity.
	 */
	public IResultListener resultListener;

	@Override
	public void executePrivate(XiaoDongBaseActivity baseFragemnt,
			CBaseParam param, IResultListener resultListener) {
		try {
			this.resultListener = resultListener;
			this.baseActivity = baseFragemnt;

			if (this.resultListener == null) {
				this.resultListener = new BaseResultListener(baseFragemnt);
			}

			this.param = param;
			onExecute();
		} catch (Exception e) {//屏蔽执行中出现的各种异常
			sendError();
		}
	}

	/**
	 * Puts the text under the "data" key, which is where handleMessage looks for the onFailure
	 * argument.
	 */
	private void sendError() {
		Message message = new Message();
		message.what = StatusConstant.HandlerFailure;
		Bundle bundle = new Bundle();
		bundle.putString("data", "系统错误");
		message.setData(bundle);
		baseHandler.sendMessage(message);
	}

	public SQLiteDatabase getDBWriter() {

		return DBConnectManager.getDBWriter();
	}

	public SQLiteDatabase getDBReader() {

		return DBConnectManager.getDBReader();
	}

	/**
	 * 获取本地缓存
	 * 
	 * @param action
	 * @param cla
	 */
	protected CBaseResult getResultLocal(String action, Class cla) {
		String result = null;
		if (param == null) {
			return null;
		}
		// The folder is AppData.filePath with the user id appended, so user 42 reads from filePath
		// + "42", and the file name is the action itself. A parse failure posts HandlerDataError,
		// which handleMessage ignores, and null is returned.
		result = UtilFileManage.readSDData(AppData.filePath
				+ param.getBaseInfo().getUser_id(), action);
		CBaseResult CBaseResult = null;
		try {
			CBaseResult = UtilGsonTransform.fromJson(result, cla);
		} catch (Exception e) {
			baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError);
		}

		return CBaseResult;
	}

	/**
	 * Same as getResultLocal except the file name comes from generateFileName, so one action with
	 * different param values uses separate files. Every exception inside is caught and ends as
	 * HandlerDataError with a null return.
	 */
	protected CBaseResult getResultLocalPage(String action, Class cla)
			throws IOException {
		if (param == null) {
			return null;
		}
		CBaseResult cBaseResult = null;
		try {
			String result = UtilFileManage.readSDData(AppData.filePath
					+ param.getBaseInfo().getUser_id(),
					generateFileName(action));
			cBaseResult = UtilGsonTransform.fromJson(result, cla);
		} catch (Exception e) {
			baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError);
		}
		return cBaseResult;
	}

	public void setResultLocal(String action, String resultData) {
		// Null data is skipped, so an earlier cache file under this action stays as it was.
		if(resultData != null){
			UtilFileManage.writeSDData(AppData.filePath
					+ param.getBaseInfo().getUser_id(), action, resultData);
		}
	}
	
	/**
	 * Counterpart of getResultLocalPage: it writes under the same generateFileName key, so the two
	 * stay paired with clearLocalCache.
	 */
	public void setResultLocalPage(String action, String resultData) {
		if(resultData != null){
			UtilFileManage.writeSDData(AppData.filePath
					+ param.getBaseInfo().getUser_id(), generateFileName(action), resultData);
		}

	}

	public void clearLocalCache(String action) {
		UtilFileManage.clearLocalCache(
				AppData.filePath + param.getBaseInfo().getUser_id(),
				generateFileName(action));
	}

	/**
	 * Whatever ClassUtil.getValues returns for param and action becomes the page cache file name
	 * for reads, writes and clears alike.
	 */
	public String generateFileName(String action) {
		return ClassUtil.getValues(param, action);
	}

	/**
	 * Never returns null. When getResultWebPrviate yields nothing (null param, no URL for the
	 * action, unparsable reply), a result with status false and systemTime 0 is built instead.
	 */
	public CBaseResult getResultWeb(String action, Class cla) {

		CBaseResult result = null;

		result = getResultWebPrviate(action, cla);

		if (result == null) {
			result = new CBaseResult();
			result.setStatus(false);
			result.setSystemTime(0);
		}
		return result;
	}
	
	/**
	 * Reads the reply body from the asset named by url instead of the network and parses it like a
	 * server reply. Like getResultWeb, it never returns null.
	 */
	public CBaseResult getResultWebByJson(String url, Class cla) {

		CBaseResult result = null;
		
		String jsonTemp = getJson(baseActivity, url);

		result = getResultWebPrviateByJson(jsonTemp, cla);

		if (result == null) {
			result = new CBaseResult();
			result.setStatus(false);
			result.setSystemTime(0);
		}
		return result;
	}
	
	/**
     * 本地测试方法
     */
    public String getJson(Context context, String name) {
          
          // Lines are joined without separators. On an IOException, the text read before the
          // failure is returned.
          StringBuilder sb = new StringBuilder();
          BufferedReader bf = null;
          try {
              AssetManager am = context.getAssets();
              bf = new BufferedReader(new InputStreamReader(am.open(name)));
              String line;
              while ((line = bf.readLine()) != null) {
                  sb.append(line);
              }
          } catch (IOException e) {
              e.printStackTrace();
          } finally {
              if (bf != null) {
                  try {
                      bf.close();
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
              }
          }
          return sb.toString();
      }
    
    private CBaseResult getResultWebPrviateByJson(String jsonTemp, Class cla) {
		CBaseResult result = null;
		// The asset body becomes the space field of an envelope whose status code says success,
		// mimicking a full server reply.
		String json = "{\"statusCode\":\"success\",\"statusCodeInfo\":\"成功\",\"space\":"+jsonTemp+"}";
		try {
			if (json == null || json.length() < 10) {
				json = "{\"statusCode\":\"sys_error\",\"statusCodeInfo\":\"系统错误\",\"systemTime\":0}";
			}
			result = UtilGsonTransform.fromJson(json, cla);
			// A non-empty token in the reply replaces the one in param, so later requests send it.
			if (result.getToken() != null && !"".equals(result.getToken())) {
				param.getBaseInfo().setToken(result.getToken());
			}
		} catch (Exception e) {
			baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError);
		}
		if (result != null) {
			// Each parsed reply updates the shared latest server time. A reply with status false
			// also posts HandlerFailure with its info text, so onFailure runs even though the
			// result object is still returned.
			StaticConstant.setLATELY_UP_TIME(result.getSystemTime());
			if (!result.isStatus()) {
				Message message = new Message();
				message.what = StatusConstant.HandlerFailure;
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", result.getInfo());
				message.setData(bundle);
				baseHandler.sendMessage(message);
			}
		}
		return result;
	}

	/**
	 * The steps run in order: get a token if param has none, resolve the action's URL,
	 * auto-register when the user id or passport is missing, then post param and parse the reply.
	 * It returns null when param is null or the action has no URL.
	 */
	private CBaseResult getResultWebPrviate(String action, Class cla) {

		String json = null;

		CBaseResult result = null;

		if (param != null) {
			if (param.getBaseInfo().getToken() == null
					|| param.getBaseInfo().getToken().equals("")) {//判断是否第一次
				// The token request posts the same param to the SDS_INIT_GET_SPLASH URL. The token
				// is saved on param and in StaticConstant.
				String urlToken = getUrl("SDS_INIT_GET_SPLASH");
				String jsonToken = UtilHttp.postData(urlToken, param);
				CBaseResult resultToken = UtilGsonTransform.fromJson(jsonToken,
						CBaseResult.class);
				if (resultToken != null) {
					param.getBaseInfo().setToken(resultToken.getToken());
					StaticConstant.setBaseInfo(resultToken.getToken());//获取Token
				}
			}

			String url = getUrl(action);

			if (url == null) {
				baseHandler.sendEmptyMessage(StatusConstant.HandlerUrlError);
			} else {

				// getUserInfo also writes the user id into param, so the request below carries it.
				if (param.getBaseInfo().getUser_id() == 0|| StaticConstant.userInfoResult == null|| StaticConstant.userInfoResult.getPassport() == null) {// 自动注册
					getUserInfo();
				}
				
				if (isConnection()) {
					json = UtilHttp.postData(url, param);
				} else {
					// When offline, the listener gets onConnectionError, and a built-in
					// not_connection reply is parsed so the caller still receives a result object.
					baseHandler.sendEmptyMessage(StatusConstant.HandlerConnectionError);
					json = "{\"statusCode\":\"not_connection\",\"statusCodeInfo\":\"没有开启网络连接\",\"systemTime\":0}";
				}

				try {
					
					// A null reply, or one shorter than 10 characters, is replaced by a built-in
					// sys_error reply before parsing.
					if (json == null || json.length() < 10) {
						json = "{\"statusCode\":\"sys_error\",\"statusCodeInfo\":\"系统错误\",\"systemTime\":0}";
					}
					result = UtilGsonTransform.fromJson(json, cla);

				} catch (Exception e) {
					baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError);
				}

				if (result != null) {
					// The latest server time is updated even for failed replies, taking their
					// systemTime, which is 0 for the built-in replies.
					StaticConstant.setLATELY_UP_TIME(result.getSystemTime());
				}
			}
		}
		return result;

	}

	// ------------------------------------------------------------
	private Handler baseHandler = new Handler() {
		// Maps message codes to listener callbacks. HandlerDataError produces no callback, and
		// HandlerNetError and HandlerConnectionError both call onConnectionError. "data" is read
		// as a Serializable for success and as a String for failure, matching how the senders fill
		// the bundle.
		public void handleMessage(android.os.Message msg) {
			Bundle data;
			int action = msg.what;
			switch (action) {
			case StatusConstant.HandlerSuccess:
				data = msg.getData();
				resultListener.onSuccess(data.getSerializable("data"));
				break;
			case StatusConstant.HandlerFailure:
				data = msg.getData();
				resultListener.onFailure(data.getString("data"));
				break;// 启动异常提示
			case StatusConstant.HandlerUserInvalid:
				resultListener.onUserInvalid();
				break;
			case StatusConstant.HandlerNetError:
				data = msg.getData();
				resultListener.onConnectionError();
				break;
			case StatusConstant.HandlerDataError:
				break;
			case StatusConstant.HandlerConnectionError:
				resultListener.onConnectionError();
				break;
			default:
				super.handleMessage(msg);
			}
		}
	};

	/**
	 * The result travels in the bundle under "data" and reaches onSuccess on the handler's thread.
	 */
	public void sendDataSuccess(CBaseResult result) {
		Message message = new Message();
		message.what = StatusConstant.HandlerSuccess;
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", result);
		message.setData(bundle);
		baseHandler.sendMessage(message);
	}

	public void sendDataFailure(CBaseResult result) {
		Message message = new Message();
		message.what = StatusConstant.HandlerFailure;
		Bundle bundle = new Bundle();
		// Only the info text is sent, so result must not be null.
		bundle.putString("data", result.getInfo());
		message.setData(bundle);
		baseHandler.sendMessage(message);
	}

	// 请求服务器没有连接
	public void sendNetError(String action, CBaseParam param) {
		// handleMessage does not read the action and param placed in this bundle; it only calls
		// onConnectionError.
		Message message = new Message();
		message.what = StatusConstant.HandlerNetError;
		Bundle bundle = new Bundle();
		bundle.putString("action", action);
		bundle.putSerializable("param", param);
		message.setData(bundle);
		baseHandler.sendMessage(message);
	}

	// 请求服务器没有连接
	public void sendConnectionError(CBaseResult result) {
		// The result argument is not used; only the message code is posted.
		Message message = new Message();
		message.what = StatusConstant.HandlerConnectionError;
		baseHandler.sendMessage(message);
	}

	// -----------------------------------------------------------
	// 获取接口地址，依次尝试本地缓存和默认配置
	private String getUrl(String action) {
		// The action-to-URL map is built once and kept in StaticConstant.UrlMap, shared by all
		// managers. Later calls only look up the action and get null for an unknown one.
		if (StaticConstant.UrlMap == null) {
			CApiAddressResult CApiAddressResult;
			CBaseParam param = new CBaseParam();
			param.setBaseInfo(this.param.getBaseInfo());
			String json = null;
			this.isConnection();
			try {
				CApiAddressResult = (CApiAddressResult) UtilGsonTransform.fromJson(json,
						CApiAddressResult.class);
				// Fallback order: a list that fails to parse or has status false is replaced by
				// the copy stored as getApiAddress under AppData.filePath. If that is also
				// unusable, the built-in AppData.URL_MAP_DEF is used.
				if (CApiAddressResult == null || !CApiAddressResult.isStatus()) {
					json = UtilFileManage.readSDData(AppData.filePath, "getApiAddress"); //本地
					CApiAddressResult = (CApiAddressResult) UtilGsonTransform.fromJson(json,
							CApiAddressResult.class);
					
					if(CApiAddressResult == null || !CApiAddressResult.isStatus()){ //本地不存在
						json = AppData.URL_MAP_DEF;	
						CApiAddressResult = (CApiAddressResult) UtilGsonTransform.fromJson(json,
								CApiAddressResult.class);
					}
				} else {
					 // A usable list is written to the getApiAddress file, so the local fallback
					 // has something to read later.
					 UtilFileManage.writeSDData(AppData.filePath, "getApiAddress", json);
				}
			} catch (Exception e) {
				// Any exception in the chain above goes straight to the built-in default list.
				json = AppData.URL_MAP_DEF;	
				CApiAddressResult = (CApiAddressResult) UtilGsonTransform.fromJson(json,
						CApiAddressResult.class);
			}
			Map<String, String> UrlMap = new HashMap<String, String>();
			// Each entry maps its title to its path. If a title repeats, the later path wins.
			for (CApiAddressVO obj : CApiAddressResult.getApiAddressList()) {
				UrlMap.put(obj.getTitle(), obj.getPath());
			}
			StaticConstant.UrlMap = UrlMap;
		}
		return StaticConstant.UrlMap.get(action);
	}

	/**
	 * Auto-registers through the SDS_AUTO_REGISTER URL. A valid reply with a passport is cached
	 * under LocalUserInfo, and its uid is stored as UserId in shared preferences, in
	 * StaticConstant and in param. Otherwise the cached LocalUserInfo is loaded and applied the
	 * same way. The return value is null when neither source yields a result.
	 */
	public CPassportResult getUserInfo() {
		CPassportResult userInfoResult = null;
		String json = null;
		String action = "SDS_AUTO_REGISTER";
		String LOCALACTION = "LocalUserInfo";
		if (isConnection()) {
			// Without a network json stays null, nothing parses, and the cached copy below is
			// used.
			json = UtilHttp.postData(getUrl(action), param);
		}
		try {
			userInfoResult = (CPassportResult) UtilGsonTransform.fromJson(json,
					CPassportResult.class);
		} catch (Exception e) {
		}
		if (userInfoResult != null && userInfoResult.isStatus()
				&& userInfoResult.getPassport() != null) {
			setResultLocal(LOCALACTION, json);
			UtilSharedPreferences.getInstance(baseActivity).setInt("UserId",
					userInfoResult.getPassport().getUid());
			StaticConstant.userInfoResult = userInfoResult;
			param.getBaseInfo().setUser_id(
					userInfoResult.getPassport().getUid());
		}
		if (userInfoResult == null || userInfoResult.getPassport() == null) {
			userInfoResult = (CPassportResult) getResultLocal(LOCALACTION, CPassportResult.class);
			if (userInfoResult != null) {
				UtilSharedPreferences.getInstance(baseActivity).setInt("UserId",
						userInfoResult.getPassport().getUid());
				StaticConstant.userInfoResult = userInfoResult;
				param.getBaseInfo().setUser_id(
						userInfoResult.getPassport().getUid());
			}
		}
		return userInfoResult;
	}

	/**
	 * True when an active network is available. An Exception while asking counts as connected, and
	 * any other Throwable counts as not connected.
	 */
	private boolean isConnection() {
		try {
			ConnectivityManager cm = (ConnectivityManager) XiaoDongApplication
					.getInstance().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isAvailable()) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * With a valid cached page, the cache is delivered at once and then refreshed from the network
	 * without notifying the listener again; a failed refresh while connected deletes the cache. Without a cache,
	 * the network result is delivered and, on success, cached.
	 */
	public void pageCacheManager(String action, CBaseResult cBaseResult, Class cla) {
		try {
			CBaseResult cLocaltResult = getResultLocalPage(action, cla);

			// A cached page counts only when it parses and has status true. Otherwise the call
			// behaves as a first load.
			if (cLocaltResult != null && cLocaltResult.isStatus()) {

				sendDataSuccess(cLocaltResult);

				cBaseResult = getResultWeb(action, cla);

				if (cBaseResult != null) {

					if (cBaseResult.isStatus()) {
						// The refreshed copy is what the next call will deliver from the cache.
						setResultLocalPage(action,
								UtilGsonTransform.toJson(cBaseResult));
					} else if (isConnection()) {
						clearLocalCache(action);
					}
				}
			} else { // 没有缓存第一次网络访问

				cBaseResult = getResultWeb(action, cla);

				if (cBaseResult != null) {

					if (cBaseResult.isStatus()) {
						sendDataSuccess(cBaseResult);
						setResultLocalPage(action,
								UtilGsonTransform.toJson(cBaseResult));
					} else {
						// The listener gets the result's info text. getResultWebPrviate may
						// already have sent a failure or connection message for the same request.
						sendDataFailure(cBaseResult);
					}
					
				}

			}
		} catch (Exception e) {
			// Any exception here, for example from toJson, ends in onFailure with the fixed
			// system-error text.
			sendError();
		}
	}

}
