/*
 * Shows, in one pull-to-refresh list, either the people or the teams a user follows, switched by
 * two title tabs. top picks the tab (1 for people, 2 for teams) and page is the page to request,
 * counted from 1. Every fetch goes through getPeopleData or getTeamData, which fill the shared
 * CXGuanzhuParam with location, page, row count and user id before calling TeamGuanzhuController.
 * The two result methods rebuild the list when page is 1, append otherwise, and step page back
 * when a page comes back empty. removelistPregress ends the list's refresh and load-more
 * indicators.
 */
package com.privania.xiaodongandroid.myself;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.base.view.BaseListView.IXListViewListener;
import com.privania.xiaodongandroid.myself.adapter.MySelfGuanzhuPersonAdapter;
import com.privania.xiaodongandroid.myself.adapter.MySelfGuanzhuTeamAdapter;
import com.privania.xiaodongandroid.myself.controller.TeamGuanzhuController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.myself.CXFansListResult;
import privania.vo.base.myself.CXFansVO;
import privania.vo.base.myself.CXGuanzhuParam;
import privania.vo.base.newteam.CXTeamNearResult;
import privania.vo.base.newteam.CXTeamNearVO;

public class MySelfGuanZhuActivity extends XiaoDongBaseActivity implements OnClickListener {

    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private MySelfGuanzhuPersonAdapter guanzhuPersonAdapter;
    private MySelfGuanzhuTeamAdapter guanzhuTeamAdapter;
    /**
     * 1 selects the people tab, any other value the team tab; resume and pull actions use it to
     * pick which fetch to run.
     */
    private int top = 1;
    private TextView title_select_one;
    private TextView title_select_two;
    /**
     * Page sent with the next request; result handlers compare it with 1 to decide between
     * replacing and appending.
     */
    protected int page = 1;
    private BaseListView guanzhu_lv;
    private LinearLayout title_apply;
    private TeamGuanzhuController guanzhuController;
    /**
     * All person pages loaded so far since the last page-1 load; handed whole to the adapter after
     * each append.
     */
    private List<CXFansVO> personResult = new ArrayList<CXFansVO>();
    private List<CXTeamNearVO> teamResult = new ArrayList<CXTeamNearVO>();
    /**
     * Read once and then reused, so every later request carries the location from the first fetch.
     */
    private Map<String, Object> appLocation;
    private CXGuanzhuParam param;
    /**
     * Passed through to the controller with each request; pull to refresh and load more both set
     * it to false first.
     */
    protected boolean first;
    private int userId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_guanzhu);
        guanzhuController=new TeamGuanzhuController(this);
        // Shows the follows of the user given by the "userId" extra, or of StaticConstant.USER_ID
        // when none is passed.
        userId = getIntent().getIntExtra("userId", StaticConstant.USER_ID);
        param=new CXGuanzhuParam();
        initView();
    }

    private void initView() {
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.GONE);
        title_apply = (LinearLayout) findViewById(R.id.title_apply);
        title_apply.setVisibility(View.VISIBLE);
        title_select_one = (TextView) findViewById(R.id.title_select_one);
        title_select_two = (TextView) findViewById(R.id.title_select_two);
        title_select_two.setText("关注的球队");
        title_select_one.setText("关注的人");
        title_select_two.setOnClickListener(this);
        title_select_one.setOnClickListener(this);
        iv_activity_title_left.setOnClickListener(this);
        guanzhu_lv = (BaseListView) findViewById(R.id.guanzhu_lv);
        // Pull down restarts at page 1; pull up requests the next page of whichever tab is active.
        guanzhu_lv.setPullLoadEnable(true);
        guanzhu_lv.setPullRefreshEnable(true);
        guanzhu_lv.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                page=1;
                first=false;
                if(top==1){
                    getPeopleData();
                }else{
                    getTeamData();
                }
            }
            @Override
            public void onLoadMore() {
                // For example page 2 becomes 3; if page 3 comes back empty the result handler
                // steps it back to 2, so the next pull retries page 3.
                page++;
                first=false;
                if(top==1){
                    getPeopleData();
                }else{
                    getTeamData();
                }
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Back on the screen, the list starts again from the first page instead of appending it.
        page = 1;
        if(top==1){
            getPeopleData();
        }else{
            getTeamData();
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_title_left:
                finish();
                break;
            case R.id.title_select_one:
                // Resetting page to 1 before fetching makes the result handler replace the other
                // tab's rows instead of appending to them.
                top = 1;
                page = 1;
                title_apply.setBackground(getResources().getDrawable(R.drawable.apply_back_team));
                title_select_one.setTextColor(getResources().getColor(R.color.white));
                title_select_two.setTextColor(getResources().getColor(R.color.c48a1dc));
                getPeopleData();
                break;
            case R.id.title_select_two:
                top = 2;
                page = 1;
                title_apply.setBackground(getResources().getDrawable(R.drawable.apply_backimg_self));
                title_select_one.setTextColor(getResources().getColor(R.color.c48a1dc));
                title_select_two.setTextColor(getResources().getColor(R.color.white));
                getTeamData();
                break;
            default:
                break;
        }

    }

    private void getPeopleData() {
        // Both fetch methods share this lazy read.
        if(appLocation==null){
            appLocation = getLocation();
        }
        // The location map must hold Double values under "longitude" and "latitude" for these
        // casts.
        param.setLongitude((Double)appLocation.get("longitude"));
        param.setLatitude((Double)appLocation.get("latitude"));
        param.setPage(page);
        // Each page holds at most 10 rows.
        param.setRows(10);
        param.setUserId(userId);
        guanzhuController.getData(param,first);
    }

    private void getTeamData() {

        if(appLocation==null){
            appLocation = getLocation();
        }
        param.setLongitude((Double)appLocation.get("longitude"));
        param.setLatitude((Double)appLocation.get("latitude"));
        param.setPage(page);
        param.setRows(10);
        param.setUserId(userId);
        guanzhuController.getTeamData(param,first);
    }

    public void showGuanzhuPersonResult(CXFansListResult cGuanzhuResult) {
        // On an empty or missing page the toast shows; if it was page 1, the old rows are dropped
        // and an empty adapter is installed.
        if(cGuanzhuResult.getData()==null||cGuanzhuResult.getData().size()<=0){
            showToast("无更多数据");
            if(page==1){
                personResult.clear();
                guanzhuPersonAdapter=new MySelfGuanzhuPersonAdapter(this);
                guanzhu_lv.setAdapter(guanzhuPersonAdapter);
            }
            // Undoes the increment, e.g. page 4 empty becomes 3; an empty first page leaves 0, and
            // the next load more asks for page 1 again.
            page--;
        }else if (cGuanzhuResult.getData() != null) {
            // Page 1 starts a new list with a fresh adapter; later pages append to personResult.
            if (page == 1) {
                personResult.clear();
                guanzhuPersonAdapter=new MySelfGuanzhuPersonAdapter(this);
                guanzhu_lv.setAdapter(guanzhuPersonAdapter);
            }
            personResult.addAll(cGuanzhuResult.getData());
            guanzhuPersonAdapter.setResult(personResult);
        }
    }

    /**
     * Unlike the person handler, this one resets on page 1 before looking at the data, so an empty
     * first page also clears the list.
     */
    public void showGuanzhuTeamResult(CXTeamNearResult cxTeamResult) {
        if(page==1){
            teamResult.clear();
            // The adapter is built on teamResult itself, the same list that later pages are
            // appended to.
            guanzhuTeamAdapter=new MySelfGuanzhuTeamAdapter(this, teamResult);
            guanzhu_lv.setAdapter(guanzhuTeamAdapter);
        }
        if(cxTeamResult.getData()==null||cxTeamResult.getData().size()<=0){
            showToast("无更多数据");
            // Same step back as for people, so the next load more asks for the empty page again.
            page--;
        }else{
            teamResult.addAll(cxTeamResult.getData());
            guanzhuTeamAdapter.setResult(teamResult);
        } 
    }
    
    
    /**
     * Stops both the pull-down refresh and pull-up load indicators, since either one may be
     * running.
     */
    public void removelistPregress(){
        guanzhu_lv.stopRefresh();
        guanzhu_lv.stopLoadMore();
    }
}
