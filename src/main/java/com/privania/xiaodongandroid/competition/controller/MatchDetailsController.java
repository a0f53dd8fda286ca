/*
 * Handles the server calls of NewCompetitionDetailsActivity: match detail, ticket data, cancelling
 * a sign-up, and adding or deleting interactions. Each public method pairs a manager class with a
 * new listener and posts through ActionController.postDate. AddZan and ResPL share
 * SDS_ADD_MACTH_INTERACT, and DelZan and DelPL share SDS_DEL_MACTH_INTERACT, differing only in
 * what their listeners do on success. All listeners show the progress dialog with true on start
 * and remove it on success. The detail, ticket and add listeners pass nothing to the activity,
 * while the cancel and delete listeners show a toast.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_ADD_MACTH_INTERACT;
import com.privania.xiaodongandroid.manager.SDS_COMPTITION_GET_TICKET;
import com.privania.xiaodongandroid.manager.SDS_DEL_MACTH_INTERACT;
import com.privania.xiaodongandroid.manager.SDS_DEL_MACTH_SIGNUP;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_DETAIL;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchResult;
import privania.vo.base.match.CMatchSignupInfoDBParam;
import privania.vo.base.match.CMatchTicketResult;
import privania.vo.base.play.CPlayInteractParam;
import privania.vo.base.play.CPlayInteractResult;

public class MatchDetailsController {
	private NewCompetitionDetailsActivity activity;

	public MatchDetailsController(NewCompetitionDetailsActivity matchDetailsActivity){
		this.activity=matchDetailsActivity;
	}
	/**
	 * 获取赛事详情
	 * @param param
	 */
	public void getDate(CMatchParam param){
		// CMatchListener casts the response to CMatchResult but hands it only to the base handler,
		// not to the activity.
		ActionController.postDate(activity, SDS_MATCH_GET_MATCH_DETAIL.class,
				param,new CMatchListener(activity));
	}
	
	public void getTickDate(CMatchParam param){
		ActionController.postDate(activity, SDS_COMPTITION_GET_TICKET.class,
				param,new CTickListener(activity));
	}
	
	
	/**
	 * Takes a CMatchSignupInfoDBParam rather than the CMatchParam used by the two loaders above.
	 */
	public void cancelBaoming(CMatchSignupInfoDBParam param){
		ActionController.postDate(activity, SDS_DEL_MACTH_SIGNUP.class,
				param,new cancelBaomingListener(activity));
	}
	
	public void AddZan(CPlayInteractParam param){
		ActionController.postDate(activity, SDS_ADD_MACTH_INTERACT.class,
				param,new AddZanOrPLListener(activity));
	}
	/**
	 * Posts to the same manager as DelPL; choose between them by the success behaviour: a toast
	 * alone here, a toast plus a reload in DelPL.
	 */
	public void DelZan(CPlayInteractParam param){
		ActionController.postDate(activity, SDS_DEL_MACTH_INTERACT.class,
				param,new DelZanOrPLListener(activity));
	}
	
	public void DelPL(CPlayInteractParam param){
		ActionController.postDate(activity, SDS_DEL_MACTH_INTERACT.class,
				param,new DelPLListener(activity));
	}
	
	public void ResPL(CPlayInteractParam param){
		ActionController.postDate(activity, SDS_ADD_MACTH_INTERACT.class,
				param,new ResPLListener(activity));
	}
	
	private class AddZanOrPLListener extends BaseResultListener {

		public AddZanOrPLListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// The cast acts as a type check only; a mismatched response throws ClassCastException
			// and skips the base handler.
			CPlayInteractResult result1=(CPlayInteractResult) result;
			
			super.onSuccess(result);
			
		}
	}
	
	private class CMatchListener extends BaseResultListener {

		public CMatchListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object resultone) {
			activity.removeProgressDialog();
			// Base handler receives the cast reference, the same object as resultone, so a
			// non-CMatchResult response stops here with ClassCastException.
			CMatchResult result=(CMatchResult) resultone;
			super.onSuccess(result);
		}
	}
	
	private class CTickListener extends BaseResultListener {

		public CTickListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object resultone) {
			activity.removeProgressDialog();
			// Same pattern as CMatchListener, checked against CMatchTicketResult instead.
			CMatchTicketResult result=(CMatchTicketResult) resultone;
			super.onSuccess(result);
		}
	}
	
	private class cancelBaomingListener extends BaseResultListener {

		public cancelBaomingListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// Shown before the base handler runs; unlike DelPLListener, no reload of the
			// activity's data follows.
			activity.showToast("取消报名成功!");
			super.onSuccess(result);
			
		}
	}
	
	private class DelZanOrPLListener extends BaseResultListener {

		public DelZanOrPLListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showToast("取消赞成功");
			super.onSuccess(result);
			
		}
	}
	
	private class DelPLListener extends BaseResultListener {

		public DelPLListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showToast("删除评论成功");
			// Reloads the screen after a comment is deleted; it is called before super.onSuccess,
			// so the reload starts from inside this callback.
			activity.getData();
			super.onSuccess(result);
			
		}
	}
	
	private class ResPLListener extends BaseResultListener {

		public ResPLListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// Only removes the dialog and defers to the base handler; the response is neither cast
			// nor passed on.
			activity.removeProgressDialog();
			super.onSuccess(result);
			
		}
	}
	
	
}
