/*
 * Binds a list of match teams to rows that show the team avatar, a level badge, the name, the
 * score and the like count. Each row has a like button and a row click that opens team details.
 * Data arrives through setResult, which replaces the list and refreshes the view, and getCount
 * reports zero until then. A like click sends a reward request through the controller when a user
 * is logged in, and opens the login page otherwise. Rows are recycled through a holder stored in
 * each view's tag.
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
import com.privania.xiaodongandroid.competition.CompetitionDetailsMoreTeamsActivity;
import com.privania.xiaodongandroid.competition.controller.MatchTeamRecodeListController;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import java.util.List;

import privania.vo.base.match.CXMatchTeamVO;
import privania.vo.base.match.CXRewardParam;

/**
 * 赛事详情中查看更多战队的适配器
 *
 */
public class CompetitionDetailsTeamsTeamAdapter extends BaseAdapter{
	/**
	 * Set only by setResult and null before that, which getCount treats as empty. getView and both
	 * click listeners read it by position, and the listeners read it when the click happens, not
	 * when the row is bound.
	 */
	private List<CXMatchTeamVO> matchTeamVOList;
	private CompetitionDetailsMoreTeamsActivity  activity;//上下文
	private LayoutInflater lif;
	private int matchStatus;//赛事状态
	private MatchTeamRecodeListController  recodeListController;
	
	public CompetitionDetailsTeamsTeamAdapter(CompetitionDetailsMoreTeamsActivity ac){
		activity=ac;
		lif=LayoutInflater.from(ac);
		// One controller is created per adapter, and every like click from every row goes through
		// it.
		recodeListController=new MatchTeamRecodeListController(ac);
	}

	@Override
	public int getCount() {
		return matchTeamVOList==null?0:matchTeamVOList.size();
	}



	@Override
	public Object getItem(int position) {
		// Returns null instead of the team, so callers must read entries from the list passed to
		// setResult.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHold hold;
		/**=============  初始化控件  ===============*/
		if(convertView==null){
			convertView=lif.inflate(R.layout.competition_details_cansaixinxi_item, null);
			hold=new viewHold();
			hold.level_img=(ImageView) convertView.findViewById(R.id.lv_img);
			hold.competition_team_img = (FullRoundEdgeImageView) convertView.findViewById(R.id.competition_team_img);
			hold.team_name = (TextView) convertView.findViewById(R.id.team_name);
			hold.match_status=(TextView) convertView.findViewById(R.id.match_status);
			hold.reward_img=(ImageView) convertView.findViewById(R.id.reward_img);
			hold.reward_count=(TextView) convertView.findViewById(R.id.reward_count);
			hold.lv_text=(TextView) convertView.findViewById(R.id.lv_text);
			convertView.setTag(hold);
		}else{
			hold=(viewHold) convertView.getTag();
		}
		
		/**========== 设置数据   ==============*/
		
		final CXMatchTeamVO matchTeamVO=matchTeamVOList.get(position);
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+matchTeamVO.getTeamFace(), hold.competition_team_img,activity.getCompetitionOptions());//设置图片
		//设置队伍等级
		if(matchTeamVO.getTeamLevel()==0){
			hold.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_3));
			hold.lv_text.setVisibility(View.GONE);
		}else if(matchTeamVO.getTeamLevel()==1000){
			hold.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_1));
			hold.lv_text.setVisibility(View.GONE);
		}else {
			hold.level_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_2));
			if(matchTeamVO.getTeamLevel()>99){
				hold.lv_text.setText("99+");
			}else {
				hold.lv_text.setText(""+matchTeamVO.getTeamLevel());
			}
			hold.lv_text.setVisibility(View.VISIBLE);
		}
		hold.team_name.setText(matchTeamVO.getTeamName());//队名称
		hold.reward_count.setText(matchTeamVO.getAdmireNum()+"");//多少人点赞
		hold.match_status.setText(matchTeamVO.getScores()+"");//得分
		//设置是否点赞
		if(matchTeamVO.getIsAdmire()>0){//点赞
			hold.reward_img.setImageResource(R.drawable.competition_details_zan_yes_img);
			hold.reward_img.setEnabled(false);
		}else if(matchTeamVO.getIsAdmire()==0){//未点赞
			hold.reward_img.setImageResource(R.drawable.competition_details_zan_no_img);
			hold.reward_img.setEnabled(true);
		}
		
		//点赞
      hold.reward_img.setOnClickListener(new View.OnClickListener() {
		
        @Override
		public void onClick(View v) {
			// A USER_ID of -1 means a guest, so the user is sent to log in and no request is made.
			if(StaticConstant.USER_ID==-1){//==为guest  没有登录
			    Intent intent = new Intent(activity, LoginActivity.class);//登录页
			    activity.startActivity(intent);
			}else{//登录了可以点赞
				CXRewardParam param = new CXRewardParam();	
				param.setUserId(StaticConstant.USER_ID);
				// Both the target id and the controller's second argument use the entry's getId.
				// The row click uses getTeamId instead.
				param.setAccusativeId(matchTeamVOList.get(position).getId());//参赛队伍id
				param.setType(1);//类型是队伍
				recodeListController.rewardData(param,matchTeamVOList.get(position).getId());//打赏
			}
		}
	});
      
      //点击item中的时候跳转到战队详情
      convertView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
				Intent intent_team_detail=new Intent(activity,TeamDetailActivity.class);
				// Passes getTeamId under the key "teamId", which is a different value from the
				// getId that likes use.
				intent_team_detail.putExtra("teamId", matchTeamVOList.get(position).getTeamId());//战队id   
				activity.startActivity(intent_team_detail);
		}
	});
		
		return convertView;
	}

	/**
	 * Caches the row's views so that a recycled row skips the findViewById calls.
	 */
	class viewHold{
		private ImageView level_img;
		private FullRoundEdgeImageView competition_team_img;
		private TextView team_name;
		private TextView match_status;
		private ImageView reward_img;
		private TextView reward_count;
		private TextView lv_text;
	}
	
	/**
	 * 设置数据
	 * @param matchTeamVOList
	 * @param matchStatus
	 */
	public void setResult(List<CXMatchTeamVO> matchTeamVOList,int matchStatus){
    	// Keeps the caller's list by reference, so later changes to that list appear after the
    	// next refresh.
    	this.matchTeamVOList=matchTeamVOList;
    	this.matchStatus=matchStatus;
    	notifyDataSetChanged();
    }
}
