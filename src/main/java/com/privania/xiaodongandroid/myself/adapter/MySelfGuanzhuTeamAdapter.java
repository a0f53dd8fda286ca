/*
 * Renders a list of CXTeamNearVO teams as rows of MySelfGuanZhuActivity, inside swipe layouts
 * whose swiping is turned off. getView either inflates a new row or reuses a recycled one through
 * a ViewHolder, and registers the row with the inherited item manager. It then fills in the
 * avatar, name, slogan, level badge, match tag, sport icon and distance from the team at that
 * position. Image loading uses the activity's imageLoader and options. Clicks on the level badge,
 * captain mark and row body start explanation or detail activities. setResult swaps the backing
 * list and asks the list view to rebind.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.MySelfGuanZhuActivity;
import com.privania.xiaodongandroid.team.TeamCaptainSignExplainActivity;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.TeamSignExplainActivity;

import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.newteam.CXTeamNearVO;

/**
 * 关注的队伍列表
 */
public class MySelfGuanzhuTeamAdapter extends BaseSwipeAdapter
{
    /**
     * Host activity. It supplies the image loader, the image options, the resources, and the
     * context used to start activities from row clicks.
     */
    private MySelfGuanZhuActivity activity;
    private LayoutInflater layoutInflator;
    /**
     * Backing rows, held by reference and not copied, so changes the caller makes to that list
     * show on the next rebind. May be null, and then getCount reports zero rows.
     */
    private List<CXTeamNearVO> teamList;

    /**
     * A null list is accepted here and simply yields an empty list view until setResult supplies
     * one.
     */
    public MySelfGuanzhuTeamAdapter(MySelfGuanZhuActivity activity, List<CXTeamNearVO> teamResult)
    {
        super();
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        teamList = teamResult;
    }

    @Override
    public int getCount()
    {
        return teamList == null ? 0 : teamList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Child views are looked up once per inflated row and cached in the row's tag. Recycled
        // rows reuse that holder instead of searching again.
        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.team_team1, null);
            viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            viewHolder.swipeLayout.setSwipeEnabled(false);/* 禁止滑动 */
            viewHolder.team_listitem = (RelativeLayout) convertView.findViewById(R.id.team_listitem);
            viewHolder.is_captain = (ImageView) convertView.findViewById(R.id.is_captain);
            viewHolder.team_near_item_guanzhu = (ImageView) convertView.findViewById(R.id.team_near_item_guanzhu);
            viewHolder.team_image = (FullRoundEdgeImageView) convertView.findViewById(R.id.team_image);
            viewHolder.team_name = (TextView) convertView.findViewById(R.id.team_name);
            viewHolder.team_kouhao = (TextView) convertView.findViewById(R.id.team_kouhao);
            viewHolder.team_distance = (TextView) convertView.findViewById(R.id.team_distance);
            viewHolder.team_match = (TextView) convertView.findViewById(R.id.team_match);
            viewHolder.lv_text = (TextView) convertView.findViewById(R.id.lv_text);
            viewHolder.lv = (ImageView) convertView.findViewById(R.id.lv);
            viewHolder.sport_icon = (ImageView) convertView.findViewById(R.id.sport_icon);

            convertView.setTag(viewHolder);
            // New rows are registered with the inherited swipe item manager, and recycled rows are
            // updated to their new position. This keeps the manager's per-position state in step
            // with the view now showing that position.
            mItemManger.initialize(convertView, position);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            mItemManger.updateConvertView(convertView, position);
        }
        // The captain mark shows when the team's creator id equals the logged-in user's id. This
        // needs a login result to be present and the item's creator id to be non-null, or the
        // comparison throws.
        final CXTeamNearVO item = teamList.get(position);
        //如果是队长显示队长标志
        if(item.getCreatorId().equals(StaticConstant.cLoginResult.getData().getUser().getUserId())){
        	viewHolder.is_captain.setVisibility(View.VISIBLE);
        }else{
        	viewHolder.is_captain.setVisibility(View.GONE);
        }
        // The avatar URL is the file base address joined with the team's path.
        activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + item.getPath(),
                viewHolder.team_image, activity.getUserImageOptions());
        viewHolder.team_name.setText(item.getTeamName());
        viewHolder.team_kouhao.setText(item.getSlogan());
        // The raw distance is shown first. When the distance is null, this leaves the text empty.
        // Otherwise the text is overwritten further down with the rounded value.
        viewHolder.team_distance.setText(item.getDistance());
        
        // Level badge rules: level 0 uses lv_3 and level 1000 uses lv_1, both without a number.
        // Any other level uses lv_2 with its number on top, capped so that 42 shows "42" and 150
        // shows "99+".
        if (item.getTeamLevel() == 0)
        {
        	viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_3));
        	viewHolder.lv_text.setVisibility(View.GONE);
		}
        else if (item.getTeamLevel() == 1000)
		{
        	viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_1));
        	viewHolder.lv_text.setVisibility(View.GONE);
		}
        else
        {
        	viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_2));
        	viewHolder.lv_text.setVisibility(View.VISIBLE);
        	if(item.getTeamLevel() >= 100){
        		viewHolder.lv_text.setText("99+");
        	}else{
        		viewHolder.lv_text.setText(item.getTeamLevel()+"");
        	}
		}
        
        // The match tag is visible only while the team's match status flag is true.
        if(item.isMatchStatus())
        {

            viewHolder.team_match.setVisibility(View.VISIBLE);
        }
        else
        {

            viewHolder.team_match.setVisibility(View.GONE);
        }

        // Only "1" and "2" set an icon. Any other value clears the icon. A null sports type
        // throws.
        if (item.getSportsType().equals("1"))
        {

            viewHolder.sport_icon.setImageResource(R.drawable.like_lanqiu);
        }
        else if (item.getSportsType().equals("2"))
        {

            viewHolder.sport_icon.setImageResource(R.drawable.like_zuqiu);
        }
        else
        {
            viewHolder.sport_icon.setImageDrawable(null);
        }
        if (item.getDistance() != null)
        {
            // The distance is rounded half-up to two decimals and given a km suffix, so 3.14159
            // becomes "3.14km". A value that BigDecimal cannot parse throws NumberFormatException.
            BigDecimal b = new BigDecimal(item.getDistance()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (item.getDistance().equals(null))
            {
                viewHolder.team_distance.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.team_distance.setVisibility(View.VISIBLE);
            }

            viewHolder.team_distance.setText(b + "km");

        }
        // Listeners are attached again on every bind, so the handlers on a recycled row match its
        // current item.
        viewHolder.lv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, TeamSignExplainActivity.class);
                activity.startActivity(intent);
            }
        });
        viewHolder.is_captain.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, TeamCaptainSignExplainActivity.class);
                activity.startActivity(intent);
			}
        });
        // The position is captured here, but the list is read only when the click happens. After
        // setResult, a click therefore looks up the team in the new list at that index.
        viewHolder.team_listitem.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, TeamDetailActivity.class);
                intent.putExtra("teamId", teamList.get(position).getTeamId());
                activity.startActivity(intent);
                
            }
        });
        return convertView;
    }

    @Override
    public int getSwipeLayoutResourceId(int position)
    {
        // Must be the same SwipeLayout id that getView looks up, so the base adapter finds the
        // same view.
        return R.id.swipe;
    }

    /**
     * Replaces the backing list reference and triggers a rebind of the visible rows.
     */
    public void setResult(List<CXTeamNearVO> teamResult)
    {
        teamList = teamResult;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of child views, stored as the row view's tag.
     */
    private class ViewHolder
    {
        private SwipeLayout swipeLayout;
        private ImageView is_captain;
        private ImageView team_near_item_guanzhu;
        private FullRoundEdgeImageView team_image;
        private TextView team_name;
        private TextView lv_text;
        private ImageView lv;
        private TextView team_kouhao;
        private TextView team_distance;
        private TextView team_match;
        private RelativeLayout team_listitem;
        private ImageView sport_icon;
    }
}
