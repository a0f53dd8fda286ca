/*
 * Shows comments and likes related to the current user as a plain text list. onCreate requests
 * them for StaticConstant.USER_ID. showResult keeps the returned items in newsList, turns each
 * item into one line of text, and sets a new adapter. Tapping a row opens TimeDetailsActivity for
 * that item's top id, which works only because newsList and the rows share the same order.
 */
package com.privania.xiaodongandroid.find.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.find.time.controller.TimeNewsAboutMeController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.find.time.CTimeNewsParam;
import privania.vo.base.find.time.CTimeNewsReuslt;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 * 与我相关：别人对我的动态的评论和赞、对我的评论的回复；点一条看那条动态。
 */
public class MessageActivity extends XiaoDongBaseActivity {

	private ListView time_message_lv;
	/**
	 * Same order as the displayed rows, so a row position indexes this list directly.
	 */
	private List<CXCommentORAgreePublic> newsList = new ArrayList<CXCommentORAgreePublic>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_message);
		((TextView) findViewById(R.id.tv_activity_title)).setText("与我相关");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		time_message_lv = (ListView) findViewById(R.id.time_message_lv);
		time_message_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MessageActivity.this, TimeDetailsActivity.class);
				// The item's top id is passed as "id", the extra TimeDetailsActivity reads to load
				// one entry.
				intent.putExtra("id", newsList.get(position).getTopId());
				startActivity(intent);
			}
		});
		CTimeNewsParam param = new CTimeNewsParam();
		param.setUid(StaticConstant.USER_ID);
		new TimeNewsAboutMeController(this).getDate(param);
	}

	public void showResult(CTimeNewsReuslt result) {
		// A null list in the result becomes an empty one, which gives an empty screen.
		newsList = result.getNewsList() == null ? new ArrayList<CXCommentORAgreePublic>() : result.getNewsList();
		List<String> rows = new ArrayList<String>();
		for (CXCommentORAgreePublic news : newsList) {
			// 没有内容的是赞
			rows.add(news.getUserName() + (news.getMessage() == null ? " 赞了你" : "：" + news.getMessage()));
		}
		time_message_lv.setAdapter(new ArrayAdapter<String>(this, R.layout.time_message_item_more, R.id.time_message_text, rows));
	}
}
