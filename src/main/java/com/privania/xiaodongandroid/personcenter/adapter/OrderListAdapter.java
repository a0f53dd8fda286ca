/*
 * Shows the user's orders as swipeable list rows on the order management screen and sends each tap
 * to the matching screen or action. getView reuses rows through a ViewHolder and fills in the
 * image and texts. It then picks the label, colour, action button and swipe state from the order
 * status, and attaches three click listeners: one for the action button (pay, apply for a refund,
 * refund process), one for the delete menu and one for the whole row (details). Data arrives only
 * through setResult; until then the list is empty. The two time helpers give seconds since
 * creation and seconds until the booking starts.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.find.venue.OrderSubmitActivity;
import com.privania.xiaodongandroid.personcenter.ApplyReturnMoneyActivity;
import com.privania.xiaodongandroid.personcenter.OrderDetailsActivity;
import com.privania.xiaodongandroid.personcenter.OrderManagerActivity;
import com.privania.xiaodongandroid.personcenter.ReturnMoneyprocessActivity;
import com.privania.xiaodongandroid.personcenter.controller.OrderManagerController;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.order.COrderVO;

public class OrderListAdapter extends BaseSwipeAdapter {
	/**
	 * Host activity; it supplies the image loader, image options, toasts, startActivity and
	 * setDelVenueOrder, which every listener below relies on.
	 */
	private OrderManagerActivity context;
	
	private  LayoutInflater inflater;
	/**
	 * Null until setResult is called; getCount then returns 0 and getView skips all data binding.
	 */
	private List<COrderVO> result;
	
	private int type;
	
	public OrderListAdapter(OrderManagerActivity context){
		this.context=context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Rows read result by position directly; getItem and getItemId are not used for lookup.
		return result==null?0:result.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}
	

	
	@Override
	public View getView(final int position, View coventView, ViewGroup viewGroup) {
		final ViewHolder viewHolder;
		// A new row is inflated and its views looked up only when there is no recycled view; the
		// holder stored as the tag spares later calls the lookups. mItemManger is initialised for
		// new rows and updated for reused ones so that swipe state follows the position.
		if (coventView == null) {
			coventView = inflater.inflate(R.layout.order_listview_item, null);
			viewHolder = new ViewHolder();
			viewHolder.swipeLayout = (SwipeLayout) coventView.findViewById(R.id.order_venue_swipe);
			viewHolder.order_item_image = (FullRoundEdgeImageView) coventView.findViewById(R.id.order_item_image);
			viewHolder.order_sport_name=(TextView) coventView.findViewById(R.id.order_sport_name);
			viewHolder.order_pay_state=(TextView) coventView.findViewById(R.id.order_pay_state);
			viewHolder.order_number=(TextView) coventView.findViewById(R.id.order_number);
			viewHolder.order_pay_money=(TextView) coventView.findViewById(R.id.order_pay_money);
			viewHolder.want_to_pay=(TextView) coventView.findViewById(R.id.order_pay);
			viewHolder.order_failture_image=(ImageView) coventView.findViewById(R.id.order_failture_image);
			coventView.setTag(viewHolder);
			mItemManger.initialize(coventView, position);
		} else {
			viewHolder = (ViewHolder) coventView.getTag();
			mItemManger.updateConvertView(coventView, position);
		}
		//填充数据
		if (result != null) {
			 // The image URL is AppData.URL_FILE_ADDRESS with the order's own url appended.
			 context.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+result.get(position).getUrl(),viewHolder.order_item_image, context.getCompetitionOptions());
			viewHolder.order_sport_name.setText(result.get(position).getOrderName());
			// This parenthesised text stays only for statuses not matched below; each matched
			// branch overwrites it, and sets the button, failure image and swipe state itself,
			// because the row may be a recycled view from another position.
			viewHolder.order_pay_state.setText("("+result.get(position).getStatusMeaning()+")");
			viewHolder.order_number.setText("数量："+result.get(position).getQuantity());
			viewHolder.order_pay_money.setText("总价："+result.get(position).getAmount());
			if(result.get(position).getStatus().equals("DDZT_0001")) {
				// 1800 seconds is 30 minutes after createtime: an order created 31 minutes ago
				// gives 1860 > 1800, so it is shown as expired with no pay button.
				if(getTimeInterval(result.get(position).getCreatetime())>1800) {
					// 订单已失效
					viewHolder.order_pay_state.setText("已失效");
					viewHolder.want_to_pay.setVisibility(View.GONE);
					viewHolder.order_failture_image.setVisibility(View.VISIBLE);
					viewHolder.swipeLayout.setSwipeEnabled(true);
					viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
				}else {
					viewHolder.order_pay_state.setText("未付款");
					viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.c48a1dc));
					viewHolder.want_to_pay.setVisibility(View.VISIBLE);
					viewHolder.order_failture_image.setVisibility(View.GONE);
					viewHolder.want_to_pay.setText("立即支付");
					viewHolder.swipeLayout.setSwipeEnabled(true);
				}
			} else if (result.get(position).getStatus().equals("DDZT_0002")) {
				viewHolder.order_pay_state.setText("未消费");
				viewHolder.order_failture_image.setVisibility(View.GONE);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.c48a1dc));
				viewHolder.want_to_pay.setVisibility(View.GONE);
				// Only type DDLX_0004 can show a refund button here; every other type keeps it
				// hidden, as set just above.
				if (result.get(position).getOrderType().equals("DDLX_0001")) {
					// 隐藏控件
					viewHolder.want_to_pay.setVisibility(View.GONE);
					
				}else if(result.get(position).getOrderType().equals("DDLX_0004")) {
					// 当前时间距离订单开始时间的小时数大于提前时限时可申请退款
					long temp = getTimeIntervalTwo(result.get(position).getBookStartDate());
					// temp is the number of seconds until the booking start; dividing twice by 60
					// gives whole hours, truncated. For example, 10,000 s gives 2 hours, so the
					// button shows only if leadTime is below 2. A start time in the past, or one
					// that fails to parse (0), gives 0 or fewer hours.
					long hours = temp/60/60;
					if ((temp/60/60) > (result.get(position).getLeadTime())) {
						viewHolder.want_to_pay.setVisibility(View.VISIBLE);
						viewHolder.want_to_pay.setText("申请退款");
					}else{
						viewHolder.want_to_pay.setVisibility(View.GONE);
					}
				}
				// Swiping is off for this status, so its delete menu cannot be reached.
				viewHolder.swipeLayout.setSwipeEnabled(false);
			} else if (result.get(position).getStatus().equals("DDZT_0003")) {
				// 订单已失效
				viewHolder.order_pay_state.setText("已失效");
				viewHolder.want_to_pay.setVisibility(View.GONE);
				viewHolder.order_failture_image.setVisibility(View.VISIBLE);
				viewHolder.swipeLayout.setSwipeEnabled(true);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
			}else if (result.get(position).getStatus().equals("DDZT_0004")) {
				viewHolder.order_pay_state.setText("退款中");
				viewHolder.want_to_pay.setVisibility(View.VISIBLE);
				viewHolder.want_to_pay.setText("退款流程");
				viewHolder.order_failture_image.setVisibility(View.GONE);
				viewHolder.swipeLayout.setSwipeEnabled(false);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
			}else if(result.get(position).getStatus().equals("DDZT_0005")) {
				// 未评价
				viewHolder.order_pay_state.setText("未评价");
				viewHolder.want_to_pay.setVisibility(View.VISIBLE);
				viewHolder.order_failture_image.setVisibility(View.GONE);
				viewHolder.want_to_pay.setText("立即评价");
				viewHolder.swipeLayout.setSwipeEnabled(true);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
			}else if(result.get(position).getStatus().equals("DDZT_0006")) {
				// 已评价
				viewHolder.order_pay_state.setText("已评价");
				viewHolder.want_to_pay.setVisibility(View.GONE);
				viewHolder.order_failture_image.setVisibility(View.GONE);
				viewHolder.swipeLayout.setSwipeEnabled(true);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
			}else if(result.get(position).getStatus().equals("DDZT_0007")) {
				// 已退款
				viewHolder.order_pay_state.setText("已退款");
				viewHolder.want_to_pay.setVisibility(View.GONE);
				viewHolder.order_failture_image.setVisibility(View.GONE);
				viewHolder.swipeLayout.setSwipeEnabled(true);
				viewHolder.order_pay_state.setTextColor(context.getResources().getColor(R.color.cf54437));
			}
			viewHolder.want_to_pay.setTag(position);
			// A new listener replaces the old one on each bind. Pay and refund process are chosen
			// by the button's current text; refund application is chosen by status. With status
			// DDZT_0005 the button reads "立即评价", and a tap on it starts nothing here.
			viewHolder.want_to_pay.setOnClickListener(new View.OnClickListener() {
				// The intent is a field of the listener, so repeated clicks on the same row reuse
				// it.
				Intent intent = new Intent();

				@SuppressLint("SimpleDateFormat")
				@Override
				public void onClick(View v) {
					if(viewHolder.want_to_pay.getText().equals("立即支付")) {
						// 点击“立即支付”按钮，跳到支付页面
						context.showToast("场馆 立即支付");
						intent.setClass(context, OrderSubmitActivity.class);
						// OrderSubmitActivity receives the order fields as extras, the amount
						// converted to a String and orderType fixed to "venue".
						intent.putExtra("orderName", result.get(position).getOrderName());
						intent.putExtra("orderParentName", result.get(position).getVenuesName());
						intent.putExtra("money", result.get(position).getAmount().toString());
						intent.putExtra("orderId", result.get(position).getId());
						intent.putExtra("createTime", result.get(position).getCreatetime());
						intent.putExtra("orderNum", result.get(position).getOrderNum());
						intent.putExtra("orderType", "venue");
						context.startActivity(intent);
					}else if (result.get(position).getStatus().equals("DDZT_0002")) {
						// 点击“申请退款”，跳到申请退款页面
						context.showToast("场馆 申请退款");
						intent.setClass(context, ApplyReturnMoneyActivity.class);
						// ApplyReturnMoneyActivity gets the whole order, cast to Serializable.
						intent.putExtra("cOrderVO", (Serializable)result.get(position));
						context.startActivity(intent);
					}else if(!result.get(position).getStatus().equals("DDZT_0005")) {
						if(viewHolder.want_to_pay.getText().equals("退款流程")) {
							// 点击“退款流程”，跳到退款流程页面
							intent.setClass(context, ReturnMoneyprocessActivity.class);
							intent.putExtra("cOrderVO", (Serializable)result.get(position));
							context.startActivity(intent);
						}
					}
				}
			});
		}
		
		// Delete reads result at click time. It sends the delete request through a new controller
		// with the id as a string, calls setDelVenueOrder with the same id straight after, and
		// then closes the swipe.
		coventView.findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
			private COrderVO cOrderVO;
			
			@Override
			public void onClick(View v) {
				cOrderVO = result.get(position);
				// 点击“删除”按钮
				OrderManagerController controller = new OrderManagerController(context);
				CBaseStringIDParam stringIDParam = new CBaseStringIDParam();
				stringIDParam.setId(cOrderVO.getId().toString());
				controller.getDeleteVenueOrder(stringIDParam);
				context.setDelVenueOrder(cOrderVO.getId());
				viewHolder.swipeLayout.close();
			}
		});
		
		// Tapping anywhere else on the row opens the details screen with the whole order.
		coventView.setOnClickListener(new View.OnClickListener() {
			Intent in=new Intent();
			@Override
			public void onClick(View v) {
				// 进入订单详情
				in.setClass(context, OrderDetailsActivity.class);
				in.putExtra("cOrderVO", (Serializable)result.get(position));
				context.startActivity(in);
			}
		});
		return coventView;
	}
	
	/**
	 * Keeps the given list reference rather than a copy and redraws every row.
	 */
	public void setResult(List<COrderVO> result){
		this.result=result;
		notifyDataSetChanged();
		
	}
	
	@Override
	public int getSwipeLayoutResourceId(int position) {
		
		// This id has to match the SwipeLayout id inside order_listview_item, the one getView
		// looks up.
		return R.id.order_venue_swipe;
	}
	
	/**
	 * Holds one row's child views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private SwipeLayout swipeLayout;
		private TextView order_sport_name,order_pay_state,order_number,order_pay_money,want_to_pay;
		// 订单名字，付款状态，数量，付款金额，操作按钮
		private ImageView order_failture_image;
		private FullRoundEdgeImageView order_item_image;
	}

	@SuppressLint("SimpleDateFormat")
	public int getTimeInterval(long data) {
		try {
			Date now = new Date();
			int interval = (int) ((now.getTime() - data) / 1000);

			return interval;
		} catch(Exception e){
			e.printStackTrace();
			return 0;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static int getTimeIntervalTwo(String data) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date now = new Date();
			Date begin = dateFormat.parse(data);
			int interval =( (int) ((begin.getTime() - now.getTime()) / 1000));

			return interval;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
