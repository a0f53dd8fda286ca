/*
 * Feeds a list of CUserVO users into a list view for picking friends to invite, showing each
 * user's avatar, sex badge, age, signature, name and up to five hobby icons. Selection lives in
 * two parallel lists: checkID holds row positions as strings and checkfriend holds the chosen
 * users. A tap on either the row or its check icon updates both lists together. After each change
 * the whole checkfriend list goes to the owning InviteFriendsActivity through AddFriendMess, and
 * the list is redrawn so the check icons follow. A tap on an avatar instead opens
 * PersonSelfInfoActivity for that user, through the adapter's own onClick and the position stored
 * in the view's tag.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;

/**
 * 邀请好友 adapter 
 */
public class InvitefriendsAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * The owning screen: it supplies the image loader and avatar display options, shows the limit
	 * toast and receives the selection after every change.
	 */
	private InviteFriendsActivity activity;
	
	/**
	 * The users shown, held by reference, so row positions index straight into it; it may be null,
	 * which getCount treats as an empty list.
	 */
	private List<CUserVO> result;
	private LayoutInflater inflater;
	/**
	 * Positions of selected rows as decimal strings, so row 4 is stored as "4"; getView checks
	 * this list to pick the check icon.
	 */
	private List<String> checkID = new ArrayList<String>();
	/**
	 * The selected users in the order they were picked; its size is what the maxNum limit is
	 * compared with.
	 */
	private List<CUserVO> checkfriend = new ArrayList<CUserVO>();
	
	private String huanxinUsername;
	/**
	 * Highest number of users that can be picked. 0 means there is no limit.
	 */
	private int maxNum;
	
	/**
	 * maxNum is stored as given; pass 0 to allow any number of picks.
	 */
	public InvitefriendsAdapter(InviteFriendsActivity activity, List<CUserVO> result,int maxNum)
	{
		this.activity = activity;
		this.result = result;
		this.inflater = LayoutInflater.from(this.activity);
		this.maxNum = maxNum;
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero rows, so the list shows nothing instead of failing.
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@Override
	@SuppressLint({ "InflateParams", "ViewHolder" })
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A new row inflates the layout once and caches its child views in the tag, while a
		// recycled row reuses them, so every field below must be set again for the new position.
		ViewHolder viewHolder;
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.invite_friedns_list_adapter, null);
			
			viewHolder.one_relativelayout = (RelativeLayout) convertView.findViewById(R.id.one_relativelayout);
			viewHolder.my_friends_image = (CircleImageView) convertView.findViewById(R.id.my_friends_image);
			viewHolder.my_friends_sex = (ImageView) convertView.findViewById(R.id.my_friends_sex);
			viewHolder.my_friends_sex_ll = (LinearLayout) convertView.findViewById(R.id.my_friends_sex_backgroud);
			viewHolder.my_friends_name = (TextView) convertView.findViewById(R.id.my_friends_name);
			viewHolder.my_friends_age = (TextView) convertView.findViewById(R.id.my_friends_age);
			viewHolder.my_friends_hobby = (LinearLayout)convertView.findViewById(R.id.my_friends_like);
			viewHolder.myfriend_check_state = (ImageView) convertView.findViewById(R.id.myfriend_check_state);
			viewHolder.my_friends_signature = (TextView) convertView.findViewById(R.id.my_friends_signature);
			viewHolder.my_friends_distance = (TextView) convertView.findViewById(R.id.my_friends_distance);
			viewHolder.my_friends_date = (TextView) convertView.findViewById(R.id.my_friends_date);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Rows whose position is in checkID show the add_friend image and all others the
		// delete_friend image; this runs on every bind because a recycled view still shows the
		// previous row's icon.
		if(checkID.contains(String.valueOf(position))){
			viewHolder.myfriend_check_state.setImageResource(R.drawable.add_friend);
		}else{
			viewHolder.myfriend_check_state.setImageResource(R.drawable.delete_friend);
		}
		
		
		//隐藏距离，显示选择状态
		viewHolder.my_friends_distance.setVisibility(View.GONE);
		viewHolder.myfriend_check_state.setVisibility(View.VISIBLE);
		
		//头像  
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+result.get(position).getPath(), viewHolder.my_friends_image, activity.getUserImageOptions());
		
		//性别
		viewHolder.my_friends_sex_ll.setBackgroundResource(0);
		viewHolder.my_friends_sex.setImageDrawable(null);
		// Both sex views were blanked just above so a recycled row never keeps an old badge; only
		// gender "1" and "0" set drawables, and null or any other value leaves them blank.
		if(result.get(position).getGender() != null){
			if(result.get(position).getGender().equals("1")){
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_man);
			}else if(result.get(position).getGender().equals("0")){
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud_weman);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_weman);
			}
		}
		
		//年龄
		if(result.get(position).getBirthday()!=null){
			// Birthday is a long time value; the age in years from
			// UtilDateFormat.getTimeIntervalYear is shown as text, and a missing birthday shows
			// "0".
			long birthdayTime =  result.get(position).getBirthday();
			int age = UtilDateFormat.getTimeIntervalYear(birthdayTime);
			viewHolder.my_friends_age.setText(new StringBuilder(String.valueOf(age)).toString());
		}else{
			viewHolder.my_friends_age.setText("0");
		}
		
		//个性签名
		if(result.get(position).getSignature()!=null){
			viewHolder.my_friends_signature.setText(result.get(position).getSignature());
		}else{
			// Writing an empty string rather than skipping matters because the TextView may still
			// hold the previous row's signature.
			viewHolder.my_friends_signature.setText("");
		}
		
		// The hobby row is emptied before anything else so a recycled view never keeps icons from
		// another user, including when this user has no hobbies and the block below is skipped.
		viewHolder.my_friends_hobby.removeAllViews();
		
		viewHolder.my_friends_name.setText(result.get(position).getNickName());
		//兴趣爱好
		if(result.get(position).getLoveSports() != null && !result.get(position).getLoveSports().equals("")){
			// loveSports is a comma-separated list of sport names; for example "篮球,足球,游泳,跑步,健身,网球"
			// splits into 6 entries.
			String[] likes = result.get(position).getLoveSports().split(",");
			viewHolder.my_friends_hobby.removeAllViews();
			// Each icon is wrap-content with a 3-pixel left margin, and this one params object is
			// shared by every icon added in the loop.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 3;
			int a;
			// Only the first five names are examined, and a name that matches no sport below adds
			// no icon yet still uses one of the five slots, so "x,篮球" shows a single icon.
			if(likes.length > 5){
				a = 5;
			}else{
				a = likes.length;
			}
			
			for(int i = 0; i < a; i ++)
			{
				// A new ImageView is created for each name but only added to the row when the name
				// equals one of the sports below; names with no match are dropped.
				ImageView view = new ImageView(this.activity);
				
				if(String.valueOf(likes[i]).equals("篮球")){
					view.setImageResource(R.drawable.like_lanqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("足球")){
					view.setImageResource(R.drawable.like_zuqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("乒乓球")){
					view.setImageResource(R.drawable.like_pingpangqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("羽毛球")){
					view.setImageResource(R.drawable.like_yumaoqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("台球")){
					view.setImageResource(R.drawable.like_taiqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("网球")){
					view.setImageResource(R.drawable.like_wangqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("游泳")){
					view.setImageResource(R.drawable.like_youyong);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("高尔夫")){
					view.setImageResource(R.drawable.like_gaoerfu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("跑步")){
					view.setImageResource(R.drawable.like_run);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("跆拳道")){
					view.setImageResource(R.drawable.like_gongfu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("射箭")){
					view.setImageResource(R.drawable.like_shejian);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("赛车")){
					view.setImageResource(R.drawable.like_saiche);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("排球")){
					view.setImageResource(R.drawable.like_paiqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("滑雪")){
					view.setImageResource(R.drawable.like_huaxue);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("棋牌")){
					view.setImageResource(R.drawable.like_qipai);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("户外")){
					view.setImageResource(R.drawable.like_huwai);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("橄榄球")){
					view.setImageResource(R.drawable.like_ganlanqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("健身")){
					view.setImageResource(R.drawable.like_jianshen);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("保龄球")){
					view.setImageResource(R.drawable.like_baolingqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("攀岩")){
					view.setImageResource(R.drawable.like_panyan);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("轮滑")){
					view.setImageResource(R.drawable.like_lunhua);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("滑板")){
					view.setImageResource(R.drawable.like_huaban);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("滑冰")){
					view.setImageResource(R.drawable.like_huabing);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("射击")){
					view.setImageResource(R.drawable.like_sheji);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("自行车")){
					view.setImageResource(R.drawable.like_zixingche);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("马术")){
					view.setImageResource(R.drawable.like_mashu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("击剑")){
					view.setImageResource(R.drawable.like_jijian);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("拳击")){
					view.setImageResource(R.drawable.like_quanji);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("武术")){
					view.setImageResource(R.drawable.like_wushu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("体育舞蹈")){
					view.setImageResource(R.drawable.like_tiyuwudao);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("棒球")){
					view.setImageResource(R.drawable.like_bangqiu);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("帆船")){
					view.setImageResource(R.drawable.like_fanchuan);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("极限")){
					view.setImageResource(R.drawable.like_jixian);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("飞镖")){
					view.setImageResource(R.drawable.like_feibiao);
					viewHolder.my_friends_hobby.addView(view,params);
				}else if(String.valueOf(likes[i]).equals("电子竞技")){
					view.setImageResource(R.drawable.like_electronic);
					viewHolder.my_friends_hobby.addView(view,params);
				}
			}
			
			// The ellipsis depends on the raw entry count, not on how many icons were added, so
			// six names show it even if some of them produced no icon.
			if(likes.length>5){
				TextView v = new TextView(convertView.getContext());
				v.setText("...");
				viewHolder.my_friends_hobby.addView(v);
			}
		}
		// Both tags store the row position; onClick reads the avatar's tag to find which user to
		// open, and each rebind overwrites it so a recycled view points at its current row.
		viewHolder.one_relativelayout.setTag(position);
		viewHolder.my_friends_image.setTag(position);
		
		// Listeners are attached again on every bind so the captured position matches the row now
		// shown; this one toggles selection for a tap anywhere on the row.
		viewHolder.one_relativelayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				if(checkID.contains(String.valueOf(position))){
					checkID.remove(String.valueOf(position));
					if(checkfriend.contains(result.get(position))){
						checkfriend.remove(result.get(position));
					}
				}else{
					// With maxNum 3 and three users already picked, a fourth tap shows the limit
					// toast and returns before touching either list, so nothing is reported to the
					// activity; deselecting is never blocked.
					if(maxNum!=0&&checkfriend.size()==maxNum){
						activity.showToast("最多可选择"+maxNum+"人");
						return;
					}
					checkID.add(String.valueOf(position));
					checkfriend.add(result.get(position));
				}
				// The full current selection is passed on after each add or remove, then
				// notifyDataSetChanged rebinds the visible rows so their check icons match
				// checkID.
				activity.AddFriendMess(checkfriend);
				notifyDataSetChanged();
			}
		});
		// The avatar uses the adapter itself as listener, handled in onClick below.
		viewHolder.my_friends_image.setOnClickListener(this);
		// The check icon runs the same toggle as the row, so tapping either one has the same
		// effect.
		viewHolder.myfriend_check_state.setOnClickListener(new View.OnClickListener(){
			@SuppressLint("NewApi")
			public void onClick(View arg0)
			{
				if(checkID.contains(String.valueOf(position))){
					checkID.remove(String.valueOf(position));
					if(checkfriend.contains(result.get(position))){
						checkfriend.remove(result.get(position));
					}
				}else{
					if(maxNum!=0&&checkfriend.size()==maxNum){
						activity.showToast("最多可选择"+maxNum+"人");
						return;
					}
					checkID.add(String.valueOf(position));
					checkfriend.add(result.get(position));
				}
				
				activity.AddFriendMess(checkfriend);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Only clicks from views with id my_friends_image act: the user is found from the Integer
	 * position tag set in getView, and its userId goes to PersonSelfInfoActivity as the "userId"
	 * extra; other ids do nothing.
	 */
	@Override
	public void onClick(View arg0)
	{
		Intent intentPerson = new Intent();
		switch(arg0.getId())
		{
		case R.id.my_friends_image:
			intentPerson.setClass(this.activity, PersonSelfInfoActivity.class);
			intentPerson.putExtra("userId", result.get((Integer)arg0.getTag()).getUserId());
			arg0.getContext().startActivity(intentPerson);
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the child views of one inflated row so findViewById runs only when that row is first
	 * created.
	 */
	private class ViewHolder
	{
		private RelativeLayout one_relativelayout; //点击效果
		private CircleImageView my_friends_image; //头像
		private ImageView my_friends_sex; //性别
		private LinearLayout my_friends_sex_ll; //性别背景
		private TextView my_friends_name; //姓名
		private TextView my_friends_age; //年龄
		private TextView my_friends_signature; //个性签名
		private LinearLayout my_friends_hobby; //爱好
		private TextView my_friends_distance; //距离
		private ImageView myfriend_check_state; //选中状态
		private TextView my_friends_date;
	}
}
