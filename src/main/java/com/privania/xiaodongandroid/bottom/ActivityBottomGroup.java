/*
 * Hosts three tab screens in a TabHost: competition, team and self. A custom bottom bar of three
 * LinearLayout items drives them. onCreate adds the tabs under their tags and then calls initView
 * to wire one click listener for all three items. Each click does three things in order.
 * clickfailure switches the tab and makes the tapped item unclickable, so repeat taps are ignored
 * until another item is chosen. clearState then resets all three items to the unselected look.
 * Finally onClick highlights the tapped item.
 */
package com.privania.xiaodongandroid.bottom;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.team.TeamMainActivity;

public class ActivityBottomGroup extends TabActivity implements View.OnClickListener {
	/**
	 * Tab host taken from TabActivity; clickfailure switches tabs by the tags added in onCreate.
	 */
	private TabHost host;
	private int page = 1;

	private LinearLayout competion_item;
	private LinearLayout team_item;
	private LinearLayout me_item;

	private ImageView competion_item_image;
	private TextView competion_item_text;

	private ImageView team_item_image;
	private TextView team_item_text;

	private ImageView me_item_image;
	private TextView me_item_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bottom_group);
		host = this.getTabHost();
		Intent intent = new Intent();
		
		intent = new Intent().setClass(this, CompetitionMainActivity.class);
		// The tag string here must match the one passed to setCurrentTabByTag in clickfailure, or
		// switching to this tab fails.
		host.addTab(host.newTabSpec("赛事").setIndicator("赛事").setContent(intent));

		intent = new Intent().setClass(this, TeamMainActivity.class);
		host.addTab(host.newTabSpec("战队").setIndicator("战队").setContent(intent));

		intent = new Intent().setClass(this, MySelfActivity.class);
		host.addTab(host.newTabSpec("我的").setIndicator("我的").setContent(intent));
		// Runs after setContentView, since findViewById needs the inflated layout to find the bar
		// items.
		initView();
	}

	/*
	 * 初始化视图
	 */
	private void initView() {
		competion_item = (LinearLayout) findViewById(R.id.competion_item);
		team_item = (LinearLayout) findViewById(R.id.team_item);
		me_item = (LinearLayout) findViewById(R.id.me_item);

		competion_item_image = (ImageView) findViewById(R.id.competion_item_image);
		competion_item_text = (TextView) findViewById(R.id.competion_item_text);

		team_item_image = (ImageView) findViewById(R.id.team_item_image);
		team_item_text = (TextView) findViewById(R.id.team_item_text);

		me_item_image = (ImageView) findViewById(R.id.me_item_image);
		me_item_text = (TextView) findViewById(R.id.me_item_text);

		competion_item.setOnClickListener(this);
		team_item.setOnClickListener(this);
		me_item.setOnClickListener(this);
	}

	/*
	 * 点击后成点击不能状态
	 */
	public void clickfailure(int page) {
		// Page 1, 2 and 3 map to the tags 赛事, 战队 and 我的, and only the matching item becomes
		// unclickable. Any other value changes neither the tab nor clickability.
		switch (page) {
		case 1:
			competion_item.setClickable(false);
			team_item.setClickable(true);
			me_item.setClickable(true);
			host.setCurrentTabByTag("赛事");
			break;
		case 2:
			competion_item.setClickable(true);
			team_item.setClickable(false);
			me_item.setClickable(true);
			host.setCurrentTabByTag("战队");
			break;

		case 3:
			competion_item.setClickable(true);
			team_item.setClickable(true);
			me_item.setClickable(false);
			host.setCurrentTabByTag("我的");
			break;

		}

	}

	/*
	 * 还原点击
	 */
	public void clearState() {
		// Sets all three icons to their "_not" drawables and all three texts to c484848, whatever
		// is selected now.
		competion_item_image.setBackgroundResource(R.drawable.match_not);
		competion_item_text.setTextColor(getResources().getColor(
				R.color.c484848));

		team_item_image.setBackgroundResource(R.drawable.team_not);
		team_item_text.setTextColor(getResources().getColor(R.color.c484848));

		me_item_image.setBackgroundResource(R.drawable.my_not);
		me_item_text.setTextColor(getResources().getColor(R.color.c484848));

	}

	/*
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// clearState must run before the highlight, or it would overwrite it. Example: tapping
		// team_item calls clickfailure(2), which shows tab 战队 and blocks team_item. clearState
		// then resets all three items, and team_is with colour c48a1dc is applied last.
		switch (v.getId()) {
		case R.id.competion_item: {
			clickfailure(1);
			clearState();
			competion_item_image.setBackgroundResource(R.drawable.match_is);
			competion_item_text.setTextColor(getResources().getColor(
					R.color.c48a1dc));
		}
			break;

		case R.id.team_item: {
			clickfailure(2);
			clearState();
			team_item_image.setBackgroundResource(R.drawable.team_is);
			team_item_text.setTextColor(getResources().getColor(R.color.c48a1dc));

		}
			break;

		case R.id.me_item: {
			clickfailure(3);
			clearState();
			me_item_image.setBackgroundResource(R.drawable.my_is);
			me_item_text.setTextColor(getResources().getColor(R.color.c48a1dc));
		}
			break;
		}

	}

}
