/*
 * Shows one match comment passed in through the intent, with its photos and its reply thread, and
 * lets a logged-in user reply either to the comment or to one of its replies. onCreate reads the
 * comment and match id, and onResume refills the header, photo grid and reply list from that
 * comment each time the screen comes back. Taps on a reply row or on the reply icon set parentId
 * and parentName, and addreplay copies them into the shared param object before handing it to the
 * controller. showInteract takes the server result, appends a locally built reply to the comment's
 * own reply list, rebuilds the list adapter and resets the input bar.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.base.view.MyScrollViewListView;
import com.privania.xiaodongandroid.competition.controller.CompetitionCommentController;
import com.privania.xiaodongandroid.competition.dialog.CompetitionCommentReportDialog;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.photo.BaseShowPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CYzFileVO;
import privania.vo.base.match.CXMacthCommentVO;
import privania.vo.base.match.CXMacthReplyVO;
import privania.vo.base.match.CXMatchCommentAgreeParam;
import privania.vo.base.match.CXMatchCommentResult;
import privania.vo.base.util.CXPhotoVO;

public class CompetitionCommentActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;

	/**
	 * The comment shown here. Its reply list is changed in place when a reply succeeds, so the new
	 * reply stays visible on later onResume calls.
	 */
	private CXMacthCommentVO comment;
	private huifuAdapter hfadapter;
	/**
	 * Parent sent with the next reply. It is set to the tapped reply's id, to the comment id after
	 * onResume, or to null after the reply icon is tapped.
	 */
	private Integer parentId;
	/**
	 * Target name stored on the locally added reply. When it is null, huifuAdapter draws that
	 * reply without a target name.
	 */
	private String parentName;

	private MyScrollViewListView huifuListView;
	private FullRoundEdgeImageView competition_comment_user_photo;
	private TextView competition_comment_userName;
	private TextView pinglun_louceng;
	private TextView pinglun_item_time;
	private TextView competition_comment_tv;
	private GridView competition_comment_photo;
	private ImageView competition_details_pinglun_sex;
	private TextView competition_comment_submit;
	private EditText competition_comment_message;
	private ImageView competition_comment_replay;
	private ImageView competition_comment_report;
	private CompetitionCommentController controller;
	// 回复参数
	private CXMatchCommentAgreeParam param = new CXMatchCommentAgreeParam();
	/**
	 * Falls back to 0 when the extra is absent, and that value is sent as the match id of every
	 * reply.
	 */
	private int matchId;
	/**
	 * Input bar. A reply target makes it visible, and a successful reply hides it again.
	 */
	private LinearLayout competition_comment_bottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_comment);

		comment = (CXMacthCommentVO) getIntent().getSerializableExtra("data");
		matchId = getIntent().getIntExtra("matchId", 0);
		controller = new CompetitionCommentController(this);
		if (comment == null) {
			showToast("传入评论失败");
			this.finish();
		}

		initView();
	}

	private void initView() {
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("赛事评论");
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);

		huifuListView = (MyScrollViewListView) findViewById(R.id.competition_details_pinglun_item_huifu_list);
		competition_comment_user_photo = (FullRoundEdgeImageView) findViewById(R.id.competition_comment_user_photo);
		competition_comment_userName = (TextView) findViewById(R.id.competition_comment_userName);
		pinglun_louceng = (TextView) findViewById(R.id.pinglun_louceng);
		pinglun_item_time = (TextView) findViewById(R.id.pinglun_item_time);
		competition_comment_tv = (TextView) findViewById(R.id.competition_comment_tv);
		competition_comment_photo = (GridView) findViewById(R.id.competition_comment_photo);
		competition_details_pinglun_sex = (ImageView) findViewById(R.id.competition_details_pinglun_sex);
		competition_comment_submit = (TextView) findViewById(R.id.competition_comment_submit);
		competition_comment_message = (EditText) findViewById(R.id.competition_comment_message);
		competition_comment_replay = (ImageView) findViewById(R.id.competition_comment_replay);
		competition_comment_report = (ImageView) findViewById(R.id.competition_comment_report);
		competition_comment_bottom = (LinearLayout)findViewById(R.id.competition_comment_bottom);

		competition_comment_message.setHintTextColor(getResources().getColor(R.color.ca7a7a7));
		// This screen does not show the floor number.
		pinglun_louceng.setVisibility(View.GONE);
		huifuListView.setOnItemClickListener(new MyScrollViewListView.MyOnItemClickListener() {

			@Override
			public void onItemClick(ViewGroup parent, View view, int position, Object data) {
				// A USER_ID of -1 counts as not logged in, so the tap opens the login screen
				// instead of starting a reply.
				if (StaticConstant.USER_ID == -1) {
					Intent in = new Intent(CompetitionCommentActivity.this, LoginActivity.class);
					startActivity(in);
				} else {
					competition_comment_message.setFocusable(true);
					competition_comment_message.setFocusableInTouchMode(true);
					competition_comment_message.requestFocus();
					competition_comment_message.findFocus();
					// The position indexes comment.getReplys() directly. That is the same list the
					// adapter draws, so the tapped row and the stored target match.
					competition_comment_message.setHint("回复" + comment.getReplys().get(position).getUserName() + ":");
					parentId = comment.getReplys().get(position).getId();
					parentName = comment.getReplys().get(position).getUserName();
					showSoftKeyboard(CompetitionCommentActivity.this, competition_comment_message);
					competition_comment_bottom.setVisibility(View.VISIBLE);
				}

			}
		});
		bindClick();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Everything below runs on every resume. Any changes made to the comment object in memory,
		// such as added replies, are redrawn from it.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + comment.getFace(), competition_comment_user_photo, getCompetitionOptions());
		competition_comment_userName.setText(comment.getUserName());
		// The creation time is parsed with Long.valueOf and then formatted as a date.
		pinglun_item_time.setText(longChangeDateByFormt(Long.valueOf(comment.getCreatetime()), "yyyy-MM-dd"));
		competition_comment_tv.setText(comment.getMessage());

		// A null or empty image list hides the grid completely instead of leaving an empty grid.
		if (comment.getCommentImages() == null || comment.getCommentImages().size() == 0) {
			competition_comment_photo.setVisibility(View.GONE);
		} else {
			competition_comment_photo.setVisibility(View.VISIBLE);
			CommentPhotoAdapter cpadapter = new CommentPhotoAdapter(comment.getCommentImages());
			competition_comment_photo.setAdapter(cpadapter);
		}

		hfadapter = new huifuAdapter(comment.getReplys());
		huifuListView.setAdapter(hfadapter);

		// Only the string "0" selects the first drawable. Every other value selects the second
		// one.
		if (comment.getGender().equals("0")) {
			competition_details_pinglun_sex.setImageResource(R.drawable.competition_details_sex_weman);
		} else {
			competition_details_pinglun_sex.setImageResource(R.drawable.competition_details_sex_man);
		}

		// Each resume prepares the input for a reply to the comment itself. The hint uses the
		// comment's user name, while parentName takes the comment's last name.
		competition_comment_message.setFocusable(true);
		competition_comment_message.setFocusableInTouchMode(true);
		competition_comment_message.requestFocus();
		competition_comment_message.findFocus();
		competition_comment_message.setHint("回复" + comment.getUserName() + ":");
		parentId = comment.getId();
		parentName = comment.getLastName();
		showSoftKeyboard(CompetitionCommentActivity.this, competition_comment_message);
	}

	private void bindClick() {
		iv_activity_title_left.setOnClickListener(this);
		competition_comment_submit.setOnClickListener(this);
		competition_comment_replay.setOnClickListener(this);
		competition_comment_report.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_activity_title_left:
			hideSoftKeyboard(this);
			finish();
			break;
		// Targets the comment itself by clearing parentId and parentName. The reply is then sent
		// without a parent and drawn without a target name.
		case R.id.competition_comment_replay:
			competition_comment_message.setFocusable(true);
			competition_comment_message.setFocusableInTouchMode(true);
			competition_comment_message.requestFocus();
			competition_comment_message.findFocus();
			competition_comment_message.setHint("回复" + comment.getUserName() + ":");
			parentId = null;
			parentName = null;
			competition_comment_bottom.setVisibility(View.VISIBLE);
			showSoftKeyboard(this, competition_comment_message);
			break;
		case R.id.competition_comment_submit:
			// Checks login first, then content. Text made only of spaces trims to "" and shows a
			// toast instead of sending.
			if (StaticConstant.USER_ID == -1) {
				Intent in = new Intent(this, LoginActivity.class);
				startActivity(in);
			} else if (competition_comment_message.getText().toString().trim().equals("")) {
				showToast("请填写内容");
			} else {
				addreplay();
			}
			break;
		case R.id.competition_comment_report:
			// The report dialog gets the comment id and the author's user id, and it is pinned to
			// the bottom of the window.
			CompetitionCommentReportDialog dialog = new CompetitionCommentReportDialog(this, comment.getId(), comment.getUserId());
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the one param object kept for the activity's whole life. Every field is set again on
	 * each submit, so values from an earlier reply never carry over. The type is always "3", the
	 * top id is always this comment, and the parent may be null.
	 */
	private void addreplay() {

		param.setMessage(competition_comment_message.getText().toString().trim());
		param.setUserId(StaticConstant.USER_ID);
		param.setType("3");
		param.setMatchId(matchId);
		param.setTopId(comment.getId());
		param.setCreateuser(StaticConstant.USER_ID + "");
		param.setParentId(parentId);

		controller.addInteract(param);
	}

	/**
	 * Builds the new reply from the id the server returned plus local data. The message is read
	 * from the input box, so the box must still hold the text here; it is cleared only at the end
	 * of this method.
	 */
	public void showInteract(CXMatchCommentResult result) {

		CXMacthReplyVO vo = new CXMacthReplyVO();

		vo.setId(result.getData().getId());
		// The author name comes from the nickname stored in the login result, not from the comment
		// data.
		vo.setUserName(StaticConstant.cLoginResult.getData().getUser().getNickName());
		vo.setLastName(parentName);
		vo.setTopId(comment.getId());
		vo.setCreateuser(StaticConstant.USER_ID + "");
		vo.setMessage(competition_comment_message.getText().toString().trim());
		vo.setUserId(StaticConstant.USER_ID);

		// A comment with no replies may come with a null list.
		if (comment.getReplys() == null) {
			comment.setReplys(new ArrayList<CXMacthReplyVO>());
		}
		comment.getReplys().add(vo);
		// A new adapter is created instead of calling setReplys, so the list is rebound from
		// scratch.
		hfadapter = new huifuAdapter(comment.getReplys());
		huifuListView.setAdapter(hfadapter);

		showToast("回复成功");
		hideSoftKeyboard(this);
		// Resets the input: the keyboard is hidden, the box is made unfocusable and the bar is
		// hidden. The reply paths set focusable back to true before they use it.
		competition_comment_message.clearFocus();
		competition_comment_message.setFocusable(false);
		competition_comment_bottom.setVisibility(View.GONE);
		competition_comment_message.setHint("");
		competition_comment_message.setText("");
	}

	/**
	 * Draws each reply as one styled line: a blue author name, an optional target name, the
	 * message and a grey time.
	 */
	class huifuAdapter extends BaseAdapter {
		private List<CXMacthReplyVO> replys;

		/**
		 * Swaps the list and refreshes the views. The code here builds new adapters instead of
		 * calling this.
		 */
		public void setReplys(List<CXMacthReplyVO> replys) {
			this.replys = replys;
			notifyDataSetChanged();
		}

		public huifuAdapter(List<CXMacthReplyVO> replys) {
			this.replys = replys;
		}

		@Override
		public int getCount() {
			// A null reply list counts as zero rows.
			return replys == null ? 0 : replys.size();
		}

		@Override
		public Object getItem(int position) {
			return replys.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position also serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHold hold = null;
			// Inflates the row once, keeps its TextView in a ViewHold stored as the tag, and
			// reuses both when the row is recycled.
			if (convertView == null) {
				hold = new ViewHold();
				convertView = LayoutInflater.from(CompetitionCommentActivity.this).inflate(R.layout.competition_details_pinglun_huifu_item, null);
				hold.huifuText = (TextView) convertView.findViewById(R.id.competition_details_pinglun_item_huifu_tv);
				convertView.setTag(hold);
			} else {
				hold = (ViewHold) convertView.getTag();
			}

			String time;
			// A creation time of 0 is shown as "刚刚" instead of a formatted date.
			if (replys.get(position).getCreatetime() != 0) {
				time = longChangeDateByFormt(replys.get(position).getCreatetime(), "yyyy-MM-dd");
			} else {
				time = "刚刚";
			}

			String userName = replys.get(position).getUserName() + ":";
			String t = "";
			// For example, user "A", message "hi" and time "刚刚" give "A:hi  刚刚". With target "B"
			// the line becomes "A:B:hi  刚刚".
			if (replys.get(position).getLastName() == null || replys.get(position).getLastName().equals("")) {
				t = userName + replys.get(position).getMessage() + "  " + time;
			} else {
				t = userName + replys.get(position).getLastName() + ":" + replys.get(position).getMessage() + "  " + time;
			}

			SpannableStringBuilder style = new SpannableStringBuilder(t);
			int fstart = 0;
			int fend = 0;

			// The text always starts with userName, so fstart is 0. For "A:" the blue span covers
			// 0 to 2, including the colon.
			fstart = t.indexOf(userName);
			fend = fstart + userName.length();
			// lastIndexOf finds the time at the end even if the message contains the same text. In
			// "A:hi  刚刚" (8 characters) the grey span runs from 6 to 8.
			int timestart = t.lastIndexOf(time);
			int timeend = timestart + time.length();
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ca7a7a7)), timestart, timeend, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c007afe)), fstart, fend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			hold.huifuText.setText(style);

			return convertView;
		}
	}

	/**
	 * Holder shared by both adapters. Each adapter fills and reads only its own field.
	 */
	class ViewHold {
		private TextView huifuText;
		private ImageView competition_comment_img;
	}

	/**
	 * Grid of comment photos. Tapping any cell opens the photo viewer with the whole set.
	 */
	class CommentPhotoAdapter extends BaseAdapter {
		private List<CXPhotoVO> photos;
		private LayoutInflater lif;

		public CommentPhotoAdapter(List<CXPhotoVO> photos) {
			super();
			this.photos = photos;
			this.lif = LayoutInflater.from(CompetitionCommentActivity.this);
		}

		@Override
		public int getCount() {
			return photos == null ? 0 : photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports the same id, 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHold hold = null;
			if (convertView == null) {
				hold = new ViewHold();
				convertView = lif.inflate(R.layout.competition_comment_gv_item, null);
				hold.competition_comment_img = (ImageView) convertView.findViewById(R.id.competition_comment_img);
				convertView.setTag(hold);
			} else {
				hold = (ViewHold) convertView.getTag();
			}
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + photos.get(position).getPath(), hold.competition_comment_img,
					getCompetitionOptions());
			// The listener is set again each time the view is bound. It copies each photo's path
			// into a path-only CYzFileVO, and no start index is passed to the viewer.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
                    Intent in = new Intent(CompetitionCommentActivity.this,BaseShowPhotoActivity.class);
                    List<CYzFileVO> photoList = new ArrayList<>();
                    for (int i = 0; i < photos.size();i++){
                        CYzFileVO vo = new CYzFileVO();
                        vo.setPath(photos.get(i).getPath());
                        photoList.add(vo);
                    }
                    // The cast lets the list go through putExtra as a Serializable. ArrayList
                    // implements Serializable.
                    in.putExtra("Show", (Serializable)photoList);
                    startActivity(in);

				}
			});
			return convertView;
		}

	}

}
