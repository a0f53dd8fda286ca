/*
 * Fills a swipe-capable list of team fans from a list of CXFansVO that TeamFansActivity hands over
 * through setResult, one row per element. getView builds or recycles a row, caches its child views
 * in a ViewHolder, and binds avatar, name, gender icon, signature, distance, last-login interval,
 * age and favourite-sport icons. The avatar image loader and its display options come from the
 * activity, which also supplies resources and the context for intents and toasts. Each row has
 * three click paths: the row body opens the person's profile, a plus button toggles a hidden
 * action panel, and the panel's two buttons are routed to this adapter's own onClick.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.team.TeamFansActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.myself.CXFansVO;

/**
 * Swiping is turned off per row in getView, so BaseSwipeAdapter is used here mainly for its item
 * manager; the adapter also acts as the shared click listener for the panel buttons.
 */
public class TeamfansAdapter extends BaseSwipeAdapter implements OnClickListener{

	/**
	 * Owning screen; its imageLoader, getCompetitionOptions() and resources are read on every
	 * bind, so it must stay valid while the list is shown.
	 */
	private TeamFansActivity activity;
	/**
	 * Stays null until setResult is called; getCount treats null as an empty list, so getView is
	 * never reached before data arrives.
	 */
	private List<CXFansVO> fansResult;

	public TeamfansAdapter(TeamFansActivity activity) {
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return fansResult==null?0:fansResult.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Creates or recycles a row and binds fansResult at position. Every optional field is
	 * explicitly reset when absent, because a recycled row still shows the previous item's values.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A new row inflates the layout and looks up its children once; the holder is stored as
		// the view tag so later rebinds skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflator = LayoutInflater.from(parent
					.getContext());

			// With a null parent, the inflater does not apply the root layout params from the XML;
			// the list supplies its own.
			convertView = layoutInflator.inflate(R.layout.team_members_item,
					null, false);
			viewHolder.swipeLayout = (SwipeLayout) convertView
					.findViewById(R.id.swipe);
			viewHolder.add_layout = (ImageView) convertView
					.findViewById(R.id.add_layout);
			viewHolder.team_addlayout = (RelativeLayout) convertView
					.findViewById(R.id.team_addlayout);
			viewHolder.team_fans_listitem = (RelativeLayout) convertView
					.findViewById(R.id.team_fans_listitem);
			viewHolder.guanzhu = (LinearLayout) convertView
					.findViewById(R.id.guanzhu);
			viewHolder.add_friend = (LinearLayout) convertView
					.findViewById(R.id.add_friend);
			viewHolder.item_name = (TextView) convertView
					.findViewById(R.id.item_name);
			viewHolder.team_distance = (TextView) convertView
					.findViewById(R.id.self_distance);
			viewHolder.team_time = (TextView) convertView
					.findViewById(R.id.self_time);
			viewHolder.gender_image = (ImageView) convertView
					.findViewById(R.id.gender_image);
			viewHolder.gender_age = (TextView) convertView
					.findViewById(R.id.gender_age);
			viewHolder.team_signature = (TextView) convertView
					.findViewById(R.id.self_signature);
			viewHolder.team_image = (CircleImageView) convertView
					.findViewById(R.id.self_image);
			viewHolder.sport_layout = (LinearLayout) convertView
					.findViewById(R.id.sport_layout);
			convertView.setTag(viewHolder);
			mItemManger.initialize(convertView, position);
		} else {
			// On recycled rows the action panel is forced closed and the plus icon reset,
			// otherwise a row expanded for one fan would reappear expanded for another.
			viewHolder = (ViewHolder) convertView.getTag();
			mItemManger.initialize(convertView, position);
			viewHolder.add_layout.setBackgroundResource(R.drawable.plus_sure);
			viewHolder.team_addlayout.setVisibility(View.GONE);
		}

		
		// Rows never swipe open; the only hidden content is reached through the plus button
		// instead.
		viewHolder.swipeLayout.setSwipeEnabled(false);
 
		
		//加载数据
		CXFansVO cxFansVO = fansResult.get(position);
	    // The avatar URL is the server file base joined with the fan's relative path.
	    activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + cxFansVO.getPath(), viewHolder.team_image, activity.getCompetitionOptions());
	    viewHolder.item_name.setText(cxFansVO.getNickName());
	    // 性别
	    viewHolder.gender_image.setImageDrawable(null);
	    // Gender "0" and "1" pick the two icons; any other value leaves the image cleared by the
	    // preceding line. getGender() must be non-null because equals is called on it.
	    if (cxFansVO.getGender().equals("0")) {
			viewHolder.gender_image.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.sex_weman));
		} else if (cxFansVO.getGender().equals("1")) {
			viewHolder.gender_image.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.sex_man));
		}
	    // 签名
	    if(cxFansVO.getSignature() != null){
	    	// An empty string is set for a null signature so a recycled row doesn't keep an old
	    	// one.
	    	viewHolder.team_signature.setText(cxFansVO.getSignature());
	    } else {
	    	viewHolder.team_signature.setText("");
	    }
	    //距离
	    if (cxFansVO.getDistance() != null) {
	    	viewHolder.team_distance.setVisibility(View.VISIBLE);
	    	// Distance is rounded half-up to two decimals, e.g. 1.236 gives "1.24km"; with no
	    	// distance the field is hidden rather than blanked.
	    	BigDecimal distance = new BigDecimal(cxFansVO.getDistance());  
	    	distance = distance.setScale(2, BigDecimal.ROUND_HALF_UP);
	    	viewHolder.team_distance.setText(distance+"km");
	    }else {
			viewHolder.team_distance.setVisibility(View.GONE);
		}
	    
	    // 时间
	    long lastLogin = cxFansVO.getLastlogin();
		// The last-login timestamp is turned into display text by UtilDateFormat, and this is
		// shown for every fan without a null check.
		String time = UtilDateFormat.getTimeIntervalString(lastLogin);
		viewHolder.team_time.setText(time);
		
		//生日
		if(cxFansVO.getBirthday() != null){
			Long birthdayTime = cxFansVO.getBirthday();
			// Age is the year count UtilDateFormat derives from the birthday timestamp; a null
			// birthday leaves the age text empty.
			int age = UtilDateFormat.getTimeIntervalYear(birthdayTime);
			viewHolder.gender_age.setText(age+"");
		} else {
			viewHolder.gender_age.setText("");
		}
		//加载运动设置
		if (cxFansVO.getLoveSports()!=null) {
			// Favourite sports arrive as one comma-separated string, e.g. two names joined by a
			// comma give two array entries and at most two icons.
			String[] loveSportsArray = cxFansVO.getLoveSports().split(",");
			//初始化 图片
			LinearLayout.LayoutParams sportParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// One shared params object gives each icon a left margin from the stwo dimension.
			sportParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.stwo);
			// Cleared before adding so icons from an earlier bind of this recycled row don't pile
			// up.
			viewHolder.sport_layout.removeAllViews();
			// Each name is compared against a fixed set of sport names; a match adds one icon in
			// list order, and an unmatched name adds nothing, so spacing or spelling differences
			// silently drop that sport.
			for (int i = 0; i < loveSportsArray.length; i++) {
				// A new ImageView is created for every entry, but only attached when a name
				// matches.
				ImageView sportimg = new ImageView(activity);
				if (String.valueOf(loveSportsArray[i]).equals("篮球")) {
					sportimg.setImageResource(R.drawable.like_lanqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if (String.valueOf(loveSportsArray[i]).equals("足球")) {
					sportimg.setImageResource(R.drawable.like_zuqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if (String.valueOf(loveSportsArray[i]).equals("乒乓球")) {
					sportimg.setImageResource(R.drawable.like_pingpangqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if (String.valueOf(loveSportsArray[i]).equals("羽毛球")) {
					sportimg.setImageResource(R.drawable.like_yumaoqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("台球")){
					sportimg.setImageResource(R.drawable.like_taiqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("网球")){
					sportimg.setImageResource(R.drawable.like_wangqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("游泳")){
					sportimg.setImageResource(R.drawable.like_youyong);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("高尔夫")){
					sportimg.setImageResource(R.drawable.like_gaoerfu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("跑步")){
					sportimg.setImageResource(R.drawable.like_run);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("跆拳道")){
					sportimg.setImageResource(R.drawable.like_gongfu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("射箭")){
					sportimg.setImageResource(R.drawable.like_shejian);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("赛车")){
					sportimg.setImageResource(R.drawable.like_saiche);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("排球")){
					sportimg.setImageResource(R.drawable.like_paiqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("滑雪")){
					sportimg.setImageResource(R.drawable.like_huaxue);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("棋牌")){
					sportimg.setImageResource(R.drawable.like_qipai);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("户外")){
					sportimg.setImageResource(R.drawable.like_huwai);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("橄榄球")){
					sportimg.setImageResource(R.drawable.like_ganlanqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("健身")){
					sportimg.setImageResource(R.drawable.like_jianshen);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("保龄球")){
					sportimg.setImageResource(R.drawable.like_baolingqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("攀岩")){
					sportimg.setImageResource(R.drawable.like_panyan);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("轮滑")){
					sportimg.setImageResource(R.drawable.like_lunhua);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("滑板")){
					sportimg.setImageResource(R.drawable.like_huaban);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("滑冰")){
					sportimg.setImageResource(R.drawable.like_huabing);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("射击")){
					sportimg.setImageResource(R.drawable.like_sheji);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("自行车")){
					sportimg.setImageResource(R.drawable.like_zixingche);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("马术")){
					sportimg.setImageResource(R.drawable.like_mashu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("击剑")){
					sportimg.setImageResource(R.drawable.like_jijian);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("拳击")){
					sportimg.setImageResource(R.drawable.like_quanji);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("武术")){
					sportimg.setImageResource(R.drawable.like_wushu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("体育舞蹈")){
					sportimg.setImageResource(R.drawable.like_tiyuwudao);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("棒球")){
					sportimg.setImageResource(R.drawable.like_bangqiu);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("帆船")){
					sportimg.setImageResource(R.drawable.like_fanchuan);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("极限")){
					sportimg.setImageResource(R.drawable.like_jixian);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("飞镖")){
					sportimg.setImageResource(R.drawable.like_feibiao);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				} else if(String.valueOf(loveSportsArray[i]).equals("电子竞技")){
					sportimg.setImageResource(R.drawable.like_electronic);
					viewHolder.sport_layout.addView(sportimg, sportParams);
				}
			}
		} else {
			// No sports string means no icons, so leftovers from a recycled row are removed.
			viewHolder.sport_layout.removeAllViews();
		}
		
		//点击跳转
		viewHolder.team_fans_listitem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read again at click time by the captured position, so if setResult
				// has since swapped the list, the profile opened is whatever now sits at that
				// index.
				CXFansVO cxFansVO2 = fansResult.get(position);
				Intent intent = new Intent(activity, PersonSelfInfoActivity.class);
				// The profile screen receives the fan's id under the "userId" extra.
				intent.putExtra("userId", cxFansVO2.getUserId());
				activity.startActivity(intent);
			}
		});
		
		// 点击功能按钮
		viewHolder.guanzhu.setOnClickListener(this);
		// Both panel buttons share this adapter as listener and are told apart by view id in
		// onClick.
		viewHolder.add_friend.setOnClickListener(this);

		//打开功能布局
		final ViewHolder  holder =viewHolder;
		// Toggles the action panel: a hidden panel is shown with the cancel icon, a visible one is
		// hidden with the plus icon. The final holder copy lets the listener reach this row's
		// views.
		viewHolder.add_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.team_addlayout.getVisibility() != View.VISIBLE) {
					holder.add_layout.setBackgroundResource(R.drawable.plus_cancel);
					holder.team_addlayout.setVisibility(View.VISIBLE);
				} else {
					holder.add_layout.setBackgroundResource(R.drawable.plus_sure);
					holder.team_addlayout.setVisibility(View.GONE);
				}
			}
		});
		return convertView;
	}
	

	// 功能布局
	@Override
	public void onClick(View v) {
		// Dispatches by view id, so the ids must match the ones used for guanzhu and add_friend in
		// the row layout; each button only shows a toast, and other ids are ignored.
		switch (v.getId()) {
		case R.id.guanzhu:
			Toast.makeText(activity, "关注", 1000).show();
			break;
		case R.id.add_friend:
			Toast.makeText(activity, "加好友", 1000).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Must name the SwipeLayout id inside team_members_item, the same one getView looks up, so the
	 * item manager finds each row's swipe layout.
	 */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	/**
	 * One per inflated row, attached as its tag; fields are filled once on creation and reused on
	 * every rebind.
	 */
	private class ViewHolder {
		private SwipeLayout swipeLayout;
		private CircleImageView team_image;
		private TextView item_name,team_signature,team_time,team_distance,gender_age;
		private ImageView gender_image,add_layout;
		private LinearLayout guanzhu,add_friend,sport_layout;
		private RelativeLayout team_addlayout,team_fans_listitem;
	}

	/**
	 * Keeps the given list by reference and refreshes the view; passing null empties the list
	 * through getCount.
	 */
	public void setResult(List<CXFansVO> fansResult) {
		this.fansResult =fansResult; 
		this.notifyDataSetChanged();
	}

}
