/*
 * Shows the logged-in user's platform messages and lets them be cleared. A controller fetches one
 * page for the user, and showListResult merges it into msgResult, which backs the adapter. Accept
 * and reject replies mark the matching message's invite status locally, then reload. A clear-all
 * reply also reloads, so after every server action the list is rebuilt from the server's answer.
 */
package com.privania.xiaodongandroid.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.adapter.MsgCenterAdapter;
import com.privania.xiaodongandroid.myself.controller.MessageCenterController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMsgListResult;
import privania.vo.base.myself.CXMySelfMsgVO;
import privania.vo.base.myself.CXMySelfParam;

/**
 * 平台消息
 */
public class MySelfMsgCenterActivity extends XiaoDongBaseActivity implements  View.OnClickListener {
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private TextView tv_activity_title_right;
    private ListView message_listview;
    private MessageCenterController controller;
    private MsgCenterAdapter msgCenterAdapter;
    /**
     * Static, so the value is shared by every instance of this screen; it is passed to the
     * controller with each list request.
     */
    private static Boolean first = true;
    /**
     * Starts at 1 and is only read here, so each load goes through the page 1 branch of
     * showListResult and replaces the list.
     */
    private int page =1 ;
    /**
     * The same list object is handed to the adapter on every update; it is cleared and refilled,
     * never reassigned.
     */
    private List<CXMySelfMsgVO> msgResult = new ArrayList<CXMySelfMsgVO>();
    private int msgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        controller = new MessageCenterController(this);
        initView();
        // The first load happens on creation; later loads are started from the result callbacks
        // below.
        getData();
    }

    private void initView() {
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
        tv_activity_title_right.setVisibility(View.VISIBLE);
        tv_activity_title_right.setText("清空");
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("消息中心");
        message_listview = (ListView) findViewById(R.id.message_listview);
        msgCenterAdapter = new MsgCenterAdapter(this);
        message_listview.setAdapter(msgCenterAdapter);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title_right.setOnClickListener(this);

    }

    /**
     * This is called after creation, after each accept or reject, and after clearing or deleting,
     * so the list is always rebuilt from the server.
     */
    private void getData() {
        CXMySelfParam cxMySelfParam = new CXMySelfParam();
        cxMySelfParam.setUid(StaticConstant.cLoginResult.getData().getUser().getUserId());
        cxMySelfParam.setPage(page);
        controller.getData(cxMySelfParam,first);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_title_left:
                finish();
                break;
            // Sends a delete-all request for the logged-in user; the reply goes to
            // showDelALLMsgResult, which reloads the list.
            case R.id.tv_activity_title_right:
                showToast("清空");
                CXMySelfParam msgParam = new CXMySelfParam();
                msgParam.setUid(StaticConstant.cLoginResult.getData().getUser().getUserId());
                controller.deleteAllMessage(msgParam);
                break;
        }
    }

    public void showListResult(CXMsgListResult cxMsgListResult) {
        if (cxMsgListResult.isStatus()) {
            // On page 1 the old messages are dropped before the new ones are added, so a
            // reload does not show duplicate rows, nor cleared ones.
            if(page ==1) {
                if(msgResult != null) {
                    msgResult.clear();
                }
            }
            // An empty page shows a toast, but the adapter is still given msgResult, so a page 1
            // reload after clearing empties the list on screen.
            if (cxMsgListResult != null && cxMsgListResult.getData().getMessages().size() != 0) {
                msgResult.addAll(cxMsgListResult.getData().getMessages());
            } else {
                showToast("无更多数据");
            }
            msgCenterAdapter.setResult(msgResult);
            // Clears the unread marker on the profile screen once a successful load has been
            // shown.
            MySelfActivity.removeRedCircle();
        }
    }

    /**
     * The id is compared with each message's getId; a match gets invite status "1" at once, so the
     * row updates before the reload returns.
     */
    public void showAgreeResult(CBaseResult cBaseResult,int id){
        if(cBaseResult.isStatus()){
            showToast(cBaseResult.getInfo());
            msgCenterAdapter.showAgreeStatus();
            for(int i =0;i<msgResult.size();i++){
                if(msgResult.get(i).getId()== id){
                    msgResult.get(i).setInviteStatus("1");
                }
            }
            msgCenterAdapter.setResult(msgResult);
        }
        // Runs even when the request failed, so the list always ends up matching the server.
        getData();
    }

    public void showRejectResult(CBaseResult cBaseResult,int id){
        if(cBaseResult.isStatus()){
            showToast(cBaseResult.getInfo());
            for(int i =0;i<msgResult.size();i++){
                if(msgResult.get(i).getId()== id){
                    // A rejected invite is marked "0", while an accepted one is marked "1" in
                    // showAgreeResult.
                    msgResult.get(i).setInviteStatus("0");
                }
            }
            msgCenterAdapter.setResult(msgResult);
        }
        getData();
    }

    /**
     * The result status is not checked; a reload follows every clear-all reply.
     */
    public void showDelALLMsgResult(CBaseResult cBaseResult){
        getData();
    }
}
