/*
 * Drives a list of incoming friend requests, one row per CUserVO, and lets the user accept or
 * refuse each pending one. The row's type code picks between Accept/Refuse buttons and a fixed
 * status label. The Accept and Refuse handlers first call the Easemob chat manager. On success
 * they write the new type into both the shared StaticConstant.newfriends list and this adapter's
 * list, save the shared list to a file, redraw the rows and refresh the unread badges of two other
 * screens. Rows are built through the NewFriendsActivity, so the two-argument constructor must be
 * the one used.
 */
package com.privania.xiaodongandroid.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.chat.NewFriendsActivity;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import java.util.List;

import privania.vo.base.account.CUserVO;

public class NewChatFriendsAdapter extends BaseAdapter{

	
	/**
	 * Swaps in the list by reference and asks the ListView to redraw; the click handlers call it
	 * with the same list after changing one row's type.
	 */
	public void setTeamResult(List<CUserVO> teamResult) {
		this.teamResult = teamResult;
		notifyDataSetChanged();
	}

	private Context mContext;
	/**
	 * Backing rows, indexed by list position; may be null, which getCount reports as zero rows.
	 */
	private List<CUserVO> teamResult;
	/**
	 * Supplies the inflater context, image loader, display options, file saving and toasts; only
	 * the two-argument constructor sets it.
	 */
	private NewFriendsActivity activity;
	public NewChatFriendsAdapter(Context mContext){
		this.mContext = mContext;
	}
	public NewChatFriendsAdapter(NewFriendsActivity newFriendsActivity, List<CUserVO> teamResult) {
		this.activity = newFriendsActivity;
		this.teamResult = teamResult;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHander viewHander;
		// A new row inflates the layout once and caches every child lookup in a holder stored as
		// the view's tag; a recycled row reuses that holder.
		if (v == null) {
			viewHander = new ViewHander();
			v = LayoutInflater.from(activity).inflate(R.layout.new_friends_list_item, parent, false);
			viewHander.swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe);
			viewHander.my_friends_name = (TextView) v.findViewById(R.id.my_friends_name);
			viewHander.my_friends_image = (CircleImageView) v.findViewById(R.id.my_friends_image);
			
			viewHander.newfriends_added = (TextView) v.findViewById(R.id.newfriends_added);
			viewHander.newfriends_ok = (TextView) v.findViewById(R.id.newfriends_ok);
			viewHander.newfriends_operation_layout = (LinearLayout) v.findViewById(R.id.newfriends_operation_layout);
			viewHander.newfriends_no = (TextView) v.findViewById(R.id.newfriends_no);
			v.setTag(viewHander);
		} else {
			viewHander = (ViewHander) v.getTag();
		}
		// The image URL is the server file prefix joined with the user's stored path, e.g. prefix
		// plus "a/b.png".
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + teamResult.get(position).getPath(), viewHander.my_friends_image, activity.getCompetitionOptions());
		viewHander.my_friends_name.setText(teamResult.get(position).getNickName());
		// Type 1 shows the Accept/Refuse buttons; 2 shows "agreed", 3 "refused", 4 "was agreed"
		// and 5 "was refused", each with the buttons hidden. Any other type leaves both views as
		// the recycled row last had them.
		if (teamResult.get(position).getType() == 1) {
			viewHander.newfriends_added.setVisibility(View.GONE);
			viewHander.newfriends_operation_layout.setVisibility(View.VISIBLE);
		} else if (teamResult.get(position).getType() == 2) {
			viewHander.newfriends_added.setVisibility(View.VISIBLE);
			viewHander.newfriends_added.setText("已同意");
			viewHander.newfriends_operation_layout.setVisibility(View.GONE);
		} else if (teamResult.get(position).getType() == 3) {
			viewHander.newfriends_added.setText("已拒绝");
			viewHander.newfriends_added.setVisibility(View.VISIBLE);
			viewHander.newfriends_operation_layout.setVisibility(View.GONE);
		} else if (teamResult.get(position).getType() == 4) {
			viewHander.newfriends_added.setText("被同意");
			viewHander.newfriends_added.setVisibility(View.VISIBLE);
			viewHander.newfriends_operation_layout.setVisibility(View.GONE);
		} else if (teamResult.get(position).getType() == 5) {
			viewHander.newfriends_added.setText("被拒绝");
			viewHander.newfriends_added.setVisibility(View.VISIBLE);
			viewHander.newfriends_operation_layout.setVisibility(View.GONE);
		}
		// The listeners are set again on every bind because each captures this row's position, and
		// a recycled view may now show a different row.
		viewHander.newfriends_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The SDK call comes first, so if it throws nothing local is changed and only a
				// toast is shown.
				try {
					EMChatManager.getInstance().refuseInvitation(teamResult.get(position).getUserId().toString());
					// StaticConstant.newfriends is indexed with the adapter position, so that list
					// must hold the same users in the same order as teamResult. The shared list is
					// saved to the "newfriend" file before the adapter's own copy is updated.
					StaticConstant.newfriends.get(position).setType(3);
					activity.saveUserMessage(AppData.filePath + "newfriend", StaticConstant.newfriends);
					teamResult.get(position).setType(3);
					setTeamResult(teamResult);
					//刷新消息中心，好友列表小红点个数
					MySelfActivity.showChatNewNum();
					MyFriendsActivity.showResultNum();
				} catch (EaseMobException e) {
					activity.showToast("拒绝失败");
				}
			}
		});
		viewHander.newfriends_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the Refuse handler, but with type 2 and an accept call to the SDK.
				try {
					EMChatManager.getInstance().acceptInvitation(teamResult.get(position).getUserId().toString());
					StaticConstant.newfriends.get(position).setType(2);
					activity.saveUserMessage(AppData.filePath + "newfriend", StaticConstant.newfriends);
					teamResult.get(position).setType(2);
					setTeamResult(teamResult);
					//刷新消息中心，好友列表小红点个数
					MySelfActivity.showChatNewNum();
					MyFriendsActivity.showResultNum();
				} catch (EaseMobException e) {
					activity.showToast("接受失败");
				}
			}
		});
		return v;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return teamResult == null ? 0 : teamResult.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Holds the child views of one inflated row so that rebinding skips findViewById.
	 */
	class ViewHander {
		public SwipeLayout swipeLayout;
		public TextView my_friends_name;
		private CircleImageView my_friends_image;
		
		private TextView newfriends_added;
		
		private TextView newfriends_ok;
		
		private LinearLayout newfriends_operation_layout;
		private TextView newfriends_no;
		
	}
	
}
