/*
 * Lists the matches of the user in StaticConstant.USER_ID in a swipeable list. Swiping a row and
 * pressing its delete button deletes that match, and tapping a row's logo opens the match's detail
 * page. Every onResume asks MatchController for the list. showMatchResult, showDelMatchResult and
 * showReadStatusResult take the replies to the list, delete and read-status requests. The
 * activity's matchList holds the rows the adapter draws. matchId holds the id of the row last
 * tapped or deleted, and both callbacks read it when their reply arrives, so a reply is always
 * paired with the most recent tap.
 */
package com.privania.xiaodongandroid.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.controller.MatchController;

import java.text.SimpleDateFormat;
import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMatchVO;
import privania.vo.base.myself.CXMyMatchResult;
import privania.vo.base.myself.CXMySelfParam;

public class MySelfCompetitionActivity extends XiaoDongBaseActivity implements OnClickListener {

    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private ListView myself_competition_lv;
    private CompetitionAdapter adapter;
    /**
     * Stays null until the first non-empty list result; getCount treats null as zero rows.
     */
    private List<CXMatchVO> matchList;
    /**
     * Shared by the list and delete requests; an id set here by a delete stays on it for later
     * list requests, which only overwrite the uid.
     */
    private CXMySelfParam param;
    private MatchController controller;
    /**
     * Written by the logo and delete click handlers, read later by showDelMatchResult and
     * showReadStatusResult to know which match the reply concerns.
     */
    private int matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_competition);
        param = new CXMySelfParam();
        controller = new MatchController(this);
        initView();
    }
    
    private void initView() {
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("我的赛事");
        myself_competition_lv = (ListView) findViewById(R.id.myself_competition_lv);
        adapter = new CompetitionAdapter();
        myself_competition_lv.setAdapter(adapter);
        iv_activity_title_left.setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the list is reloaded after returning from the detail
        // page or from anywhere else.
        getdata();
    }

    private void getdata() {
        param.setUid(StaticConstant.USER_ID);
        controller.getData(param);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void showMatchResult(CXMyMatchResult cxMatchResult) {
        // A failed status, a missing data object or an empty match list all show the "no more
        // data" toast and leave the rows already shown untouched.
        if(!cxMatchResult.isStatus()||cxMatchResult.getData()==null||cxMatchResult.getData().getMatches().size()<=0){
            showToast("无更多数据");
        }
        else if (cxMatchResult.getData() != null && cxMatchResult.getData().getMatches().size()>0) {
            matchList = cxMatchResult.getData().getMatches();
            adapter.setResult(matchList);
        }
        
    }
    
    public void showDelMatchResult(CBaseResult result){
        
       if(result.isStatus()){
            // Drops the rows whose id equals the id last sent for deletion, then redraws from the
            // shortened matchList.
            for (int i=0;i<matchList.size();i++){
                if(matchId==matchList.get(i).getId()){
                    matchList.remove(i);
                }
            }
            adapter.setResult(matchList);
        }else{
            // On failure the server's info text is shown and the list is left as it was.
            showToast(result.getInfo());
        }
    }
    
    public void showReadStatusResult(CBaseResult result){
        if(result.isStatus()){
            // The detail page opens only after the read-status request succeeds, and it receives
            // the id of the logo last tapped.
            Intent intent = new Intent(MySelfCompetitionActivity.this,NewCompetitionDetailsActivity.class);
            intent.putExtra("matchId", matchId);
            startActivity(intent);
        }
    }
    
    /**
     * Draws matchList rows inside swipe layouts; each row's delete button lives in the swipe area
     * whose id getSwipeLayoutResourceId returns.
     */
    class CompetitionAdapter extends BaseSwipeAdapter{

        @Override
        public int getCount() {
            return matchList==null?0:matchList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        
        /**
         * Only tells the list to redraw; rows come from the activity's matchList field, so that
         * field must already hold the new list before this is called.
         */
        public void setResult(List<CXMatchVO> matchList){
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final ViewHander hander;
            // A new row view is inflated and its child views cached in a holder; a recycled view
            // reuses its holder. Either way the swipe item manager is given the view and its
            // current position.
            if (v == null) {
                hander = new ViewHander();
                v = LayoutInflater.from(MySelfCompetitionActivity.this).inflate(
                        R.layout.myself_match_list_item, null);
                hander.layout = (SwipeLayout) v.findViewById(R.id.swipe);
                hander.match_signup_status=(TextView) v.findViewById(R.id.match_signup_status);
                hander.match_logo = (ImageView) v.findViewById(R.id.match_logo);
                hander.match_status=(ImageView) v.findViewById(R.id.match_status);
                hander.match_name=(TextView) v.findViewById(R.id.match_name);
                hander.match_time=(TextView) v.findViewById(R.id.match_time);
                v.setTag(hander);
                mItemManger.initialize(v, position);
            }else{
                hander = (ViewHander) v.getTag();
                mItemManger.updateConvertView(v, position);
            }
            
            CXMatchVO cxMatchVO = matchList.get(position);
            // The logo address is the app's file base address followed by the match's show path.
            imageLoader.displayImage(AppData.URL_FILE_ADDRESS
                    +cxMatchVO.getMatchShow(), hander.match_logo,
                    getCompetitionOptions());
            // Status 0, 1 and 2 pick the yellow, green and grey badges; any other value keeps the
            // badge the recycled row last showed.
            if(cxMatchVO.getMatchStatus()==0){
                hander.match_status.setImageResource(R.drawable.match_state_yello);
            }else if(cxMatchVO.getMatchStatus()==1){
                hander.match_status.setImageResource(R.drawable.match_state_green);
            }else if(cxMatchVO.getMatchStatus()==2){
                hander.match_status.setImageResource(R.drawable.match_state_grey);
            }
            hander.match_name.setText(cxMatchVO.getName());
            long starttime = cxMatchVO.getStarttime();
            long endtime = cxMatchVO.getEndtime();
            // Both times are epoch milliseconds, printed as year.month.day and joined by "--".
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
            hander.match_time.setText(sdf.format(starttime)+"--"+sdf.format(endtime));
            // Sign-up status 0 shows "registration open" and 1 "registration closed"; other values
            // leave the recycled row's earlier text.
            if(cxMatchVO.getSignUpStatus()==0){
                hander.match_signup_status.setText("报名中");
            }else if(cxMatchVO.getSignUpStatus()==1){
                hander.match_signup_status.setText("报名结束");
            }
            // The handler is rebuilt on each bind so it captures this bind's position.
            hander.match_logo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchId=matchList.get(position).getId();
                    // A fresh parameter object is used here, so the shared one held for list and
                    // delete requests is not changed by a read-status request.
                    CXMySelfParam param=new CXMySelfParam();
                    param.setUid(StaticConstant.USER_ID);
                    param.setId(matchId);
                    controller.getReadStatusData(param);
                }
            });
            
            // The swipe is closed at once, but the row stays until showDelMatchResult sees a
            // successful reply.
            v.findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    CXMatchVO cxMatchVO = matchList.get(position);
                    matchId=cxMatchVO.getId();
                    param.setId(cxMatchVO.getId());
                    param.setUid(StaticConstant.USER_ID);
                    controller.getDelMatchData(param);
                    hander.layout.close();
                }
            });
            return v;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }
        
    }
    
    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHander{
        private SwipeLayout layout;
        private ImageView match_logo;
        private TextView match_signup_status;
        private TextView match_name;
        private ImageView match_status;
        private TextView match_time;
        
    }
    
}
