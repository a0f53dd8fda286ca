/*
 * Shows the first three participants of a match on the competition details screen, each row with
 * avatar, name, score, admire count and a reward button. Tapping the avatar or the name opens the
 * participant's profile. Tapping the reward button sends a personal reward through a
 * CompetitionDetailsController built around the same NewCompetitionDetailsActivity. All of these
 * send a user who is not logged in (StaticConstant.USER_ID equal to -1) to the login screen
 * instead. The list comes in through the constructor and is replaced through setPersons, and row
 * views are recycled through a tag-stored ViewHolder.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.competition.controller.CompetitionDetailsController;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import privania.vo.base.match.CXMatchUserVO;
import privania.vo.base.match.CXRewardParam;

/**
 * 体育赛事详情 中我的详情的控件
 */
public class CompetitionDetailsPersonAdapter extends BaseAdapter {
    private NewCompetitionDetailsActivity activity;
    private LayoutInflater lif;
    private List<CXMatchUserVO> persons;
    /**
     * Created once in the constructor and shared by every row's reward button.
     */
    private CompetitionDetailsController controller;

    /**
     * 跟新数据
     * 
     * @param persons
     */
    public void setPersons(List<CXMatchUserVO> persons) {
        // Only the reference is stored; notifyDataSetChanged then makes the widget read the count
        // and rows again.
        this.persons = persons;
        notifyDataSetChanged();
    }

    public CompetitionDetailsPersonAdapter(
            NewCompetitionDetailsActivity activity, List<CXMatchUserVO> persons) {
        super();
        this.activity = activity;
        this.lif = LayoutInflater.from(activity);
        this.persons = persons;
        controller = new CompetitionDetailsController(activity);
    }

    @Override
    public int getCount() {
        // Caps the row count at three: a null list gives 0, two participants give 2 and five give
        // 3, so later entries are never drawn by this adapter.
        return persons == null || persons.size() <= 3 ? (persons == null ? 0
                : persons.size()) : 3;
    }

    @Override
    public Object getItem(int arg0) {
        // Items and ids are not exposed; rows read persons directly.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup arg2) {
        ViewHolder viewHolder;
        if (v == null) {
            viewHolder = new ViewHolder();
            v = lif.inflate(R.layout.competition_details_cansaixinxi_item,
                    null);
            // This is the same lv_img view the holder keeps. It is hidden only when the row is
            // first inflated, and getView never shows it again, so recycled rows stay hidden too.
            ImageView competition_details_cansaixinxi_team_level_img = (ImageView) v
                    .findViewById(R.id.lv_img);
            // 头像
            viewHolder.competition_team_img = (FullRoundEdgeImageView) v.findViewById(R.id.competition_team_img);
            // 主将的等级图片
            viewHolder.lv_img = (ImageView) v.findViewById(R.id.lv_img);
            // 主将等级
            viewHolder.lv_text = (TextView) v.findViewById(R.id.lv_text);
            // 队名
            viewHolder.team_name = (TextView) v.findViewById(R.id.team_name);
            // 积分
            viewHolder.matchScores = (TextView) v.findViewById(R.id.match_status);
            // 打赏按钮
            viewHolder.reward_img = (ImageView) v.findViewById(R.id.reward_img);
            // 打赏次数
            viewHolder.reward_count = (TextView) v.findViewById(R.id.reward_count);

            // 隐藏等级
            competition_details_cansaixinxi_team_level_img
                    .setVisibility(View.GONE);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();

        }
        // Because getCount caps at three, the position here is only ever 0, 1 or 2.
        CXMatchUserVO matchUserVO = persons.get(position);
        activity.imageLoader.displayImage(
                AppData.URL_FILE_ADDRESS + matchUserVO.getFace(),
                viewHolder.competition_team_img,
                activity.getUserImageOptions());
        viewHolder.team_name.setText(matchUserVO.getUserName());
        viewHolder.reward_count.setText(matchUserVO.getAdmireNum() + "");

        // A positive isAdmire marks the participant as already rewarded: the filled icon is shown
        // and the button is disabled, so taps on it no longer reach its click listener. Zero shows
        // the empty icon and enables the button again, which matters for recycled rows. A negative
        // value leaves the previous state in place.
        if (matchUserVO.getIsAdmire() > 0) {// 已经打赏过了
            viewHolder.reward_img
                    .setImageResource(R.drawable.competition_details_zan_yes_img);
            viewHolder.reward_img.setEnabled(false);
        } else if (matchUserVO.getIsAdmire() == 0) {// 还没有打赏过
            viewHolder.reward_img
                    .setImageResource(R.drawable.competition_details_zan_no_img);
            viewHolder.reward_img.setEnabled(true);
        }
        // The score is written into the view found by id match_status.
        viewHolder.matchScores.setText(matchUserVO.getScores() + "");

        // Avatar and name taps follow the same rule. With no logged-in user they open the login
        // screen; otherwise the participant's userId is passed as "userId" to
        // PersonSelfInfoActivity.
        viewHolder.competition_team_img
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (StaticConstant.USER_ID == -1) {
                            Intent intent = new Intent(activity,
                                    LoginActivity.class);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity,
                                    PersonSelfInfoActivity.class);
                            intent.putExtra("userId",
                                    persons.get(position).getUserId());
                            activity.startActivity(intent);
                        }
                    }
                });

        viewHolder.team_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (StaticConstant.USER_ID == -1) {
                    Intent intent = new Intent(activity,
                            LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity,
                            PersonSelfInfoActivity.class);
                    intent.putExtra("userId",
                            persons.get(position).getUserId());
                    activity.startActivity(intent);
                }
            }
        });
        // 打赏  发送接口
        viewHolder.reward_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (StaticConstant.USER_ID == -1) {
                    Intent intent = new Intent(activity,
                            LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    // 获奖人id 打赏类型2为个人打赏
                    CXRewardParam param = new CXRewardParam();
                    // The rewarding user is the current one, while the target is the participant's
                    // id from getId, not getUserId. The same id is also passed on to
                    // rewardPersonData.
                    param.setUserId(StaticConstant.USER_ID);
                    param.setAccusativeId(persons.get(position).getId());
                    param.setType(2);
                    controller.rewardPersonData(param,
                            persons.get(position).getId());
                }
            }
        });
        return v;
    }

    /**
     * Caches the row's child views so each is looked up only at inflation.
     */
    class ViewHolder {
        // 头像
        private FullRoundEdgeImageView competition_team_img;
        // 主将的等级图片
        private ImageView lv_img;
        // 主将等级
        private TextView lv_text;
        // 队名
        private TextView team_name;
        // 得分
        private TextView matchScores;
        // 打赏按钮
        private ImageView reward_img;
        // 打赏次数
        private TextView reward_count;

    }

}
