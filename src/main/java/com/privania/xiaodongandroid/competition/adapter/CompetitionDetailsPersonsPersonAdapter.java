/*
 * Lists every participant of a match on a separate participants screen, with the same row layout
 * and reward button as the details screen but no row limit. The list starts null and is supplied
 * through setResult. Tapping the reward button sends a personal reward through a
 * MatchPersonRecodeListController, and tapping anywhere else on the row opens the participant's
 * profile. Both send a user with StaticConstant.USER_ID equal to -1 to the login screen instead.
 * Row views are recycled through a tag-stored ViewHolder.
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
import com.privania.xiaodongandroid.competition.CompetitionDetailsPersonActivity;
import com.privania.xiaodongandroid.competition.controller.MatchPersonRecodeListController;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import privania.vo.base.match.CXMatchUserVO;
import privania.vo.base.match.CXRewardParam;

public class CompetitionDetailsPersonsPersonAdapter extends BaseAdapter {
    private CompetitionDetailsPersonActivity activity;
    private LayoutInflater lif;
    private MatchPersonRecodeListController controller;
    /**
     * Null until setResult is called, which getCount reports as zero rows.
     */
    private List<CXMatchUserVO> matchUserVOList;

    public CompetitionDetailsPersonsPersonAdapter(
            CompetitionDetailsPersonActivity activity) {
        this.activity = activity;
        lif = LayoutInflater.from(activity);
        // One controller per adapter, shared by every row's reward button.
        controller = new MatchPersonRecodeListController(activity);
    }

    @Override
    public int getCount() {
        return matchUserVOList == null ? 0 : matchUserVOList.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Items and ids are not exposed; rows read matchUserVOList directly.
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
            v = lif.inflate(R.layout.competition_details_cansaixinxi_item, null);
            // This is the same view as the holder's lv_img. It is hidden once at inflation and
            // never shown again by getView, so it stays hidden after recycling.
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

        CXMatchUserVO matchUserVO = matchUserVOList.get(position);
        activity.imageLoader.displayImage(
                AppData.URL_FILE_ADDRESS + matchUserVO.getFace(),
                viewHolder.competition_team_img,
                activity.getUserImageOptions());
        viewHolder.team_name.setText(matchUserVO.getUserName());
        viewHolder.reward_count.setText(matchUserVO.getAdmireNum() + "");

        // A positive isAdmire shows the filled icon and disables the button, so touch clicks no
        // longer reach its listener. Zero shows the empty icon and enables the button again for
        // recycled rows. A negative value keeps the previous state.
        if (matchUserVO.getIsAdmire() > 0) {// 已经打赏过了
            viewHolder.reward_img
                    .setImageResource(R.drawable.competition_details_zan_yes_img);
            viewHolder.reward_img.setEnabled(false);
        } else if (matchUserVO.getIsAdmire() == 0) {// 还没有打赏过
            viewHolder.reward_img
                    .setImageResource(R.drawable.competition_details_zan_no_img);
            viewHolder.reward_img.setEnabled(true);
        }
        viewHolder.matchScores.setText(matchUserVO.getScores() + "");

        // 打赏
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
                    // The current user rewards the participant identified by getId, with reward
                    // type 2. The same id goes to rewardPersonData as its second argument.
                    param.setUserId(StaticConstant.USER_ID);
                    param.setAccusativeId(matchUserVOList.get(position).getId());
                    param.setType(2);
                    controller.rewardPersonData(param,
                            matchUserVOList.get(position).getId());
                }
            }
        });
        // 点击进入详情
        v.setOnClickListener(new View.OnClickListener() {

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
                            matchUserVOList.get(position).getUserId());
                    activity.startActivity(intent);
                }

            }
        });
        return v;
    }

    public void setResult(List<CXMatchUserVO> matchUserVOList) {
        // Replaces the reference and makes the widget read the count and rows again.
        this.matchUserVOList = matchUserVOList;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views, looked up once per inflated row.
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
