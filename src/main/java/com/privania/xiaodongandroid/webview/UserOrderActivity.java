/*
 * Shows the user agreement. It sets the title bar text, makes the left title icon close the
 * screen, and renders a fixed HTML string in a WebView, so the content needs no network request.
 */
package com.privania.xiaodongandroid.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 校动用户协议
 */
public class UserOrderActivity extends XiaoDongBaseActivity {

	/**
	 * Inline HTML fragment. It is loaded with a null base URL and declared as UTF-8 so the Chinese
	 * text displays correctly.
	 */
	private static final String USER_ORDER = "<h3>校动用户协议</h3>"
			+ "<p>注册并使用校动，即表示您同意本协议。</p>"
			+ "<p>请使用本人手机号注册并妥善保管密码；发布的内容须真实合法，不得侵犯他人权益。</p>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_order);
		((TextView) findViewById(R.id.tv_activity_title)).setText("校动用户协议");
		// The back icon only finishes this activity.
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((WebView) findViewById(R.id.user_order_webview)).loadDataWithBaseURL(null, USER_ORDER,
				"text/html", "utf-8", null);
	}
}
