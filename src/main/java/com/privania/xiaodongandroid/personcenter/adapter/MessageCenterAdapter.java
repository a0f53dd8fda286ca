/*
 * Drives a swipe-to-reveal message list. Each row shows a sender avatar and name, or a fixed icon
 * and name when the source is -1, plus the message text. Rows of type "4" get an accept button.
 * That button sends agreeAttendTeam with the message's jump value and the logged-in user, then
 * asks the activity to drop the message. The swipe menu deletes the message through
 * delMessageData, reports the id with showDeleMsgID, and closes the row. setResult replaces the
 * list and redraws it.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.personcenter.MessageCenterActivity;
import com.privania.xiaodongandroid.personcenter.controller.MsgCenterController;

import java.util.List;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.personal.CMsgCenterVO;
import privania.vo.base.personal.CPersonalDBParam;

/**
 * 消息中心列表适配器
 */
public class MessageCenterAdapter extends BaseSwipeAdapter {
	private MessageCenterActivity activity;
	private Context mContext;
	private List<CMsgCenterVO> msgResult;

	/**
	 * Takes the activity from the context when it is a MessageCenterActivity. Leaves the list
	 * null, so getCount stays 0 until setResult supplies a list.
	 */
	public MessageCenterAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		if (mContext instanceof MessageCenterActivity) {
			this.activity = (MessageCenterActivity) mContext;
		}
	}

	/**
	 * Takes the activity and list directly; mContext is left null on this path.
	 */
	public MessageCenterAdapter(MessageCenterActivity activity,
			List<CMsgCenterVO> msgResult) {
		super();
		this.activity = activity;
		this.msgResult = msgResult;
	}

	/**
	 * 返回列表项中SwipeLayout的资源ID
	 */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Must match the id looked up for holder.swipeLayout in the row layout.
		return R.id.swipe;
	}

	@Override
	public View getView(final int location, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHander holder;
		if (v == null) {
			holder = new ViewHander();
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_center_list_item,
					parent, false);
			holder.swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe);
			holder.my_friends_name = (TextView) v.findViewById(R.id.my_friends_name);
			holder.my_friends_image = (CircleImageView) v.findViewById(R.id.my_friends_image);
			holder.my_friends_signature = (TextView) v.findViewById(R.id.my_friends_signature);
			holder.agree_attend = (TextView) v.findViewById(R.id.agree_attend_btn);
			holder.agree_reject_btn = (TextView) v.findViewById(R.id.agree_reject_btn);
			v.setTag(holder);
			// New views are registered with the base class's item manager by position, and
			// recycled views are rebound with updateConvertView, so each view's swipe state
			// follows its current position.
			mItemManger.initialize(v, location);
		} else {
			holder = (ViewHander) v.getTag();
			mItemManger.updateConvertView(v, location);
		}
		// Source -1 rows show the built-in icon and a fixed name and skip loading a remote avatar.
		if(msgResult.get(location).getSource().equals(-1)){
			holder.my_friends_image.setImageResource(R.drawable.icon);
			holder.my_friends_name.setText("约战123");
		}else{
			holder.my_friends_name.setText(msgResult.get(location).getUserName());
			activity.imageLoader.displayImage(
					AppData.URL_FILE_ADDRESS + msgResult.get(location).getIcon(),
					holder.my_friends_image, activity.getUserImageOptions());
		}
		holder.my_friends_signature.setText(msgResult.get(location).getContent());
		
		// The reject button is made visible on every bind, whatever the message type.
		holder.agree_reject_btn.setVisibility(View.VISIBLE);
		// Only type "4" rows get the accept listener. Other rows hide the button, so a recycled
		// view cannot expose a listener left from a type "4" row.
		if(msgResult.get(location).getType().equals("4")){
			holder.agree_attend.setVisibility(View.VISIBLE);
			holder.agree_attend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					CBaseStringIDParam param = new CBaseStringIDParam();
					MsgCenterController msgController = new MsgCenterController(activity);
					param.setId(msgResult.get(location).getJump());
					// StaticConstant.userInfoResult and its passport must be set before this
					// button is tapped.
					param.setUserId(StaticConstant.userInfoResult.getPassport().getUid());
					param.setUserName(StaticConstant.userInfoResult.getPassport().getUsername());
					msgController.agreeAttendTeam(param);
					// The activity is told to remove the message in the same click, right after
					// agreeAttendTeam returns.
					activity.removeVO(msgResult.get(location).getId());
				}
			});
		}else{
			holder.agree_attend.setVisibility(View.GONE);
		}
		// A final copy lets the delete listener reach this row's swipe layout.
		final ViewHander hander2=holder;
		// 删除消息中心数据
		v.findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MsgCenterController msgController = new MsgCenterController(activity);
				CPersonalDBParam param = new CPersonalDBParam();
				param.setId(msgResult.get(location).getId());
				msgController.delMessageData(param);
				activity.showDeleMsgID(msgResult.get(location).getId());
				// The row is closed after the delete request and the activity callback, so the
				// menu does not stay open on the view.
				hander2.swipeLayout.close();
			}
		});
		v.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();
			@Override
			public void onClick(View view) {
			}
		});
		return v;
	}

	@Override
	public int getCount() {
		// A null list means zero rows, which is the state after the one-argument constructor until
		// setResult is called.
		return msgResult == null ? 0 : msgResult.size();
	}

	@Override
	public Object getItem(int location) {
		// Both the item and its id are the position itself.
		return location;
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	class ViewHander {
		public SwipeLayout swipeLayout;
		public CircleImageView my_friends_image;
		public TextView my_friends_name;
		public TextView my_friends_signature;
		public TextView agree_attend;
		public TextView agree_reject_btn;
	}

	/**
	 * The given list is stored by reference, not copied, and notifyDataSetChanged makes the list
	 * bind rows again from it.
	 */
	public void setResult(List<CMsgCenterVO> msgResult) {
		this.msgResult = msgResult;
		notifyDataSetChanged();
	}

}
