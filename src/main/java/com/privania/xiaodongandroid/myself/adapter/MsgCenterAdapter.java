/*
 * Binds message-center entries to swipe-layout rows showing the sender's name, the message content
 * and an avatar, plus agree/reject controls or their outcome for entries whose type is not 1, 2 or
 * 6. setResult installs the list and redraws. getView then reads the list by position, both while
 * binding and inside each row's click listeners, so those listeners see whatever list is current
 * when tapped. Agree builds a CXSendMsgParam for MessageCenterController, and reject opens
 * RejectAddTeamDialog with the entry.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;
import com.privania.xiaodongandroid.myself.controller.MessageCenterController;
import com.privania.xiaodongandroid.newdialog.RejectAddTeamDialog;

import java.util.List;

import privania.vo.base.myself.CXMySelfMsgVO;
import privania.vo.base.newteam.CXSendMsgParam;

public class MsgCenterAdapter extends BaseSwipeAdapter{

	private MySelfMsgCenterActivity activity;
	/**
	 * Null until setResult is called; getCount treats null as an empty list.
	 */
	private List<CXMySelfMsgVO> msgResult;

	public MsgCenterAdapter(MySelfMsgCenterActivity mContext){
		this.activity = mContext;
	}
	
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	/**
	 * A holder is built only for a new row and kept in the view's tag. A recycled row gets its
	 * holder back from the tag and is registered with the base class's item manager under its new
	 * position.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHander hander;
		if(view ==null){
			hander = new ViewHander();
			view = LayoutInflater.from(activity).inflate(R.layout.message_center_list_item, arg2, false);
			hander.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
			hander.my_friends_name = (TextView) view.findViewById(R.id.my_friends_name);
			hander.my_friends_image = (CircleImageView) view.findViewById(R.id.my_friends_image);
			hander.my_friends_signature = (TextView) view.findViewById(R.id.my_friends_signature);
			hander.agree_attend_btn = (TextView) view.findViewById(R.id.agree_attend_btn);
			hander.agree_attend_text = (TextView) view.findViewById(R.id.agree_attend_text);
			hander.agree_reject_btn = (TextView) view.findViewById(R.id.agree_reject_btn);
			hander.agree_reject_text = (TextView) view.findViewById(R.id.agree_reject_text);
			hander.ll_menu = (LinearLayout)view.findViewById(R.id.ll_menu);
			hander.agree_attend_layout = (RelativeLayout) view.findViewById(R.id.agree_attend_layout);
			view.setTag(hander);
			mItemManger.initialize(view, position);  
		}else{
			hander = (ViewHander) view.getTag();
			mItemManger.updateConvertView(view, position);  
		}
		//屏蔽item拖拉
		hander.swipeLayout.setSwipeEnabled(false);  
		CXMySelfMsgVO msgVO = msgResult.get(position);
		hander.my_friends_name.setText(msgVO.getName());
		hander.my_friends_signature.setText(msgVO.getContent());
		// All three status views are hidden first so a row reused from an invitation starts blank;
		// only the last branch below shows one of them again.
		hander.agree_attend_text.setVisibility(View.GONE);
		hander.agree_attend_layout.setVisibility(View.GONE);
		hander.agree_reject_text.setVisibility(View.GONE);
		// getMsgType must be non-null. Type "1" uses the bundled icon, and types "6" and "2" load
		// the avatar from the file server. Neither path shows any status view. Every other type is
		// handled as an invitation.
		if(msgVO.getMsgType().equals("1")){
			hander.my_friends_image.setImageResource(R.drawable.icon);
		}else if(msgVO.getMsgType().equals("6") || msgVO.getMsgType().equals("2")){
			activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+msgVO.getPath(), hander.my_friends_image, activity.getUserImageOptions());
		}else{
			// Read status "1" shows the recorded outcome: invite status "0" shows the reject text,
			// "1" the agree text, and anything else neither. Read status "0" shows the
			// agree/reject buttons instead.
			if(msgVO.getReadStatus().equals("1")){
				if(msgVO.getInviteStatus().equals("0")){
					hander.agree_reject_text.setVisibility(View.VISIBLE);
				}else if(msgVO.getInviteStatus().equals("1")){
					hander.agree_attend_text.setVisibility(View.VISIBLE);
				}
			}else if(msgVO.getReadStatus().equals("0")){
				hander.agree_attend_layout.setVisibility(View.VISIBLE);
			}
			activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+msgVO.getPath(), hander.my_friends_image, activity.getUserImageOptions());
		}
		
		// A new listener is attached on every bind, so its agree flag starts false each time the
		// row is rebound. Within one binding, only the first tap sends the request.
		hander.agree_attend_btn.setOnClickListener(new View.OnClickListener() {
			private boolean agree = false;
			@Override
			public void onClick(View arg0) {
				if(!agree){
					MessageCenterController controller = new MessageCenterController(activity);
					CXSendMsgParam selParam = new CXSendMsgParam();
					selParam.setSendId(msgResult.get(position).getSendId());
					selParam.setReceiveId(msgResult.get(position).getReceiveId());
					selParam.setMsgType(msgResult.get(position).getMsgType());
					selParam.setExtend(msgResult.get(position).getExtend());
					// Operation 1 marks the request as an agreement; the message id is passed
					// beside the param.
					selParam.setOperation(1);
					controller.agreeData(selParam,msgResult.get(position).getId());
					agree = true;
				}
			}
		});
		hander.agree_reject_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RejectAddTeamDialog rejectAddTeamDialog = new RejectAddTeamDialog(activity,msgResult.get(position));
				rejectAddTeamDialog.show();
			}
		});
		hander.ll_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hander.swipeLayout.close();
			}
		});
		return view;
	}

	@Override
	public int getCount() {
		return msgResult == null ? 0 : msgResult.size();
	}

	/**
	 * Returns the position itself, not the entry; callers needing the message must index the list.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class ViewHander{
		public SwipeLayout swipeLayout;
		public TextView my_friends_name;
		public CircleImageView my_friends_image;
		public TextView my_friends_signature;
		public TextView agree_attend_btn;
		public TextView agree_attend_text;
		public TextView agree_reject_btn;
		public TextView agree_reject_text;
		public LinearLayout ll_menu;
		public RelativeLayout agree_attend_layout;
	}

	public void setResult(List<CXMySelfMsgVO> msgResult){
		this.msgResult = msgResult;
		notifyDataSetChanged();
	}
	/**
	 * Only redraws. The agree or reject state must already be set on the entries in the list for
	 * rows to show it.
	 */
	public void showAgreeStatus(){
		notifyDataSetChanged();
	}
	
	public void showRejectStatus(){
		notifyDataSetChanged();
	}
}
