/*
 * Refund request screen for one order, passed in as the "cOrderVO" Intent extra. initView restyles
 * the title bar, shows the order amount and wires four reason checkboxes that keep resonStr set to
 * a checked reason's label. Submit builds a CApplyReturnParam holding only the order id and passes
 * it to ApplyReturnMoneyController. showResult opens ReturnMoneyprocessActivity with the same
 * order.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.personcenter.controller.ApplyReturnMoneyController;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.CApplyReturnParam;
import privania.vo.base.order.COrderVO;

/**
 * 申请退款
 */
public class ApplyReturnMoneyActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private LinearLayout tv_activity_title_layout;
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private CheckBox check_one,check_two,check_three,check_four;
	private TextView text_one,text_two,text_three,text_four;
	private TextView describle;//描述
	private TextView return_amount;//退款金额
	private TextView submit_apply;//提交申请
	private View titile;
	/**
	 * Required: initView and submit both dereference it, so starting without the extra throws a
	 * NullPointerException.
	 */
	private COrderVO cOrderVO;
	/**
	 * Label of the box checked last, or the checkedReason fallback after an uncheck; "" when none
	 * is checked.
	 */
	protected String resonStr;//退货原因

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_return_money);
		cOrderVO = (COrderVO) getIntent().getSerializableExtra("cOrderVO");
		initView();
	}

	private void initView() {
		titile = findViewById(R.id.title);
		// The shared title bar is recoloured here (white background, black text) with its layout
		// part hidden and the back button shown.
		titile.setBackgroundColor(getResources().getColor(R.color.white));
		tv_activity_title_layout = (LinearLayout) findViewById(R.id.tv_activity_title_layout);
		tv_activity_title_layout.setVisibility(View.GONE);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		iv_activity_title_left.setBackgroundResource(R.drawable.back_bn_down);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setTextColor(getResources().getColor(R.color.black));
		tv_activity_title.setText("申请退款");
		
		check_one = (CheckBox) findViewById(R.id.check_one);
		check_two = (CheckBox) findViewById(R.id.check_two);
		check_three = (CheckBox) findViewById(R.id.check_three);
		check_four = (CheckBox) findViewById(R.id.check_four);
		
		text_one = (TextView) findViewById(R.id.text_one);
		text_two = (TextView) findViewById(R.id.text_two);
		text_three = (TextView) findViewById(R.id.text_three);
		text_four = (TextView) findViewById(R.id.text_four);
		describle = (TextView) findViewById(R.id.describle);//描述
		return_amount = (TextView) findViewById(R.id.return_amount);
		// Shows the amount's toString form unchanged, with no currency formatting.
		return_amount.setText(cOrderVO.getAmount().toString());
		submit_apply = (TextView) findViewById(R.id.submit_apply);
		
		submit_apply.setOnClickListener(this);
		
		// The four listeners follow one pattern. Example: check one, then two, and resonStr is
		// two's label; uncheck two and checkedReason returns one's label.
		check_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1 == true){
					resonStr = text_one.getText().toString();
				}else{
					resonStr = checkedReason();
				}
			}
		});
		
		
		check_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1 == true){
					resonStr = text_two.getText().toString();
				}else{
					resonStr = checkedReason();
				}
			}
		});
		
		
		check_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1 == true){
					resonStr = text_three.getText().toString();
				}else{
					resonStr = checkedReason();
				}
			}
		});
		
		check_four.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1 == true){
					resonStr = text_four.getText().toString();
				}else{
					resonStr = checkedReason();
				}
			}
		});
	}

	/**
	 * Checks the boxes in a fixed order, one to four, and the first checked box wins, so with two
	 * and four both checked it returns two's label; "" if none is checked.
	 */
	private String checkedReason() {
		if (check_one.isChecked()) return text_one.getText().toString();
		if (check_two.isChecked()) return text_two.getText().toString();
		if (check_three.isChecked()) return text_three.getText().toString();
		if (check_four.isChecked()) return text_four.getText().toString();
		return "";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_apply:
			ApplyReturnMoneyController applyReturnMoneyController = new ApplyReturnMoneyController(this);
			// Only the order id, as a string, is set on the request.
			CApplyReturnParam param=new CApplyReturnParam();
			param.setId(cOrderVO.getId().toString());
			applyReturnMoneyController.applyReturnMoney(param);
			// Duration 0 equals Toast.LENGTH_SHORT; the toast appears right after the request is
			// handed off, before any result comes back.
			Toast.makeText(this, "提交申请", 0).show();
			break;
		// Back arrow closes the screen.
		case R.id.iv_activity_title_left:
			finish();
		default:
			break;
		}
	}

	/**
	 * Does not read cBaseResult; it only navigates, and this activity stays on the back stack.
	 */
	public void showResult(CBaseResult cBaseResult) {
		Intent i = new Intent();
		i.setClass(this, ReturnMoneyprocessActivity.class);
		i.putExtra("cOrderVO", cOrderVO);
		startActivity(i);
	};
}
