/*
 * Shows up to three teams of a match with avatar, level badge, name, score and admire count, and
 * lets the user tap a team to open its detail page or tap the admire icon to admire it. The host
 * activity and inflater can come from the first constructor or, when created through the
 * constructor without an activity, from the parent's context on the first getView. Admiring goes
 * through a CompetitionDetailsController built on that activity; a user id of -1 sends the user to
 * the login screen instead. setTeams replaces the list and match status and redraws.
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
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import java.util.List;

import privania.vo.base.match.CXMatchTeamVO;
import privania.vo.base.match.CXRewardParam;

public class CompetitionDetailsTeamAdapter extends BaseAdapter {
    private List<CXMatchTeamVO> teams;
    private NewCompetitionDetailsActivity activity;

    /**
     * Rebuilt whenever the activity may have changed, so admire requests use the current host
     * screen.
     */
    private CompetitionDetailsController controller;
    /**
     * Stored but not read in this class.
     */
    private int matchStatus;

    public void setTeams(List<CXMatchTeamVO> teams,int matchStatus) {
        this.teams = teams;
        this.matchStatus= matchStatus;
        // Builds the controller from whatever activity is set at this point.
        controller = new CompetitionDetailsController(activity);
        notifyDataSetChanged();
    }

    public CompetitionDetailsTeamAdapter(NewCompetitionDetailsActivity activity,List<CXMatchTeamVO> teams) {
        this.activity = activity;
         lif=LayoutInflater.from(activity);
        controller = new CompetitionDetailsController(activity);
        this.teams=teams;
        notifyDataSetChanged();
    }
    /**
     * Set by the activity constructor or lazily in getView.
     */
    private LayoutInflater lif;

    /**
     * Leaves activity and lif unset; getView fills them in from the parent's context.
     */
    public CompetitionDetailsTeamAdapter(List<CXMatchTeamVO> matchTeamVOList, int matchStatus) {
        this.teams=matchTeamVOList;
        this.matchStatus=matchStatus;
        controller = new CompetitionDetailsController(activity);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
         // Caps the list at three rows: 5 teams show 3, 2 teams show 2, null shows 0.
         return teams == null ? 0 : ( teams.size()>3?3:(teams==null?0:teams.size()));
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final  viewHold vH;
        // Adopts the parent's context as the host only when none is set yet and it is a
        // NewCompetitionDetailsActivity, then builds the inflater and controller from it.
        if(activity==null&&parent.getContext() instanceof NewCompetitionDetailsActivity){
            activity=(NewCompetitionDetailsActivity) parent.getContext();
            lif=LayoutInflater.from(activity);
            controller = new CompetitionDetailsController(activity);
        }
        if(convertView==null){
            vH=new viewHold();
            convertView=lif.inflate(R.layout.competition_details_cansaixinxi_item,null);
            vH.level_img=(ImageView) convertView.findViewById(R.id.lv_img);
            vH.competition_team_img= (FullRoundEdgeImageView) convertView.findViewById(R.id.competition_team_img);
            vH.team_name= (TextView) convertView.findViewById(R.id.team_name);
            vH.match_status= (TextView) convertView.findViewById(R.id.match_status);
            vH.reward_img= (ImageView) convertView.findViewById(R.id.reward_img);
            vH.reward_count= (TextView) convertView.findViewById(R.id.reward_count);
            vH.lv_text = (TextView) convertView.findViewById(R.id.lv_text);
            convertView.setTag(vH);
        }else{
            vH= (viewHold) convertView.getTag();
        }
        CXMatchTeamVO matchTeamVO=teams.get(position);
        activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+matchTeamVO.getTeamFace(), vH.competition_team_img, activity.getCompetitionOptions());
        // Level null or 0 shows the lv_3 badge without a number; exactly 1000 shows lv_1 without a
        // number; any other value shows lv_2 with the number.
        if(matchTeamVO.getTeamLevel()!=null&&matchTeamVO.getTeamLevel()!=0){
            if(matchTeamVO.getTeamLevel()==1000){
                vH.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_1));
                vH.lv_text.setVisibility(View.GONE);
            }else{
                vH.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_2));
                // Numbers above 99 are clipped: 150 reads "99+", 42 reads "42".
                if (matchTeamVO.getTeamLevel()>99){
                    vH.lv_text.setText("99+");
                }else {
                    vH.lv_text.setText(""+matchTeamVO.getTeamLevel());
                }

                vH.lv_text.setVisibility(View.VISIBLE);
            }
        }else{
            vH.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_3));
            vH.lv_text.setVisibility(View.GONE);
        }
        vH.team_name.setText(matchTeamVO.getTeamName());
        vH.reward_count.setText(matchTeamVO.getAdmireNum()+"");
        // The match_status view shows the team's score, not a status.
        vH.match_status.setText(teams.get(position).getScores()+"");

        // A positive admire value shows the filled icon and disables it so it cannot be tapped
        // again; zero shows the empty icon and enables it; a negative value changes neither, so a
        // recycled row keeps its previous icon state.
        if(matchTeamVO.getIsAdmire()>0){
            vH.reward_img.setImageResource(R.drawable.competition_details_zan_yes_img);
            vH.reward_img.setEnabled(false);
        }else if(matchTeamVO.getIsAdmire()==0){
            vH.reward_img.setImageResource(R.drawable.competition_details_zan_no_img);
            vH.reward_img.setEnabled(true);
        }
        vH.team_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击队名进入该队信息页面
                Intent in=new Intent(activity,TeamDetailActivity.class);
                // Detail pages are opened by getTeamId, while the admire request below uses getId.
                in.putExtra("teamId",teams.get(position).getTeamId());
                activity.startActivity(in);
            }
        });
        vH.competition_team_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击队伍头像进入该队信息页面
                Intent in=new Intent(activity,TeamDetailActivity.class);
                in.putExtra("teamId",teams.get(position).getTeamId());
                activity.startActivity(in);
            }
        });
        vH.reward_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user id of -1 means nobody is logged in, so the login screen opens instead of
                // sending the request.
                if (StaticConstant.USER_ID == -1) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    CXMatchTeamVO teamVO= teams.get(position);
                    // Builds an admire request of type 1 from the current user to this team
                    // entry's id, and passes the same id to the controller.
                    CXRewardParam param = new CXRewardParam();
                    param.setUserId(StaticConstant.USER_ID);
                    param.setAccusativeId(teamVO.getId());
                    param.setType(1);
                    controller.rewardTeamData(param, teamVO.getId());
                }
            }
        });
        return convertView;
    }
    /**
     * Caches one row's views so recycled rows skip findViewById.
     */
    class viewHold{
        private ImageView level_img;
        private TextView match_status;
        private FullRoundEdgeImageView competition_team_img;
        private TextView team_name;
        private ImageView reward_img;
        private TextView reward_count;
        private TextView lv_text;
    }
}
