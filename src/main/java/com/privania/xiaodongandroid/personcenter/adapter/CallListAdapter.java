package com.privania.xiaodongandroid.personcenter.adapter;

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
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;
import com.privania.xiaodongandroid.personcenter.dialog.SenMessFriDialog;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.friend.CFriendVO;

/**
 * 好友通话记录
 * 
 */
public class CallListAdapter  extends BaseAdapter implements
		 View.OnClickListener{

	
	private List<CUserVO> result;
	private LayoutInflater inflater;// 动态加载xml文件为view
	private MyFriendsActivity activity;
	
	private int positionmARK;
	private int   position;
	
	private String huanxinUsername;
	private String huanxinAccourt;

	/**
	 * Rows are bound straight from this list. A null list becomes an empty one, so getCount and
	 * getView never see null here. The activity also supplies the image loader, the image options
	 * and the age conversion used in getView.
	 */
	public CallListAdapter(MyFriendsActivity activity,List<CUserVO> result) {
		this.activity = activity;
		this.result = result;
		if (this.result == null) {
			this.result = new ArrayList<CUserVO>();
		}
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Keeps the given list by reference and redraws the rows. Later changes to that list show only
	 * after another notifyDataSetChanged.
	 */
	public void setResult(List<CUserVO> result) {
		this.result = result;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private ViewHolder viewHolder = null;

	/**
	 * Binds one friend row. Rows are recycled, so every view that depends on the item is set on
	 * each call, not only when the row is first inflated.
	 */
	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and cached in the holder through the row's
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invite_friedns_list_adapter,null);
			viewHolder = new ViewHolder();
			viewHolder.my_friends_image = (CircleImageView) convertView
					.findViewById(R.id.my_friends_image);
			viewHolder.my_friends_sex = (ImageView) convertView
					.findViewById(R.id.my_friends_sex);
			viewHolder.myfriend_check_state=(ImageView)convertView
					.findViewById(R.id.myfriend_check_state);
			viewHolder.my_friends_name = (TextView) convertView
					.findViewById(R.id.my_friends_name);
			viewHolder.my_friends_age = (TextView) convertView
					.findViewById(R.id.my_friends_age);
			viewHolder.my_friends_hobby = (LinearLayout) convertView
					.findViewById(R.id.my_friends_like);
			viewHolder.send_message = (LinearLayout)convertView
					.findViewById(R.id.send_message);
			viewHolder.chat_relativelayout = (RelativeLayout)convertView
					.findViewById(R.id.chat_relativelayout);
			viewHolder.to_chat_man=(LinearLayout)convertView
					.findViewById(R.id.to_chat_man);
			viewHolder.item_two=(LinearLayout)convertView
					.findViewById(R.id.item_two);
			viewHolder.one_relativelayout=(RelativeLayout)convertView.findViewById(R.id.one_relativelayout);
			viewHolder.no_read_message_layout=(RelativeLayout)convertView.findViewById(R.id.no_read_message_layout);
			viewHolder.no_read_message_text=(TextView)convertView.findViewById(R.id.no_read_message_text);
			viewHolder.my_friends_distance=(TextView)convertView.findViewById(R.id.my_friends_distance);
			viewHolder.my_friends_signature=(TextView)convertView.findViewById(R.id.my_friends_signature);
			viewHolder.my_friends_distance=(TextView)convertView.findViewById(R.id.my_friends_distance);
			viewHolder.my_friends_sex_backgroud=(LinearLayout)convertView.findViewById(R.id.my_friends_sex_backgroud);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
	// The badge shows the unread count. It is hidden at zero so a recycled row does not keep an
	// earlier count.
	if(result.get(position).getUnReasMess()==0){
			viewHolder.no_read_message_layout.setVisibility(View.GONE);
		}else{
			viewHolder.no_read_message_layout.setVisibility(View.VISIBLE);
			viewHolder.no_read_message_text.setText(String.valueOf(result.get(position).getUnReasMess()));
		}

		// The check mark is always hidden in this list.
		viewHolder.myfriend_check_state.setVisibility(View.GONE);
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+
				result.get(position).getPath(),viewHolder.my_friends_image, 
				activity.getUserImageOptions());
			viewHolder.my_friends_sex_backgroud.setBackgroundResource(0);
			viewHolder.my_friends_sex.setImageDrawable(null);
			if(result.get(position).getGender()!=null){
				if(result.get(position).getGender().equals("1")){
					viewHolder.my_friends_sex.setImageResource(R.drawable.man_gong);
					viewHolder.my_friends_sex_backgroud.setBackgroundResource(R.drawable.sex_backgroud);
				}else if (result.get(position).getGender().equals("0")) {
					viewHolder.my_friends_sex.setImageResource(R.drawable.women_shou);
					viewHolder.my_friends_sex_backgroud.setBackgroundResource(R.drawable.sex_backgroud_weman);
				}
			}
			// Distance is always hidden in this list.
			viewHolder.my_friends_distance.setVisibility(View.GONE);
			// Age text comes from the activity's conversion of the birthday. Without a birthday
			// the row shows "0岁".
			if(result.get(position).getBirthday()!=null){
				viewHolder.my_friends_age.setText(activity.longChangeAge(
						result.get(position).getBirthday())+"");
			}else{
				viewHolder.my_friends_age.setText("0岁");
			}
		
			viewHolder.my_friends_name.setText(result.get(position).getNickName());
		/* 喜欢的类别 */
		viewHolder.my_friends_hobby.removeAllViews();
			/*个性*/
			if(result.get(position).getSignature()!=null){
				// The signature is always set, empty when null, so a recycled row never keeps
				// another friend's text.
				viewHolder.my_friends_signature.setText(result.get(position).getSignature());
			}else{
				viewHolder.my_friends_signature.setText("");
			}
			/*喜爱运动*/
			if(result.get(position).getLoveSports()!=null
					&&!result.get(position).getLoveSports().equals("")){
				// Sports come as a comma-separated list. At most six icons are shown, plus a "..."
				// text when there are more. For example, 8 entries give 6 icons and "...", and 4
				// entries give 4 icons. The row is cleared first so icons from an earlier binding
				// do not pile up.
				String[] likes = result.get(position).getLoveSports().split(",");
				viewHolder.my_friends_hobby.removeAllViews();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        // This margin is in pixels.
		        params.leftMargin = 3;
		        int number;
		        if(likes.length>6){
		        	number=6;
		        }else{
		        	number=likes.length;
		        }
				for (int i = 0; i < number; i++) {
					// A name not matched below still adds an ImageView with no image, and it
					// counts toward the six.
					ImageView imageView=new ImageView(convertView.getContext());
					if (String.valueOf(likes[i]).equals("篮球")) {
						imageView.setImageResource(R.drawable.like_lanqiu);
					} else if (String.valueOf(likes[i]).equals("足球")) {
						imageView.setImageResource(R.drawable.like_zuqiu);
					} else if (String.valueOf(likes[i]).equals("乒乓球")) {
						imageView.setImageResource(R.drawable.like_pingpangqiu);
					} else if (String.valueOf(likes[i]).equals("羽毛球")) {
						imageView.setImageResource(R.drawable.like_yumaoqiu);
					} else if (String.valueOf(likes[i]).equals("台球")) {
						imageView.setImageResource(R.drawable.like_taiqiu);
					} else if (String.valueOf(likes[i]).equals("网球")) {
						imageView.setImageResource(R.drawable.like_wangqiu);
					} else if (String.valueOf(likes[i]).equals("游泳")) {
						imageView.setImageResource(R.drawable.like_youyong);
					} else if (String.valueOf(likes[i]).equals("高尔夫")) {
						imageView.setImageResource(R.drawable.like_gaoerfu);
					} else if (String.valueOf(likes[i]).equals("跑步")) {
						imageView.setImageResource(R.drawable.like_run);
					} else if (String.valueOf(likes[i]).equals("跆拳道")) {
						imageView.setImageResource(R.drawable.like_gongfu);
					} else if (String.valueOf(likes[i]).equals("射箭")) {
						imageView.setImageResource(R.drawable.like_shejian);
					} else if (String.valueOf(likes[i]).equals("赛车")) {
						imageView.setImageResource(R.drawable.like_saiche);
					} else if (String.valueOf(likes[i]).equals("排球")) {
						imageView.setImageResource(R.drawable.like_paiqiu);
					} else if (String.valueOf(likes[i]).equals("滑雪")) {
						imageView.setImageResource(R.drawable.like_huaxue);
					} else if (String.valueOf(likes[i]).equals("棋牌")) {
						imageView.setImageResource(R.drawable.like_qipai);
					} else if (String.valueOf(likes[i]).equals("户外")) {
						imageView.setImageResource(R.drawable.like_huwai);
					} else if (String.valueOf(likes[i]).equals("橄榄球")) {
						imageView.setImageResource(R.drawable.like_ganlanqiu);
					} else if (String.valueOf(likes[i]).equals("健身")) {
						imageView.setImageResource(R.drawable.like_jianshen);
					} else if (String.valueOf(likes[i]).equals("保龄球")) {
						imageView.setImageResource(R.drawable.like_baolingqiu);
					} else if (String.valueOf(likes[i]).equals("攀岩")) {
						imageView.setImageResource(R.drawable.like_panyan);
					} else if (String.valueOf(likes[i]).equals("轮滑")) {
						imageView.setImageResource(R.drawable.like_lunhua);
					} else if (String.valueOf(likes[i]).equals("滑板")) {
						imageView.setImageResource(R.drawable.like_huaban);
					} else if (String.valueOf(likes[i]).equals("滑冰")) {
						imageView.setImageResource(R.drawable.like_huabing);
					} else if (String.valueOf(likes[i]).equals("射击")) {
						imageView.setImageResource(R.drawable.like_sheji);
					} else if (String.valueOf(likes[i]).equals("自行车")) {
						imageView.setImageResource(R.drawable.like_zixingche);
					} else if (String.valueOf(likes[i]).equals("马术")) {
						imageView.setImageResource(R.drawable.like_mashu);
					} else if (String.valueOf(likes[i]).equals("击剑")) {
						imageView.setImageResource(R.drawable.like_jijian);
					} else if (String.valueOf(likes[i]).equals("拳击")) {
						imageView.setImageResource(R.drawable.like_quanji);
					} else if (String.valueOf(likes[i]).equals("武术")) {
						imageView.setImageResource(R.drawable.like_wushu);
					} else if (String.valueOf(likes[i]).equals("体育舞蹈")) {
						imageView.setImageResource(R.drawable.like_tiyuwudao);
					} else if (String.valueOf(likes[i]).equals("棒球")) {
						imageView.setImageResource(R.drawable.like_bangqiu);
					} else if (String.valueOf(likes[i]).equals("帆船")) {
						imageView.setImageResource(R.drawable.like_fanchuan);
					} else if (String.valueOf(likes[i]).equals("极限")) {
						imageView.setImageResource(R.drawable.like_jixian);
					} else if (String.valueOf(likes[i]).equals("飞镖")) {
						imageView.setImageResource(R.drawable.like_feibiao);
					} else if (String.valueOf(likes[i]).equals("电子竞技")) {
						imageView.setImageResource(R.drawable.like_electronic);
					}
					viewHolder.my_friends_hobby.addView(imageView,params);
				}
				if (likes.length > 6) {
					TextView ad=new TextView(convertView.getContext());
					ad.setText("...");
					viewHolder.my_friends_hobby.addView(ad);
				}
			}
			// The position is stored as the tag so the shared click handler can find the item. It
			// is reset on every bind because recycled views change position.
			viewHolder.my_friends_image.setTag(position);
			viewHolder.one_relativelayout.setTag(position);
			viewHolder.my_friends_image.setOnClickListener(this);
			viewHolder.one_relativelayout.setOnClickListener(this);
			// 私信：SenMessFriDialog把留言交给MyFriendsActivity.LeaveWord
			final CUserVO user = result.get(position);
			viewHolder.item_two.setVisibility(View.VISIBLE);
			viewHolder.send_message.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CFriendVO friend = new CFriendVO();
					friend.setUid(user.getUserId());
					friend.setUserName(user.getNickName());
					new SenMessFriDialog(activity, friend).show();
				}
			});
		return convertView;
	}

	/**
	 * listview 里面的组件内部的id + 前缀
	 * 
	 */
	private class ViewHolder {
		private LinearLayout   item_two;
		private CircleImageView my_friends_image;
		private ImageView       my_friends_sex;
		private ImageView      myfriend_check_state;
		private TextView        my_friends_name;
		private TextView        my_friends_age;
		private TextView        my_friends_distance;
		private TextView        my_friends_signature;
		private LinearLayout    my_friends_hobby;
		private LinearLayout    send_message;
		private RelativeLayout  chat_relativelayout;
		private LinearLayout    to_chat_man;
		private RelativeLayout one_relativelayout;
		private RelativeLayout  no_read_message_layout;
		private TextView      no_read_message_text;
		private LinearLayout  my_friends_sex_backgroud;
	}

	/**
	 * One listener, this adapter, serves both the avatar and the row, and the view id picks the
	 * target. The tag must be the Integer position set in getView, and it must be valid for the
	 * current list.
	 */
	@Override
	public void onClick(View view) {
		Intent intent=new Intent();
		switch (view.getId()) {
		/*与联系人聊天*/
		case R.id.one_relativelayout:
				intent.setClass(activity, ChatMainActivity.class);
				// The chat screen gets the user id as a string under "userAccount", plus the
				// nickname and the picture path.
				huanxinUsername=String.valueOf(result.get((Integer) view.getTag()).getUserId());	
				intent.putExtra("userAccount", huanxinUsername);
				intent.putExtra("username",  result.get((Integer) view.getTag()).getNickName());
				intent.putExtra("userPicture", result.get((Integer) view.getTag()).getPath());
				view.getContext().startActivity(intent);
			break;
			/*联系人个人信息*/
			case R.id.my_friends_image:
					intent.setClass(activity,PersonSelfInfoActivity.class);
					// The profile screen gets the user id as an int under "userId". getUserId()
					// must not be null here.
					intent.putExtra("userId",Integer.valueOf(result.get((Integer) view.getTag()).getUserId().intValue()));

					view.getContext().startActivity(intent);
				break;
			default:
				break;
		}
	}
	
}
