/*
 * Drives the network calls behind the match details screen: loading details, adding and deleting a
 * collect, posting and cancelling an interaction, and posting team and person rewards. Each public
 * method posts its param through ActionController.postDate under its own request class, paired
 * with a private listener. The listener shows the activity's progress dialog on start, removes it
 * on failure or success, and on success calls the matching NewCompetitionDetailsActivity method.
 * Both reward calls share the XIAODONG_SDS_MATCH_REWARD request class and differ only in their
 * listener. Each stores its id in a field, which the new listener copies so the id travels with
 * the request.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_ADD_COLLECT;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_CANCELAGREE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_DELETE_COLLECT;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_MATCHDETAILS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_INTERACT;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MATCH_REWARD;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchCommentAgreeParam;
import privania.vo.base.match.CXMatchDetailsResult;
import privania.vo.base.match.CXRewardParam;

public class CompetitionDetailsController {

    private NewCompetitionDetailsActivity activity;

    public CompetitionDetailsController(NewCompetitionDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * CSignUpListener casts the reply to CXMatchDetailsResult and hands it to showMatchResult,
     * whatever its name suggests.
     */
    public void getDate(CBaseParam param) {
        ActionController.postDate(activity, XIAODONG_SDS_GET_MATCHDETAILS.class, param, new CSignUpListener(activity));
    }

    public void addcollect(CBaseParam param) {
        // Adding and deleting a collect use separate listeners, so success reaches
        // addCollectResult or deleteCollectResult. Neither listener passes the reply itself to the
        // activity.
        ActionController.postDate(activity, XIAODONG_SDS_ADD_COLLECT.class, param, new AddCollectLis(activity));
    }

    public void deletecollect(CBaseParam param) {
        ActionController.postDate(activity, XIAODONG_SDS_DELETE_COLLECT.class, param, new DeleteCollectLis(activity));
    }

    public void addInteract(CXMatchCommentAgreeParam param){
        // The success handler calls showInteract with no argument, so the server's reply goes no
        // further. CompetitionCommentController is the one that forwards a CXMatchCommentResult
        // for this request.
        ActionController.postDate(activity, XIAODONG_SDS_INTERACT.class, param, new addInteractLis(activity));
    }


    public void cancelAgree(CXMatchCommentAgreeParam param) {
        // On success, cancelAgreeLis only notifies cancelAgreeResult; the reply is not forwarded.
        ActionController.postDate(activity, XIAODONG_SDS_CANCELAGREE.class, param, new cancelAgreeLis(activity));
    }

    /**
     * The id is stored in a field before posting; rewordListener copies it when created, so each
     * result reports the id of its own call.
     */
    public void rewardTeamData(CXRewardParam param, Integer id) {
        rewordId = id;
        ActionController.postDate(activity, XIAODONG_SDS_MATCH_REWARD.class, param, new rewordListener(activity));
    }

    /**
     * Holds the id of the latest rewardTeamData call. A newer call can overwrite it before an
     * older reply arrives, which is why each rewordListener keeps its own copy.
     */
    private Integer rewordId;

    public void rewardPersonData(CXRewardParam param, Integer id) {
        // Uses the same pattern as rewardTeamData, but with its own field and listener, so team
        // and person rewards in flight together never mix their ids. For example,
        // rewardTeamData(p, 3) followed by rewardPersonData(q, 7) leads to rewardTeamResult(…, 3)
        // and rewardPersonResult(…, 7).
        rewordPersonId = id;
        ActionController.postDate(activity, XIAODONG_SDS_MATCH_REWARD.class, param, new rewordPersonListener(activity));
    }

    private Integer rewordPersonId;

    private class cancelAgreeLis extends BaseResultListener {
        public cancelAgreeLis(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            activity.cancelAgreeResult();
            super.onSuccess(result1);
        }
    }

    private class AddCollectLis extends BaseResultListener {
        public AddCollectLis(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            activity.addCollectResult();
            super.onSuccess(result1);
        }

    }

    private class addInteractLis extends BaseResultListener {
        public addInteractLis(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            activity.showInteract();
            super.onSuccess(result1);
        }
    }

    private class DeleteCollectLis extends BaseResultListener {
        public DeleteCollectLis(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            activity.deleteCollectResult();
            super.onSuccess(result1);
        }
    }

    private class CSignUpListener extends BaseResultListener {
        public CSignUpListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {

            // Loading details and both reward calls pass true to showProgressDialog, while
            // collect, interact and cancel pass false.
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            CXMatchDetailsResult reuslt = (CXMatchDetailsResult) result1;
            activity.showMatchResult(reuslt);
            super.onSuccess(reuslt);
        }
    }

    private class rewordListener extends BaseResultListener {
        /**
         * Field initializers run right after super(baseFragment) returns, inside the new
         * expression in rewardTeamData. So this reads rewordId just after it was assigned. For
         * example, calls with ids 5 then 9 give listeners holding 5 and 9, though the field ends
         * at 9.
         */
        private final Integer requestId = rewordId;

        public rewordListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {

            activity.removeProgressDialog();

            // The reward reply is treated as a plain CBaseResult and passed on together with the
            // id copied when the listener was created.
            CBaseResult result = (CBaseResult) result1;
            activity.rewardTeamResult(result, requestId);
            super.onSuccess(result1);
        }
    }
    private class rewordPersonListener extends BaseResultListener {
        /**
         * Copies rewordPersonId in the same way, so rewardPersonResult receives the id of the call
         * that created this listener.
         */
        private final Integer requestId = rewordPersonId;

        public rewordPersonListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            CBaseResult result = (CBaseResult) result1;
            activity.rewardPersonResult(result, requestId);
            super.onSuccess(result1);
        }
    }



}
