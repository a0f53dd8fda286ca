/*
 * Shows a team's members as swipeable list rows inside TeamMembersActivity. setResult stores the
 * member list with the team and creator ids and triggers a redraw. getView then inflates or reuses
 * a row and decides whether it may be swiped open to delete. It also fills in the avatar, name,
 * gender, signature, distance, last login, age and up to six sport icons. Row taps start a member
 * deletion through TeamMemberController, toggle an extra panel, or open the member's profile
 * screen.
 */
package com.privania.xiaodongandroid.team.adapter;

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
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.team.TeamMembersActivity;
import com.privania.xiaodongandroid.team.controller.TeamMemberController;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.newteam.CTeamNearParam;

/**
 * getView passes every row to the inherited mItemManger: initialize when a row is first inflated,
 * updateConvertView when a recycled row is bound to a new position.
 */
public class TeamMembersAdapter extends BaseSwipeAdapter {

    /**
     * Null until setResult runs, so getCount reports zero rows. getView and the click handlers
     * index into this same reference by position, so it must be the list the adapter counted.
     */
    private List<CUserVO> memberList;

    private TeamMembersActivity activity;
    public static int type;
    private SimpleDateFormat dateFormat;

    /**
     * Compared with StaticConstant.USER_ID to decide who may delete, and with each member's id to
     * place the captain marker; 0 until setResult is called.
     */
    private int creatorId; // 创建者的id
    /**
     * Sent with every delete request built in the delete button's click handler.
     */
    private int teamId;//团队Id
    /**
     * The activity provides the inflater context, image loader, display options and resources, and
     * receives showMemberId and startActivity calls; no rows exist until setResult supplies data.
     */
    public TeamMembersAdapter(TeamMembersActivity activity) {
        this.activity = activity;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    }

    @Override
    public int getSwipeLayoutResourceId(int arg0) {
        // Must name the SwipeLayout inside team_members_item, the same id getView looks up for
        // each row's swipeLayout.
        return R.id.swipe;
    }

    @Override
    public int getCount() {
        return null == memberList ? 0 : memberList.size();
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
     * 设置结果
     *
     * @param data List 集合对象
     */
    public void setResult(List<CUserVO> data,int teamId,int creatorId) {
        // The ids are assigned before notifyDataSetChanged so the redraw already sees the new
        // creator and team; the list reference itself is kept, not copied.
        this.teamId = teamId;
        memberList = data;
        this.creatorId = creatorId;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHander hander = null;
        // View-holder pattern: only a fresh row inflates and looks up its children, then caches
        // them on the view's tag; a reused row reads the holder back.
        if (null == convertView) {
            hander = new ViewHander();
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.team_members_item, parent, false);
            hander.swipeLayout = (SwipeLayout) convertView
                    .findViewById(R.id.swipe);
            hander.add_layout = (ImageView) convertView
                    .findViewById(R.id.add_layout);
            hander.team_addlayout = (RelativeLayout) convertView
                    .findViewById(R.id.team_addlayout);
            hander.item_del_layout = (RelativeLayout) convertView
                    .findViewById(R.id.item_del_layout);
            hander.item_name = (TextView) convertView
                    .findViewById(R.id.item_name);
            hander.team_image = (CircleImageView) convertView
                    .findViewById(R.id.self_image);
            hander.gender_image = (ImageView) convertView
                    .findViewById(R.id.gender_image);
            hander.sport_icon = (ImageView) convertView
                    .findViewById(R.id.sport_icon);
            hander.gender_age = (TextView) convertView
                    .findViewById(R.id.gender_age);
            hander.team_signature = (TextView) convertView
                    .findViewById(R.id.self_signature);
            hander.team_distance = (TextView) convertView
                    .findViewById(R.id.self_distance);
            hander.team_time = (TextView) convertView
                    .findViewById(R.id.self_time);
            hander.delete = (TextView) convertView.findViewById(R.id.delete);
            hander.sport_layout = (LinearLayout)convertView.findViewById(R.id.sport_layout);
            hander.is_captain_red = (ImageView)convertView.findViewById(R.id.is_captain_red);
            convertView.setTag(hander);
            // A newly inflated row is registered with the swipe item manager for this position.
            mItemManger.initialize(convertView, position);
        } else {
            hander = (ViewHander) convertView.getTag();
            // A recycled row is re-bound to its new position so its swipe state follows the data
            // rather than the view.
            mItemManger.updateConvertView(convertView, position);
        }

        final   CUserVO cxtMemberVO = memberList.get(position);
        // Final copy of the holder so the anonymous click listeners below can reach this row's
        // views, since hander itself is reassigned.
        final   ViewHander hander1=hander;
        // Swipe is enabled only when the signed-in user is the creator and the row is someone
        // else. Example: creatorId 5, USER_ID 5, member 7 gives enabled; member 5 gives disabled;
        // with USER_ID 9 every row is disabled.
        if (StaticConstant.USER_ID != creatorId) {
            // 如果当前用户不是创建者,则不显示"删除"
            hander.swipeLayout.setSwipeEnabled(false);
        } else {
            // 如果当前用户是创建者, 不显示创建者自己的"删除"
            if (cxtMemberVO.getUserId().equals(StaticConstant.USER_ID)) {
                hander.swipeLayout.setSwipeEnabled(false);
            } else {
                hander.swipeLayout.setSwipeEnabled(true);
            }
        }

        // Both branches set visibility, so a recycled row never keeps a captain marker from its
        // previous member.
        if(creatorId==cxtMemberVO.getUserId().intValue()){
            hander.is_captain_red.setVisibility(View.VISIBLE);
        }else{
            hander.is_captain_red.setVisibility(View.GONE);
        }
        // Avatar URL is AppData.URL_FILE_ADDRESS followed by the member's path, loaded with the
        // activity's shared image loader and options.
        this.activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+cxtMemberVO.getPath(),hander.team_image, activity.getCompetitionOptions());
        hander.item_name.setText(cxtMemberVO.getNickName());// 成员名称
        /************************ 根据性别加载性别图标 ********************************/

        hander.gender_image.setImageDrawable(null);
        if(cxtMemberVO.getGender().equals("0")){
            hander.gender_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.sex_weman));
        }else if(cxtMemberVO.getGender().equals("1")){
            hander.gender_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.sex_man));
        }

        /************************ 加载用户的个性签名 ********************************/
        if(null!=cxtMemberVO.getSignature()) {
            hander.team_signature.setText(cxtMemberVO.getSignature());
        } else {
            // Set to empty rather than left alone, otherwise a recycled row would show the
            // previous member's signature.
            hander.team_signature.setText("");
        }

        /************************ 加载用户的距离 ********************************/
        if(null != cxtMemberVO.getDistance()){
            // Rounded to two decimals, half up, so 3.14159 shows as "3.14km" and 5 shows as
            // "5.00km".
            BigDecimal b = new BigDecimal(cxtMemberVO.getDistance());
            b = b.setScale(2,BigDecimal.ROUND_HALF_UP);
            if(cxtMemberVO.getDistance().equals(null)){
                hander.team_distance.setVisibility(View.GONE);
            }else{
                hander.team_distance.setVisibility(View.VISIBLE);
            }
            hander.team_distance.setText(b+"km");
        } else {
            // With no distance the text view is hidden instead of showing an old value.
            hander.team_distance.setVisibility(View.GONE);
        }

        /************************ 用户最后一次登录的时间 ********************************/
        long lastLogin = cxtMemberVO.getLastlogin();
        // UtilDateFormat turns the last-login timestamp into the interval text shown in the row.
        String time = UtilDateFormat.getTimeIntervalString(lastLogin);
        hander.team_time.setText(time);

        /************************ 加载年龄 ********************************/
        if(null != cxtMemberVO.getBirthday()){
            // The birthday timestamp is converted by getTimeIntervalYear into a whole number of
            // years shown as the age; a missing birthday leaves the field empty.
            long age = cxtMemberVO.getBirthday();
            int timeInterval = UtilDateFormat.getTimeIntervalYear(age);
            hander.gender_age.setText(timeInterval+"");
        } else {
            hander.gender_age.setText("");
        }

        /*****************加载用户喜欢的运动***************************/
		if(null!=cxtMemberVO.getLoveSports()) {
			String loveSport = cxtMemberVO.getLoveSports();
			String[] sports;
			// Names are comma separated, so "a,b,c" yields three entries; String.split drops
			// trailing empty strings.
			sports = loveSport.split(",");
			int spNum;
			// One LayoutParams instance, with a left margin taken from R.dimen.stwo, is shared by
			// every icon added to this row.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = activity.getResources()
					.getDimensionPixelSize(R.dimen.stwo);
			// Existing icons are removed first because a recycled row would otherwise keep and add
			// to the previous member's icons.
			hander.sport_layout.removeAllViews();
			// 最多显示6个运动图标
			if (sports.length > 6) {
				spNum = 6;
			} else {
				spNum = sports.length;
			}
			for (int i=0; i<spNum; i++) {
				// A new ImageView is created for every examined name but added to the layout only
				// when the name matches one of the branches below.
				ImageView sport = new ImageView(activity);

				// Matching is exact and case sensitive, so a name with surrounding spaces matches
				// no branch and produces no icon.
				if (String.valueOf(sports[i]).equals("篮球")) {
					sport.setImageResource(R.drawable.like_lanqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("足球")) {
					sport.setImageResource(R.drawable.like_zuqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("乒乓球")) {
					sport.setImageResource(R.drawable.like_pingpangqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("羽毛球")) {
					sport.setImageResource(R.drawable.like_yumaoqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("台球")) {
					sport.setImageResource(R.drawable.like_taiqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("网球")) {
					sport.setImageResource(R.drawable.like_wangqiu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("游泳")) {
					sport.setImageResource(R.drawable.like_youyong);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("高尔夫")) {
					sport.setImageResource(R.drawable.like_gaoerfu);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("跑步")) {
					sport.setImageResource(R.drawable.like_run);
					hander.sport_layout.addView(sport, layoutParams);
				} else if (String.valueOf(sports[i]).equals("跆拳道")) {
					sport.setImageResource(R.drawable.like_gongfu);
					hander.sport_layout.addView(sport,layoutParams);
				} else if (String.valueOf(sports[i]).equals("射箭")) {
					sport.setImageResource(R.drawable.like_shejian);
					hander.sport_layout.addView(sport,layoutParams);
				} else if (String.valueOf(sports[i]).equals("赛车")) {
					sport.setImageResource(R.drawable.like_saiche);
					hander.sport_layout.addView(sport,layoutParams);
				} else if (String.valueOf(sports[i]).equals("排球")) {
					sport.setImageResource(R.drawable.like_paiqiu);
					hander.sport_layout.addView(sport,layoutParams);
				} else if (String.valueOf(sports[i]).equals("滑雪")) {
					sport.setImageResource(R.drawable.like_huaxue);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("棋牌")) {
					sport.setImageResource(R.drawable.like_qipai);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("户外")) {
					sport.setImageResource(R.drawable.like_huwai);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("橄榄球")) {
					sport.setImageResource(R.drawable.like_ganlanqiu);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("健身")) {
					sport.setImageResource(R.drawable.like_jianshen);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("保龄球")) {
					sport.setImageResource(R.drawable.like_baolingqiu);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("攀岩")) {
					sport.setImageResource(R.drawable.like_panyan);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("轮滑")) {
					sport.setImageResource(R.drawable.like_lunhua);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("滑板")) {
					sport.setImageResource(R.drawable.like_huaban);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("滑冰")) {
					sport.setImageResource(R.drawable.like_huabing);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("射击")) {
					sport.setImageResource(R.drawable.like_sheji);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("自行车")) {
					sport.setImageResource(R.drawable.like_zixingche);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("马术")) {
					sport.setImageResource(R.drawable.like_mashu);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("击剑")) {
					sport.setImageResource(R.drawable.like_jijian);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("拳击")) {
					sport.setImageResource(R.drawable.like_quanji);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("武术")) {
					sport.setImageResource(R.drawable.like_wushu);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("体育舞蹈")) {
					sport.setImageResource(R.drawable.like_tiyuwudao);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("棒球")) {
					sport.setImageResource(R.drawable.like_bangqiu);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("帆船")) {
					sport.setImageResource(R.drawable.like_fanchuan);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("极限")) {
					sport.setImageResource(R.drawable.like_jixian);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("飞镖")) {
					sport.setImageResource(R.drawable.like_feibiao);
					hander.sport_layout.addView(sport,layoutParams);
				}else if (String.valueOf(sports[i]).equals("电子竞技")) {
					sport.setImageResource(R.drawable.like_electronic);
					hander.sport_layout.addView(sport,layoutParams);
				}
			}
		} else {
			// With no sports value the layout is still cleared so stale icons from a recycled row
			// disappear.
			hander.sport_layout.removeAllViews();
		}
        /*****************click事件***************************/

        hander.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The member is read again at tap time from the current list using the position
                // captured when the row was bound.
                CUserVO cxtMemberVO = memberList.get(position);
                TeamMemberController memberController = new TeamMemberController(activity);
                CTeamNearParam param = new CTeamNearParam();
                param.setUserId(cxtMemberVO.getUserId());
                param.setTeamId(teamId);
                // The request carries the tapped member's user id and this adapter's teamId; the
                // activity is then told which member id was affected.
                memberController.getDelMember(param);

                activity.showMemberId(cxtMemberVO.getUserId());
                // Closes the swiped row after the delete request and the activity notification are
                // issued.
                hander1.swipeLayout.close();


            }
        });
        // The extra panel is hidden on every bind, so each row, reused or new, starts collapsed.
        hander.team_addlayout.setVisibility(View.GONE);
        hander.add_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 布局的显示和隐藏
                if (hander1.team_addlayout.getVisibility() != View.VISIBLE) {
                    // Each tap flips the panel between visible and gone for this row only.
                    hander1.team_addlayout.setVisibility(View.VISIBLE);
                } else {
                    hander1.team_addlayout.setVisibility(View.GONE);
                }
            }
        });
        hander.team_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens PersonSelfInfoActivity for the tapped member, passing the member's id
                // under the "userId" extra.
                CUserVO cxMemberVO = memberList.get(position);
                Intent in =new Intent(activity,PersonSelfInfoActivity.class);
                in.putExtra("userId",cxMemberVO.getUserId());
                activity.startActivity(in);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row and is stored with setTag, so binding a
     * reused row skips the findViewById lookups.
     */
    private class ViewHander {
        public SwipeLayout swipeLayout;
        private ImageView add_layout;
        private TextView delete;
        private RelativeLayout item_del_layout;
        private CircleImageView team_image;
        private ImageView gender_image;
        private ImageView sport_icon;
        private RelativeLayout team_addlayout;
        private TextView item_name;
        private TextView gender_age;
        private TextView team_signature;
        private TextView team_time;
        private TextView team_distance;
        private LinearLayout sport_layout;
        private ImageView is_captain_red;

    }
}
