package com.privania.xiaodongandroid.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 版权声明
 */
public class CopyRightWeb extends XiaoDongBaseActivity {

	/**
	 * Inline HTML fragment. It is loaded with a null base URL and declared as UTF-8 so the Chinese
	 * text displays correctly.
	 */
	private static final String COPY_RIGHT = "<h3>版权声明</h3>"
			+ "<p>校动中的文字、图片和软件，版权归校动所有；用户发布的内容，版权归发布者所有。</p>"
			+ "<p>未经许可，不得转载、复制或用于商业用途。</p>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_copy_right);
		((TextView) findViewById(R.id.tv_activity_title)).setText("版权声明");
		// The back icon only finishes this activity.
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((WebView) findViewById(R.id.copy_right_webview)).loadDataWithBaseURL(null, COPY_RIGHT,
				"text/html", "utf-8", null);
	}
}
