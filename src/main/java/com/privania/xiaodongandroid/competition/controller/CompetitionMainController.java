/*
 * Fetches data for the competition main screen: the match list, selected banners and the app
 * version. Each is posted through ActionController.postDate with its own listener, which passes
 * the cast result to a CompetitionMainActivity method. The match list listener also clears the
 * activity's list progress indicator, and it picks its dialog argument from the first flag stored
 * by getDate. The version request shows no dialog, so it has none to remove.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_APP_VERSION;
import com.privania.xiaodongandroid.manager.SDS_GET_MACTHS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SELECTBANNER;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.match.CXMatchSelectBannerResult;
import privania.vo.base.match.CXMatchsResult;

public class CompetitionMainController {

    /**
     * Stored by getDate and read by CSignUpListener.onStart, rather than copied into the listener.
     */
    private boolean first;
    private CompetitionMainActivity activity;

    public CompetitionMainController(CompetitionMainActivity activity) {
        this.activity = activity;
    }

    public void getDate(CBaseParam param, boolean first) {
        this.first = first;
        ActionController.postDate(activity, SDS_GET_MACTHS.class, param, new CSignUpListener(activity));
    }

    public void getSelectBanners(CBaseParam param) {
        ActionController.postDate(activity, XIAODONG_SDS_SELECTBANNER.class, param, new getSelectBannersListener(activity));
    }

    public void getVersionDate(CDdinfoParam param) {
        // VersionListener shows no dialog and overrides no failure handler. On success it only
        // casts the reply to CAppVersionResult and calls showVersionResult.
        ActionController.postDate(activity, SDS_COMMON_GET_APP_VERSION.class, param, new VersionListener(activity));
    }

    private class CSignUpListener extends BaseResultListener {
        public CSignUpListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // getDate(param, true) leads to showProgressDialog(false), and getDate(param, false)
            // leads to showProgressDialog(true).
            if (first)
                activity.showProgressDialog(false);
            else
                activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            // removelistPregress is called on failure as well as on success, so the list's
            // progress indicator is cleared whichever way the request ends.
            activity.removelistPregress();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            activity.removelistPregress();
            CXMatchsResult reuslt = (CXMatchsResult) result1;
            activity.showMatchs(reuslt);
            super.onSuccess(reuslt);
        }
    }


    private class VersionListener extends BaseResultListener {
        public VersionListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {

            CAppVersionResult cAppVersionResult = (CAppVersionResult) result;
            activity.showVersionResult(cAppVersionResult);
            super.onSuccess(result);
        }
    }

    private class getSelectBannersListener extends BaseResultListener {
        public getSelectBannersListener(XiaoDongBaseActivity baseFragment) {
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
            // The banner reply is cast to CXMatchSelectBannerResult. The dialog is removed first,
            // so a reply of another type leaves no dialog behind when the cast throws.
            CXMatchSelectBannerResult reuslt = (CXMatchSelectBannerResult) result1;
            activity.showSelectBanners(reuslt);
            super.onSuccess(reuslt);
        }
    }


}
