/*
 * Issues three requests on behalf of FightTypeSelectActivity through ActionController: the user's
 * team list, a reply to a challenge and the user's personal data. Each request has its own
 * listener, which shows a progress dialog on start and removes it on success. Team and reply
 * results are cast and handed to matching show methods on the activity. Personal data is stored in
 * the static StaticConstant.cPersonalResult, saved to AppData.userMessagesPath and then announced
 * to the activity, so other code reading that static field sees the refreshed value.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.FightTypeSelectActivity;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_DATA;
import com.privania.xiaodongandroid.manager.SDS_PLAY_ADD_REPLY;
import com.privania.xiaodongandroid.manager.SDS_TEAM_GET_MYTEAM_LIST;

import privania.vo.base.CBaseResult;
import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalResult;
import privania.vo.base.play.CPlayReplyParam;

public class FlightApplyController {
    private FightTypeSelectActivity activity;

    public FlightApplyController(FightTypeSelectActivity fightTypeSelectActivity) {
        this.activity = fightTypeSelectActivity;
    }

    public void getMyTeamDate(CMyTeamListParam cMyTeamListParam) {
        // The team list reaches the activity's showResult through MyTeamListener.
        ActionController.postDate(activity, SDS_TEAM_GET_MYTEAM_LIST.class, cMyTeamListParam, new MyTeamListener(activity));
    }

    public void getAcceptChallege(CPlayReplyParam cPlayReplyParam) {
        // The reply outcome reaches showChallegeResult as a CBaseResult.
        ActionController.postDate(activity, SDS_PLAY_ADD_REPLY.class, cPlayReplyParam, new AcceptChallegeListener(activity));
    }

    public void getPersonInfo(CPersonalParam param) {
        // The personal data is stored and saved by GetPersonaListener before the activity is told
        // about it.
        ActionController.postDate(activity, SDS_PERSONAL_GET_DATA.class, param, new GetPersonaListener(activity));
    }

    /**
     * Dialog handling comes first, then the typed result is delivered, then the base handling
     * runs.
     */
    private class MyTeamListener extends BaseResultListener {
        public MyTeamListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            CMyTeamListResult cMyTeamListResult = (CMyTeamListResult) result;
            activity.showResult(cMyTeamListResult);
            super.onSuccess(result);
        }
    }

    //接受挑战
    private class AcceptChallegeListener extends BaseResultListener {
        public AcceptChallegeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // The payload must be a CBaseResult, or the cast throws ClassCastException.
            CBaseResult cBaseResult = (CBaseResult) result;
            activity.showChallegeResult(cBaseResult);
            super.onSuccess(result);
        }
    }

    //刷新个人信息
    private class GetPersonaListener extends BaseResultListener {
        public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // The static field is assigned first, so the object written to disk is the same one
            // the rest of the app reads from StaticConstant.
            StaticConstant.cPersonalResult = (CPersonalResult) result;
            activity.saveUserMessage(
                    AppData.userMessagesPath,
                    StaticConstant.cPersonalResult);
            activity.showPersonInfoResult();
            super.onSuccess(result);
        }
    }
}
