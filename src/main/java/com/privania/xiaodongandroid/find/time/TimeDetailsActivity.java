/*
 * Details screen for one entry, chosen by the intent extra "id". onCreate requests the entry
 * through TimeDetailsController, and showResult fills in the name, text, liker names, picture
 * count and comment list. Sending builds a comment request from the input box; when commentId is
 * set, the request becomes a reply. PLResult appends the new comment and resets the reply state.
 * Tapping a comment opens PingLunBackOrDeleteDialog with that comment's id and author. The
 * comments list is shared with CommentAdapter and is replaced as a whole on each showResult.
 */
package com.privania.xiaodongandroid.find.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.dialog.PingLunBackOrDeleteDialog;
import com.privania.xiaodongandroid.find.time.controller.TimeDetailsController;
import com.privania.xiaodongandroid.photo.BaseShowPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.find.time.CTimeAddNewsResult;
import privania.vo.base.find.time.CTimeDetailsParam;
import privania.vo.base.find.time.CTimeDetailsResult;
import privania.vo.base.find.time.CTimeVO;
import privania.vo.base.util.CXCommentORAgreePublic;

/**
 * 时光机一条动态的详情（extra "id"）：内容、图片、赞过的人和评论；底部输入评论，点评论可回复或删除自己的。
 */
public class TimeDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/** 评论输入框，回复时由PingLunBackOrDeleteDialog设提示和焦点 */
	public EditText time_dis_pinglun_et;
	/** 被回复的评论id，0为直接评论 */
	public int commentId;
	/** 被回复的人 */
	public String userName;

	/**
	 * Entry id from the extra, 0 when the extra is absent. The same id is used for every request
	 * on this screen.
	 */
	private int id;
	private TextView time_dis_name, time_dis_content, time_dis_zan, time_dis_pics;
	private ListView time_dis_pinglun_lv;
	/**
	 * Last loaded entry. It is null until showResult runs, which the picture button checks.
	 */
	private CTimeVO time;
	/**
	 * Backs CommentAdapter. showResult replaces it; PLResult and showDeletePL change it in place.
	 */
	private List<CXCommentORAgreePublic> comments = new ArrayList<CXCommentORAgreePublic>();
	private CommentAdapter adapter;
	private TimeDetailsController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_dateils);
		id = getIntent().getIntExtra("id", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("详情");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		time_dis_name = (TextView) findViewById(R.id.time_dis_name);
		time_dis_content = (TextView) findViewById(R.id.time_dis_content);
		time_dis_zan = (TextView) findViewById(R.id.time_dis_zan);
		time_dis_pics = (TextView) findViewById(R.id.time_dis_pics);
		time_dis_pics.setOnClickListener(this);
		time_dis_pinglun_et = (EditText) findViewById(R.id.time_dis_pinglun_et);
		findViewById(R.id.time_dis_send).setOnClickListener(this);
		time_dis_pinglun_lv = (ListView) findViewById(R.id.time_dis_pinglun_lv);
		adapter = new CommentAdapter();
		time_dis_pinglun_lv.setAdapter(adapter);
		time_dis_pinglun_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				CXCommentORAgreePublic comment = comments.get(position);
				// The null check comes first because the author id can be null. isme is true only
				// when the author is the current user.
				boolean isme = comment.getUserId() != null && comment.getUserId() == StaticConstant.USER_ID;
				new PingLunBackOrDeleteDialog(TimeDetailsActivity.this, 0, isme, comment.getId(), null, null, 3,
						comment.getUserName(), 0).show();
			}
		});
		controller = new TimeDetailsController(this);
		CTimeDetailsParam param = new CTimeDetailsParam();
		param.setId(id);
		controller.getDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_dis_send:
			// Trimmed first, so input of only spaces counts as empty and is rejected.
			String content = time_dis_pinglun_et.getText().toString().trim();
			if (content.length() == 0) {
				showToast("评论内容不能为空");
				return;
			}
			CTimeDetailsParam param = new CTimeDetailsParam();
			param.setId(id);
			param.setUid(StaticConstant.USER_ID);
			param.setType("1");
			param.setContent(content);
			// A nonzero commentId makes this a reply to that comment. With 0 the field is left
			// unset.
			if (commentId != 0) {
				param.setCommentId(commentId);
			}
			// Nothing is cleared here. The box and the reply state reset only when PLResult
			// reports success.
			controller.PLDate(param);
			break;
		case R.id.time_dis_pics:
			// Opens the viewer only when there are pictures. Before the entry loads, time is null
			// and the tap does nothing.
			if (time != null && time.getPics() != null && time.getPics().size() > 0) {
				Intent intent = new Intent(this, BaseShowPhotoActivity.class);
				intent.putExtra("Show", (Serializable) time.getPics());
				startActivity(intent);
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	public void showResult(CTimeDetailsResult result) {
		time = result.getData();
		if (time == null) {
			// 已删除的动态：提示后关闭
			showToast(result.getInfo());
			finish();
			return;
		}
		time_dis_name.setText(time.getUserName());
		time_dis_content.setText(time.getMessage());
		StringBuilder zans = new StringBuilder();
		if (time.getZans() != null) {
			for (CXCommentORAgreePublic zan : time.getZans()) {
				// Names are joined with 、. Likes from A and B show as "A、B 赞过", and no likes show
				// "还没有人赞".
				zans.append(zans.length() == 0 ? "" : "、").append(zan.getUserName());
			}
		}
		time_dis_zan.setText(zans.length() == 0 ? "还没有人赞" : zans + " 赞过");
		time_dis_pics.setText("图片 " + (time.getPics() == null ? 0 : time.getPics().size()));
		// A null comment list becomes an empty one, so the adapter and PLResult always have a list
		// to use.
		comments = time.getComments() == null ? new ArrayList<CXCommentORAgreePublic>() : time.getComments();
		adapter.notifyDataSetChanged();
	}

	/** 评论成功：加到列表末尾，清空输入框；被拒时显示原因 */
	public void PLResult(CTimeAddNewsResult result) {
		if (!result.isStatus()) {
			showToast(result.getInfo());
			return;
		}
		// The returned comment is added locally, so it appears without reloading the whole entry.
		comments.add(result.getData());
		adapter.notifyDataSetChanged();
		time_dis_pinglun_et.setText("");
		time_dis_pinglun_et.setHint("评论");
		// Clearing commentId and userName makes the next send a plain comment again.
		commentId = 0;
		userName = null;
	}

	/** 去掉被删除的评论 */
	public void showDeletePL(int id) {
		// Removes only the first comment with that id. An unknown id changes nothing apart from a
		// redraw.
		for (int i = 0; i < comments.size(); i++) {
			if (comments.get(i).getId() == id) {
				comments.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	private class CommentAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(TimeDetailsActivity.this).inflate(R.layout.time_message_item, parent, false);
			}
			CXCommentORAgreePublic comment = comments.get(position);
			// A reply shows as "A 回复 B" when getLastName is set; a plain comment shows only the
			// author.
			String name = comment.getUserName()
					+ (comment.getLastName() == null ? "" : " 回复 " + comment.getLastName());
			((TextView) view.findViewById(R.id.time_message_name)).setText(name);
			((TextView) view.findViewById(R.id.time_message_content)).setText(comment.getMessage());
			return view;
		}
	}
}
