/*
 * Collects one person's entry for a match and turns it into an order. onCreate takes the match
 * and, when editing, an earlier sign-up record from the Intent. onResume asks SignUpController for
 * the sign-up options and fee, and showResult(CMatchToSignupResult) stores them, shows the fee and
 * prefills any earlier record. The sex, certificate type and group fields open
 * CompetitionApplyDialog pickers whose choices come back through dialogClick, which keeps the
 * display name as text and the code as the view tag. On submit, baomingClick checks the form,
 * builds the sign-up and order parameters and either creates or updates the entry; the order
 * result methods then open ActivityOrderSubmit and close this screen.
 */
package com.privania.xiaodongandroid.competition.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.MyToast;
import com.privania.xiaodongandroid.competition.ActivityOrderSubmit;
import com.privania.xiaodongandroid.competition.controller.SignUpController;
import com.privania.xiaodongandroid.competition.dialog.CompetitionApplyDialog;
import com.privania.xiaodongandroid.util.StrUtil;
import com.privania.xiaodongandroid.webview.ReliefWeb;

import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchSignupInfoDBParam;
import privania.vo.base.match.CMatchSignupInfoVO;
import privania.vo.base.match.CMatchToSignupResult;
import privania.vo.base.match.CMatchVO;
import privania.vo.base.order.COrderMatchSignUpResult;
import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

/**
 * 个人报名界面
 * 
 */
public class OneApplActivity extends XiaoDongBaseActivity implements View.OnClickListener {
    /** 完善信息 */
    private CMatchToSignupResult result;
    /**
     * Match being entered, taken from the "macth" Intent extra; initView reads its name at once,
     * so the extra is required.
     */
    private CMatchVO macth;
    /** 选择框 */
    private ImageView baoming_order_agree_iamgeview;
    /** 是否选择同意 */
    private boolean isAgree;
    /**  立即报名*/
    private TextView submit_competition_apply;
    /**  免责声明**/
    private TextView baoming_relief_delcare_textview;

   //左上角返回按钮
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
     //赛事名称  赛事报名名称
    private TextView macth_one_title,macth_one_sign_title;
     
    /** 个人报名信息 */
    private EditText apply_one_phone, apply_one_name,apply_one_clothes_size,apply_one_more_user, apply_one_card_number,apply_one_email,apply_one_more_phone;
    /**性别，项目，证件类型*/
    private TextView apply_one_sex, apply_one_project, apply_one_card_type;
    
    /**报名人数一个price，总费用allmoney*/
    private TextView macth_one_apply_money_one,macth_one_apply_money_all;
    /**
     * Earlier sign-up record from the "MatchSignvo" extra; when it is non-null, the form is
     * prefilled and submitting updates that record instead of creating a new one.
     */
    private CMatchSignupInfoVO signupInfoVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_one);
        macth = (CMatchVO) getIntent().getSerializableExtra("macth");
        signupInfoVO = (CMatchSignupInfoVO) getIntent().getSerializableExtra("MatchSignvo");
        initView();
    }

    private void initView() {
        baoming_relief_delcare_textview=(TextView)findViewById(R.id.baoming_relief_delcare_textview);
        baoming_order_agree_iamgeview = (ImageView) findViewById(R.id.baoming_order_agree_iamgeview);
        submit_competition_apply = (TextView) findViewById(R.id.submit_competition_apply);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setText("个人报名");
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        macth_one_title = (TextView) findViewById(R.id.macth_one_title);
        macth_one_sign_title=(TextView)findViewById(R.id.macth_one_sign_title);
        apply_one_phone = (EditText) findViewById(R.id.apply_one_phone);
        apply_one_name = (EditText) findViewById(R.id.apply_one_name);
        apply_one_sex = (TextView) findViewById(R.id.apply_one_sex);
        apply_one_clothes_size=(EditText) findViewById(R.id.apply_one_clothes_size);
        apply_one_email=(EditText)findViewById(R.id.apply_one_email);
        apply_one_card_type = (TextView) findViewById(R.id.apply_one_card_type);
        apply_one_card_number= (EditText) findViewById(R.id.apply_one_card_number);
        apply_one_project=(TextView) findViewById(R.id.apply_one_project);
        apply_one_more_user=(EditText) findViewById(R.id.apply_one_more_user);
        apply_one_more_phone=(EditText)findViewById(R.id.apply_one_more_phone);
        macth_one_apply_money_one=(TextView) findViewById(R.id.macth_one_apply_money_one);
        macth_one_apply_money_all=(TextView)findViewById(R.id.macth_one_apply_money_all);
        
        macth_one_title.setText(macth.getMatchName());
        macth_one_sign_title.setText(macth.getMatchName());
        baoming_order_agree_iamgeview.setOnClickListener(this);
        baoming_relief_delcare_textview.setOnClickListener(this);
        submit_competition_apply.setOnClickListener(this);
        iv_activity_title_left.setOnClickListener(this);
        apply_one_sex.setOnClickListener(this);
        apply_one_card_type.setOnClickListener(this);
        apply_one_project.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // result stays null until the options arrive, so each resume before then asks again; once
        // they are loaded, returning from the disclaimer page keeps the entered form.
        if (result == null) {
            getDate();
        }
    }

    private void getDate() {
        SignUpController controller = new SignUpController(this);
        CMatchParam param = new CMatchParam();
        // The request identifies the user by the passport uid and the match by its id.
        param.setUid(StaticConstant.userInfoResult.getPassport().getUid());
        param.setId(macth.getId());
        controller.getDate(param);

    }

    @Override
    public void onClick(View v) {
        // The pickers need the option lists, which arrive with result.
        if (result == null && (v.getId() == R.id.apply_one_sex || v.getId() == R.id.apply_one_card_type
                || v.getId() == R.id.apply_one_project)) {
            return;
        }
        switch (v.getId()) {
        case R.id.apply_one_sex:
            // The type codes 1, 2 and 3 passed here are the same values dialogClick checks to
            // choose the field it fills.
            CompetitionApplyDialog dialog = new CompetitionApplyDialog(OneApplActivity.this, result.getGenderList(), 1);
            Window window = dialog.getWindow();
            // Gravity.BOTTOM anchors the picker to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            dialog.show();
            break;
        case R.id.apply_one_card_type:
            dialog = new CompetitionApplyDialog(OneApplActivity.this, result.getCardTypeList(), 2);
            window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialog.show();
            break;
        case R.id.apply_one_project:
            dialog = new CompetitionApplyDialog(OneApplActivity.this, result.getMatchGroupList(), 3);
            window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialog.show();
            break;
        case R.id.baoming_order_agree_iamgeview:
            // Each tap flips the agreement flag and swaps the checkbox image to match.
            if (isAgree) {
                isAgree = false;
                baoming_order_agree_iamgeview.setImageResource(R.drawable.unselected_zhifu);
            } else {
                isAgree = true;
                baoming_order_agree_iamgeview.setImageResource(R.drawable.selected_zhifu);
            }
            break;
        case R.id.baoming_relief_delcare_textview:
        	Intent intent = new Intent(OneApplActivity.this,ReliefWeb.class);
        	startActivity(intent);
        	// Opening the disclaimer page also counts as agreeing: the box is ticked and isAgree
        	// is set before the user returns.
        	baoming_order_agree_iamgeview.setImageResource(R.drawable.selected_zhifu);
        	isAgree = true;
        	break;
        case R.id.submit_competition_apply:
            // A toast blocks submission until the agreement is ticked; the form itself is checked
            // only in baomingClick.
            if (isAgree){
                baomingClick();
            }else{
            	MyToast.makeText(OneApplActivity.this, "请同意协议", 0).show();
            }
            break;
        case R.id.iv_activity_title_left:
            finish();
            break;
        default:
            break;
        }

    }

    /**
     * Checks fields in a fixed order and shows a toast for the first problem only: name, sex,
     * mobile, certificate type and number, group, emergency contact name and phone. Picker fields
     * count as filled when their tag holds a code, whether set by dialogClick or by prefill. When
     * every check passes, it sends one request built from the form and the loaded match.
     */
    private void baomingClick() {
        if (apply_one_name.getText().toString().trim().equals("")) {
            showToast("请输入姓名");
        } else if (apply_one_sex.getTag() == null) {
            showToast("必须选择性别");
        } else if (!StrUtil.isMobileNo(apply_one_phone.getText().toString().trim())) {
            showToast("请输入正确的手机号码格式");
        }else if(apply_one_card_type.getTag()==null){
            showToast("必须选择证件类型");
        }else if(apply_one_card_number.getText().toString().trim().equals("")){
            showToast("必须填写证件号");
        }else if(apply_one_project.getTag()==null){
            showToast("必须选择组别");
        }else if(apply_one_more_user.getText().toString().trim().equals("")){
            showToast("必须填写紧急联系人");
        }else if(!StrUtil.isMobileNo(apply_one_more_phone.getText().toString().trim())){
            showToast("必须正确填写紧急联系电话");
        }else{
            SignUpController controller = new SignUpController(this);
            COrderParam param = new COrderParam();
            CMatchSignupInfoDBParam p = new CMatchSignupInfoDBParam();
            // The sign-up record takes identity from the passport uid, codes from the picker tags
            // and trimmed text from the fields, and it always registers exactly one member.
            p.setUid(StaticConstant.userInfoResult.getPassport().getUid());
            p.setUserName(apply_one_name.getText().toString().trim());
            p.setMobile(apply_one_phone.getText().toString().trim());
            p.setGender((String) apply_one_sex.getTag());
            // Email and clothing size are optional and are left unset when blank, so an empty
            // string is never sent for them.
            if(!apply_one_email.getText().toString().trim().equals("")){
                p.setEmail(apply_one_email.getText().toString().trim());
            }
            if(!apply_one_clothes_size.getText().toString().trim().equals("")){
                p.setClothingSize(apply_one_clothes_size.getText().toString().trim());
            }
            p.setCertificateType((String)apply_one_card_type.getTag());
            p.setCertificateNum(apply_one_card_number.getText().toString().trim());
            // The sign-up type and order type codes are fixed values for this individual entry
            // screen.
            p.setSignupType("BMFS_0001");
            p.setGroupType((String)apply_one_project.getTag());
            p.setMatchId(macth.getId());
            p.setLeaderName(apply_one_more_user.getText().toString().trim());
            p.setLeaderMobile(apply_one_more_phone.getText().toString().trim());
            p.setMemberNum(1);
            // The match name and fee come from the loaded result, not from the Intent's match, so
            // this path needs showResult to have run.
            p.setMatchName(result.getMatch().getMatchName());
           
            param.setUid(StaticConstant.userInfoResult.getPassport().getUid());
            // Quantity is 1, so the unit price and the total amount are both the registration fee.
            param.setQuantity(1);
            param.setOrderType("DDLX_0002");
            param.setOrderName(result.getMatch().getMatchName());
            param.setUnitPrice(result.getMatch().getRegistrationFee());
            param.setAmount(result.getMatch().getRegistrationFee());
            
            // An earlier record's id is copied into the sign-up so the update call targets it;
            // without one, a new sign-up is submitted.
            if(signupInfoVO!=null){
                p.setId(signupInfoVO.getId());
                param.setMatchSignupInfo(p);
                controller.updateMatchSignUp(param);
            }else{
                param.setMatchSignupInfo(p);
                controller.matchSignUp(param);
            }
        }
    }
    
    /**
     * Called with a picker type and the chosen entry: 1 fills sex, 2 certificate type and 3 group,
     * and any other value changes nothing. The visible text is the entry's name, and the tag holds
     * its code, which baomingClick sends.
     */
    public void dialogClick(int num,CDdinfoVO vo){
        if(num==1){
            apply_one_sex.setText(vo.getSysName());
            apply_one_sex.setTag(vo.getSysCode());
        }else if(num==2){
            apply_one_card_type.setText(vo.getSysName());      
            apply_one_card_type.setTag(vo.getSysCode());       
        }else if(num==3){
            apply_one_project.setText(vo.getSysName());        
            apply_one_project.setTag(vo.getSysCode());         
        }                                                      
    }
    /**
     * Stores the options and shows the fee both per person and as the total. Since one person is
     * entered, the two amounts are equal; a fee of 100 shows "￥100元/人" and "￥100元".
     */
    public void showResult(CMatchToSignupResult result) {
        this.result = result;
        macth_one_apply_money_one.setText("￥"+result.getMatch().getRegistrationFee()+"元/人");
        macth_one_apply_money_all.setText("￥"+result.getMatch().getRegistrationFee()+"元");
        if(signupInfoVO!=null){
            apply_one_name.setText(signupInfoVO.getUserName());
            // Prefill sets the picker tags straight from the stored codes, so these fields pass
            // the checks even before their display names are found below.
            apply_one_sex.setTag(signupInfoVO.getGender());
            apply_one_phone.setText(signupInfoVO.getMobile());
            apply_one_card_type.setTag(signupInfoVO.getCertificateType());
            apply_one_card_number.setText(signupInfoVO.getCertificateNum());
            apply_one_project.setTag(signupInfoVO.getGroupType());
            apply_one_more_user.setText(signupInfoVO.getLeaderName());
            apply_one_more_phone.setText(signupInfoVO.getLeaderMobile());
            apply_one_email.setText(signupInfoVO.getEmail());
            apply_one_clothes_size.setText(signupInfoVO.getClothingSize());
            
            // Each loop maps a stored code back to its display name by scanning the option list.
            // If no entry matches, the field keeps its layout text while its tag still holds the
            // code.
            for(CDdinfoVO item:result.getCardTypeList()){
                if(item.getSysCode().equals(signupInfoVO.getCertificateType())){
                    apply_one_card_type.setText(item.getSysName());
                }
            }
            for(CDdinfoVO item:result.getGenderList()){
                if(item.getSysCode().equals(signupInfoVO.getGender())){
                    apply_one_sex.setText(item.getSysName());
                }
            }
            for(CDdinfoVO item:result.getMatchGroupList()){
                if(item.getSysCode().equals(signupInfoVO.getGroupType())){
                    apply_one_project.setText(item.getSysName());
                }
            }
        }
    }

    /**
     * After a new sign-up it opens the order screen and finishes, so back does not return to the
     * filled form.
     */
    public void showResult(COrderMatchSignUpResult cOrderResult) {
        showToast("报名成功！订单生成！");
        
        Intent in=new Intent(OneApplActivity.this,ActivityOrderSubmit.class);
        in.putExtra("macth", macth);
        in.putExtra("orderId", cOrderResult.getoId());
        in.putExtra("orderNum", cOrderResult.getOrderNum());
        // Only the new sign-up path passes the creation time; showUpResultUpdate sends the same
        // extras without it.
        in.putExtra("createTime", cOrderResult.getCreatetime());
        in.putExtra("orderName", cOrderResult.getOrderName());
        in.putExtra("money", cOrderResult.getAmount());
        startActivity(in);
        finish();
    }
    /**
     * Handles the answer to an update. Like the new sign-up path, it opens ActivityOrderSubmit
     * with the match and the order id, number, name and amount, then finishes so that back skips
     * the form.
     */
    public void showUpResultUpdate(COrderResult cOrderResult) {
        showToast("修改报名成功！订单生成！");
        
        Intent in=new Intent(OneApplActivity.this,ActivityOrderSubmit.class);
        in.putExtra("macth", macth);
        in.putExtra("orderId", cOrderResult.getoId());
        in.putExtra("orderNum", cOrderResult.getOrderNum());
        in.putExtra("orderName", cOrderResult.getOrderName());
        in.putExtra("money", cOrderResult.getAmount());
        startActivity(in);
        finish();
    }

  
}
