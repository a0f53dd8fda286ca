/*
 * Binds a list of followed people to swipe-layout rows showing avatar, nickname, gender icon,
 * signature, distance to two decimals, last-login interval and one icon per recognized liked
 * sport. Tapping a row opens PersonSelfInfoActivity with that person's user id. setResult installs
 * the list and redraws, and getCount reports zero until then. Each row's child views are looked up
 * once and cached in a ViewHolder stored in the view's tag. Every bind must therefore overwrite or
 * clear each field it uses, which is why gender, signature, distance visibility and sport icons
 * are reset on every pass.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.MySelfGuanZhuActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.myself.CXFansVO;

public class MySelfGuanzhuPersonAdapter extends BaseSwipeAdapter {
	private MySelfGuanZhuActivity activity;
	/**
	 * Created once from the activity in the constructor and reused for every row.
	 */
	private LayoutInflater layoutInflator;
	/**
	 * Null until setResult; the click listeners read it again at tap time.
	 */
	private List<CXFansVO> personList;

	/**
	 * Tells the swipe base adapter which child id inside each row is the SwipeLayout.
	 */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	public MySelfGuanzhuPersonAdapter(MySelfGuanZhuActivity mySelfGuanZhuActivity) {
		this.activity = mySelfGuanZhuActivity;
		layoutInflator = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return personList == null ? 0 : personList.size();
	}

	/**
	 * Neither getItem nor getItemId identifies an entry; rows are matched to data only through
	 * their position in personList.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Binding runs only when the entry at the position is non-null. A null entry leaves the row
	 * showing whatever a recycled view last held, while its click listener is still replaced.
	 */
	@Override
	public View getView(final int position, View v, ViewGroup arg2) {
		ViewHolder holder;
		final int itemPosition = position;
		if (v == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout root's own layout attributes are not turned
			// into layout parameters here.
			v = layoutInflator.inflate(R.layout.team_members_item, null);
			holder.swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe);
			holder.add_layout = (ImageView) v.findViewById(R.id.add_layout);
			holder.team_addlayout = (RelativeLayout) v
					.findViewById(R.id.team_addlayout);
			holder.team_fans_listitem = (RelativeLayout) v
					.findViewById(R.id.team_fans_listitem);
			holder.guanzhu = (LinearLayout) v.findViewById(R.id.guanzhu);
			holder.add_friend = (LinearLayout) v.findViewById(R.id.add_friend);
			holder.item_name = (TextView) v.findViewById(R.id.item_name);
			holder.team_distance = (TextView) v.findViewById(R.id.self_distance);
			holder.team_time = (TextView) v.findViewById(R.id.self_time);
			holder.gender_image = (ImageView) v.findViewById(R.id.gender_image);
			holder.gender_age = (TextView) v.findViewById(R.id.gender_age);
			holder.team_signature = (TextView) v.findViewById(R.id.self_signature);
			holder.team_image = (CircleImageView) v.findViewById(R.id.self_image);
			holder.sport_layout = (LinearLayout) v.findViewById(R.id.sport_layout);
			//屏蔽拖拽
			holder.swipeLayout.setSwipeEnabled(false);
			// Swiping is disabled only for newly built rows; a recycled row brings back the same
			// SwipeLayout with the setting already applied.
			v.setTag(holder);
			mItemManger.initialize(v, itemPosition);
		} else {
			holder = (ViewHolder) v.getTag();
			mItemManger.updateConvertView(v, itemPosition);
		}
		// The position must be within the list last passed to setResult, or get throws.
		CXFansVO cxFansVO = personList.get(itemPosition);
		if (cxFansVO != null) {
			// The avatar URL is the file-server base address followed by the entry's path.
			activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+cxFansVO.getPath(), holder.team_image, activity.getCompetitionOptions());
			holder.item_name.setText(cxFansVO.getNickName());
			// getGender must be non-null. Only "0" and "1" pick a drawable; any other value shows
			// no icon.
			holder.gender_image.setImageDrawable(null);
			if(cxFansVO.getGender().equals("0")){
				holder.gender_image.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.sex_weman));
			}else if(cxFansVO.getGender().equals("1")){
				holder.gender_image.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.sex_man));
			}
			// A null signature clears whatever text the recycled row already shows.
			if(cxFansVO.getSignature() != null){
				holder.team_signature.setText(cxFansVO.getSignature());
			}else{
				holder.team_signature.setText("");
			}
			// A null distance hides the view entirely rather than leaving an empty label.
			if(cxFansVO.getDistance() != null){
				BigDecimal distance = new BigDecimal(cxFansVO.getDistance());
				// Rounded half-up to two places and printed with both decimals: 3.456 becomes
				// "3.46km" and 2 becomes "2.00km".
				distance = distance.setScale(2,BigDecimal.ROUND_HALF_UP);
				holder.team_distance.setVisibility(View.VISIBLE);
				holder.team_distance.setText(distance+"km");
			}else{
				holder.team_distance.setVisibility(View.GONE);
			}
			long lastLogin = cxFansVO.getLastlogin();
			String time = UtilDateFormat.getTimeIntervalString(lastLogin);
			holder.team_time.setText(time);
			
			// The value is a comma-separated list of sport names. Each entry must match a name
			// below exactly; nothing is trimmed, so a space after a comma prevents a match.
			// Unknown and empty entries add no icon. The row may be recycled, so old icons are
			// removed first, and a null value shows none.
			holder.sport_layout.removeAllViews();
			if (cxFansVO.getLoveSports() != null) {
				// For example, "篮球,游泳,abc" gives three entries: the first two add icons and the
				// third adds none. split drops trailing empty strings, so "篮球," yields a single
				// entry.
				String[] loveSportsArray = cxFansVO.getLoveSports().split(",");
				// One params object is shared by every icon in this row, each sized to wrap its
				// content with a left margin of the x1 dimension.
				LinearLayout.LayoutParams imgLayoutParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				imgLayoutParam.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.x1);
				for (int i = 0; i < loveSportsArray.length; i++) {
					// An ImageView is created for every entry, but only one whose text matches a
					// name below is added to the layout; the others are discarded.
					ImageView sportimg = new ImageView(activity);
					// split never returns null elements, so String.valueOf gives back the entry
					// unchanged and each test is a plain exact comparison. Icons appear in the
					// order the names occur in the value, and a repeated name shows its icon
					// twice.
					if (String.valueOf(loveSportsArray[i]).equals("篮球")) {
						sportimg.setImageResource(R.drawable.like_lanqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("足球")) {
						sportimg.setImageResource(R.drawable.like_zuqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("乒乓球")) {
						sportimg.setImageResource(R.drawable.like_pingpangqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("羽毛球")) {
						sportimg.setImageResource(R.drawable.like_yumaoqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("台球")) {
						sportimg.setImageResource(R.drawable.like_taiqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("网球")) {
						sportimg.setImageResource(R.drawable.like_wangqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("游泳")) {
						sportimg.setImageResource(R.drawable.like_youyong);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("高尔夫")) {
						sportimg.setImageResource(R.drawable.like_gaoerfu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("跑步")) {
						sportimg.setImageResource(R.drawable.like_run);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("跆拳道")) {
						sportimg.setImageResource(R.drawable.like_gongfu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("射箭")) {
						sportimg.setImageResource(R.drawable.like_shejian);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("赛车")) {
						sportimg.setImageResource(R.drawable.like_saiche);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("排球")) {
						sportimg.setImageResource(R.drawable.like_paiqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("滑雪")) {
						sportimg.setImageResource(R.drawable.like_huaxue);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("棋牌")) {
						sportimg.setImageResource(R.drawable.like_qipai);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("户外")) {
						sportimg.setImageResource(R.drawable.like_huwai);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("橄榄球")) {
						sportimg.setImageResource(R.drawable.like_ganlanqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("健身")) {
						sportimg.setImageResource(R.drawable.like_jianshen);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("保龄球")) {
						sportimg.setImageResource(R.drawable.like_baolingqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("攀岩")) {
						sportimg.setImageResource(R.drawable.like_panyan);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("轮滑")) {
						sportimg.setImageResource(R.drawable.like_lunhua);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("滑板")) {
						sportimg.setImageResource(R.drawable.like_huaban);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("滑冰")) {
						sportimg.setImageResource(R.drawable.like_huabing);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("射击")) {
						sportimg.setImageResource(R.drawable.like_sheji);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("自行车")) {
						sportimg.setImageResource(R.drawable.like_zixingche);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("马术")) {
						sportimg.setImageResource(R.drawable.like_mashu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("击剑")) {
						sportimg.setImageResource(R.drawable.like_jijian);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("拳击")) {
						sportimg.setImageResource(R.drawable.like_quanji);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("武术")) {
						sportimg.setImageResource(R.drawable.like_wushu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("体育舞蹈")) {
						sportimg.setImageResource(R.drawable.like_tiyuwudao);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("棒球")) {
						sportimg.setImageResource(R.drawable.like_bangqiu);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("帆船")) {
						sportimg.setImageResource(R.drawable.like_fanchuan);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("极限")) {
						sportimg.setImageResource(R.drawable.like_jixian);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("飞镖")) {
						sportimg.setImageResource(R.drawable.like_feibiao);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					} else if (String.valueOf(loveSportsArray[i]).equals("电子竞技")) {
						sportimg.setImageResource(R.drawable.like_electronic);
						holder.sport_layout.addView(sportimg, imgLayoutParam);
					}
				}
			}
		}

		//点击item跳转界面
		holder.team_fans_listitem.setOnClickListener(new View.OnClickListener() {
			// The listener is replaced on every bind and looks the entry up again when tapped, so
			// it opens whichever person sits at this position in the list at that moment.
			@Override
			public void onClick(View arg0) {
				CXFansVO cxFansVO =  personList.get(itemPosition);
				Intent intent = new Intent(activity, PersonSelfInfoActivity.class);
				// The person is identified to the next screen only by user id, under the "userId"
				// extra.
				intent.putExtra("userId", cxFansVO.getUserId());
				activity.startActivity(intent);
			}
		});
		return v;
	}

	/**
	 * Stores the given list itself and redraws; passing null empties the list view through
	 * getCount.
	 */
	public void setResult(List<CXFansVO> data) {
		personList = data;
		notifyDataSetChanged();
	}

	/**
	 * Cached child views of one row, filled when the row is inflated and reused on every later
	 * bind of that view.
	 */
	class ViewHolder {
		private SwipeLayout swipeLayout;
		private ImageView add_layout;
		private RelativeLayout team_addlayout;
		private RelativeLayout team_fans_listitem;
		private LinearLayout guanzhu;
		private LinearLayout add_friend;
		private TextView item_name;
		private TextView team_distance;
		private TextView team_time;
		private ImageView gender_image;
		private TextView gender_age;
		private TextView team_signature;
		private CircleImageView team_image;
		private LinearLayout sport_layout;
	}

}
