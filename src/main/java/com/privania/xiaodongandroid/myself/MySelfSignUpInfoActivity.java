/*
 * Shows the logged-in user's sign-up profile, with name, mobile, school and enrollment taken from
 * the login result in StaticConstant and filled in once when the views are bound. The title's
 * right text acts as a save button that only shows a toast, and the left image closes the screen.
 */
package com.privania.xiaodongandroid.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;

import privania.vo.base.account.CLoginVO;

/**
 * 报名个人资料
 */
public class MySelfSignUpInfoActivity extends XiaoDongBaseActivity implements View.OnClickListener {
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private TextView tv_activity_title_right;
    private TextView self_name_text;
    private TextView self_phone_num_text;
    private TextView self_school_text;
    private TextView self_ruxue_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_selfinfo);
        initView();
    }

    private void initView(){
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        // The centre title is hidden on this screen, and the right-hand title text serves as the
        // save button.
        tv_activity_title.setVisibility(View.GONE);
        tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
        tv_activity_title_right.setText("保存");
        tv_activity_title_right.setOnClickListener(this);
        self_name_text = (TextView) findViewById(R.id.self_name_text);
        self_phone_num_text = (TextView) findViewById(R.id.self_phone_num_text);
        self_school_text = (TextView) findViewById(R.id.self_school_text);
        self_ruxue_text = (TextView) findViewById(R.id.self_ruxue_text);
        showInfo();

    }

    /**
     * Reads StaticConstant.cLoginResult, so login data has to be present when this screen opens;
     * the school name comes from the login data itself, the other fields from its user object.
     */
    private void showInfo(){
        CLoginVO cLoginVO = StaticConstant.cLoginResult.getData();
        self_name_text.setText(cLoginVO.getUser().getRealName());
        self_phone_num_text.setText(cLoginVO.getUser().getMobile());
        self_school_text.setText(cLoginVO.getSchoolName());
        self_ruxue_text.setText(cLoginVO.getUser().getEnrollment());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_title_left:
                finish();
                break;
            case R.id.tv_activity_title_right:
                // Only a toast is shown, and the screen stays open.
                showToast("保存");
                break;
            default:
                break;
        }
    }
}
