/*
 * Fetches lookup lists for two selection screens: sport types for a team or nearby-friends screen,
 * and a university list for the team screen. Each instance is bound to one screen by its
 * constructor. Every method posts through ActionController.postDate with a listener that shows a
 * progress dialog, removes it on success and hands the cast result to that screen. Which methods
 * can be used depends on which constructor built the object.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.near.FriendsSelectActivity;
import com.privania.xiaodongandroid.find.team.TeamSelectActivity;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_SPORTTYPE_LIST;
import com.privania.xiaodongandroid.manager.SDS_TEAM_GET_UNIVERSITY_LIST;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.find.team.CUniversitytResult;

public class SporTypeController {

	/**
	 * Set only by the TeamSelectActivity constructor and null otherwise, so getTeamSport and
	 * getColleageData need that constructor.
	 */
	private TeamSelectActivity teamActivity;
	/**
	 * Set only by the FriendsSelectActivity constructor, which getNearFriendsSportdate needs.
	 */
	private FriendsSelectActivity freiendsActivity;
	
	public SporTypeController (TeamSelectActivity teamSelectActivity ){
		this.teamActivity = teamSelectActivity;
	}
	public SporTypeController (FriendsSelectActivity friendsSelectActivity ){
		this.freiendsActivity = friendsSelectActivity;
	}
	
	/**
	 * Posts the same action as getNearFriendsSportdate; only the target screen and the listener
	 * differ.
	 */
	public void getTeamSport(CDdinfoParam param){
		ActionController.postDate(teamActivity, SDS_COMMON_GET_SPORTTYPE_LIST.class, param, new SportTeamTypeListener(teamActivity));
	}
	
	public void getNearFriendsSportdate(CDdinfoParam param){
		ActionController.postDate(freiendsActivity, SDS_COMMON_GET_SPORTTYPE_LIST.class, param, new SportNearFriendsTypeListener(freiendsActivity));
	}
	
	/**
	 * Posts SDS_TEAM_GET_UNIVERSITY_LIST; the result is cast to CUniversitytResult and sent to
	 * showColleageResult.
	 */
	public void getColleageData(CBaseParam param){
		ActionController.postDate(teamActivity, SDS_TEAM_GET_UNIVERSITY_LIST.class, param, new TeamUniversityListener(teamActivity));
	}
	
	private class SportNearFriendsTypeListener extends BaseResultListener {
		
		public SportNearFriendsTypeListener(FriendsSelectActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			freiendsActivity.showProgressDialog(false);
			super.onStart();
		}
		
		@Override
		public void onSuccess(Object result) {
			freiendsActivity.removeProgressDialog();
			CDdinfoListResult cDdinfoListResult = (CDdinfoListResult) result;
			// Both sport listeners receive the same CDdinfoListResult type and call a method of
			// the same name, each on its own activity.
			freiendsActivity.showTeamSportResult(cDdinfoListResult);
			super.onSuccess(result);
		}
	}
	

	private class SportTeamTypeListener extends BaseResultListener {

		public SportTeamTypeListener(TeamSelectActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			teamActivity.showProgressDialog(false);
			super.onStart();
		}
		
		@Override
		public void onSuccess(Object result) {
			teamActivity.removeProgressDialog();
			CDdinfoListResult cDdinfoListResult = (CDdinfoListResult) result;
			teamActivity.showTeamSportResult(cDdinfoListResult);
			super.onSuccess(result);
		}
	}
	
	/**
	 * Its constructor accepts any XiaoDongBaseActivity, but the callbacks always act on the
	 * teamActivity field, not on the object that was passed in.
	 */
	private class TeamUniversityListener extends BaseResultListener {
		
		public TeamUniversityListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			teamActivity.showProgressDialog(false);
			super.onStart();
		}
		
		@Override
		public void onSuccess(Object result) {
			teamActivity.removeProgressDialog();
			CUniversitytResult cDdinfoListResult = (CUniversitytResult) result;
			teamActivity.showColleageResult(cDdinfoListResult);
			super.onSuccess(result);
		}
	}

}
