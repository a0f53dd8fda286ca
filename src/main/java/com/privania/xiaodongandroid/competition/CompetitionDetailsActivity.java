/*
 * Builds the competition details screen. It has two three-row lists with a toggling reward icon,
 * three sample comments with one reply each, and a comment input bar. initView finds every view,
 * sets the adapters and listeners, and ends by filling the comment area through BinDingPinglun.
 * The input bar's state is shared by the reply EditText, the publish button and an overlay that
 * opens CompetitionWritePingLunActivity. The button text and the hint together decide what the
 * next press does. Other images open the notice, rules and sign-up screens, or show and hide the
 * share and more-comments images.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.view.ScrollListview;

/**
 * 类说明:赛事详情
 */
public class CompetitionDetailsActivity extends XiaoDongBaseActivity {

	/**
	 * 球队列表
	 */
	private ScrollListview competition_details_qiudui_lv;

	/**
	 * 球队列表适配器
	 */
	private CompetitionDetailsAdapter qiuDuiAdapter;

	/**
	 * 队员列表
	 */
	private ScrollListview competition_details_duiyuan_lv;

	/**
	 * 队员适配器
	 */
	private CompetitionDetailsDuiYuanAdapter duiYuanAdapter;

	/**
	 * 评论父布局
	 */
	private LinearLayout competition_details_pinglun_layout;

	/**
	 * 发表
	 */
	private Button competition_details_fabiao;

	/**
	 * 回复框内容点击
	 */
	private View competition_details_huifu_top_click;

	/**
	 * 回复框
	 */
	private EditText competition_details_huifu;

	/**
	 * 分享背景图
	 */
	private ImageView competition_details_fenxiang;
	
	/**
	 * 分享图标
	 */
	private ImageView competition_details_fenxiang_click;

	/**
	 * 报名须知
	 */
	private ImageView competition_details_baomingxuzhi;

	/**
	 * 比赛规则
	 */
	private ImageView competition_details_bisaiguize;

	/**
	 * 查看评论更多
	 */
	private ImageView competition_details_pinglun_more_img;

	/**
	 * 我要报名
	 */
	private ImageView competition_details_will_baoming_click;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details);
		initView();
	}

	/**
	 * Some listeners set here read fields assigned further down, such as
	 * competition_details_huifu. This works only because they run on a later click, after initView
	 * has finished.
	 */
	private void initView() {
		competition_details_huifu_top_click = findViewById(R.id.competition_details_huifu_top_click);

		competition_details_qiudui_lv = (ScrollListview) findViewById(R.id.competition_details_qiudui_lv);
		qiuDuiAdapter = new CompetitionDetailsAdapter();
		competition_details_qiudui_lv.setAdapter(qiuDuiAdapter);

		competition_details_duiyuan_lv = (ScrollListview) findViewById(R.id.competition_details_duiyuan_lv);
		duiYuanAdapter = new CompetitionDetailsDuiYuanAdapter();
		competition_details_duiyuan_lv.setAdapter(duiYuanAdapter);

		competition_details_pinglun_layout = (LinearLayout) findViewById(R.id.competition_details_pinglun_layout);
		// Drops any children from the layout so the area holds only the rows BinDingPinglun adds.
		competition_details_pinglun_layout.removeAllViews();

		competition_details_fabiao = (Button) findViewById(R.id.competition_details_fabiao);
		competition_details_fabiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Two modes keyed on the button text. 清理 means a reply target is set, so a press
				// drops it and shows the overlay again. Otherwise the press posts only if the box
				// is not empty. Example: after tapping a comment's reply icon with nothing typed,
				// a press restores hint 编辑内容 and text 发表.
				if (competition_details_fabiao.getText().toString().equals("清理")) {
					competition_details_huifu.setHint("编辑内容");
					competition_details_fabiao.setText("发表");
					competition_details_huifu_top_click.setVisibility(View.VISIBLE);
				} else {
					if (competition_details_huifu.getText()!=null&&!competition_details_huifu.getText().toString().equals("")) {
						competition_details_huifu.setHint("编辑内容");
						competition_details_huifu.setText("");
						competition_details_huifu_top_click.setVisibility(View.VISIBLE);
						// Posting only resets the input and shows a toast; the typed text is not
						// kept.
						showToast("回复成功！");
					}
				}

			}
		});

		// While visible, tapping it opens the write-comment screen; a comment's reply icon hides
		// it.
		competition_details_huifu_top_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(CompetitionDetailsActivity.this, CompetitionWritePingLunActivity.class);
				startActivity(in);

			}
		});

		competition_details_huifu = (EditText) findViewById(R.id.competition_details_huifu);

		competition_details_huifu.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Keeps the button in step with the box. Any text gives 发表. An empty box gives 清理 only
			// while a reply hint is set, so deleting a typed reply returns to cancel mode. With
			// hint 编辑内容, the button text is left as it is.
			public void afterTextChanged(Editable s) {

				if (competition_details_huifu.getText()!=null&&!competition_details_huifu.getText().toString().equals("")) {
					competition_details_fabiao.setText("发表");
				} else {
					if (!competition_details_huifu.getHint().toString().equals("编辑内容")) {
						competition_details_fabiao.setText("清理");
					}
				}
			}
		});
		competition_details_fenxiang = (ImageView) findViewById(R.id.competition_details_fenxiang);
		
		competition_details_fenxiang_click = (ImageView) findViewById(R.id.competition_details_fenxiang_click);
		// The share icon only shows the share image; tapping that image hides it again and shows a
		// toast.
		competition_details_fenxiang_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				competition_details_fenxiang.setVisibility(View.VISIBLE);
			}
		});
		
		competition_details_fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				competition_details_fenxiang.setVisibility(View.GONE);

				showToast("分享");
			}
		});

		competition_details_baomingxuzhi = (ImageView) findViewById(R.id.competition_details_baomingxuzhi);
		competition_details_baomingxuzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(CompetitionDetailsActivity.this, CompetitionDetailsBaoMingXuZgiActivity.class);
				startActivity(in);
			}
		});

		competition_details_bisaiguize = (ImageView) findViewById(R.id.competition_details_bisaiguize);
		competition_details_bisaiguize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in = new Intent();
				in.setClass(CompetitionDetailsActivity.this, CompetitionDetailsSaiShiGuiZeActivity.class);
				startActivity(in);
			}
		});

		competition_details_pinglun_more_img = (ImageView) findViewById(R.id.competition_details_pinglun_more_img);
		// Hides the more-comments image; any comment's item_more icon shows it again.
		competition_details_pinglun_more_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				competition_details_pinglun_more_img.setVisibility(View.GONE);
			}
		});

		competition_details_will_baoming_click = (ImageView) findViewById(R.id.competition_details_will_baoming_click);
		competition_details_will_baoming_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent in = new Intent();
				in.setClass(CompetitionDetailsActivity.this, CompetitionBaoMingActivity.class);
				startActivity(in);
				
				
			}
		});
		BinDingPinglun();

	}

	/**
	 * 绑定评论数据
	 */
	private void BinDingPinglun() {
		// Always three sample comments; each row gets its own listeners and exactly one reply
		// view.
		for (int i = 0; i < 3; i++) {
			View pinglunitem = LayoutInflater.from(CompetitionDetailsActivity.this).inflate(R.layout.competition_details_pinglun_item, null);
			ImageView item_pinglun = (ImageView) pinglunitem.findViewById(R.id.item_pinglun);
			ImageView item_more = (ImageView) pinglunitem.findViewById(R.id.item_more);

			// Puts the input bar into reply mode: the overlay is hidden, the button reads 清理, the
			// hint names the reply target and the EditText takes focus. The publish listener and
			// the TextWatcher both key on this text and hint.
			item_pinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					competition_details_huifu_top_click.setVisibility(View.GONE);
					competition_details_fabiao.setText("清理");
					competition_details_huifu.setHint("回复xxx：");
					competition_details_huifu.setFocusable(true);
					competition_details_huifu.setFocusableInTouchMode(true);
					competition_details_huifu.requestFocus();
				}
			});

			item_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					competition_details_pinglun_more_img.setVisibility(View.VISIBLE);
				}
			});

			LinearLayout competition_pinglun_item_huifu_layout = (LinearLayout) pinglunitem.findViewById(R.id.competition_pinglun_item_huifu_layout);
			// Empties the reply container first, so it ends with only the one reply view added
			// below.
			competition_pinglun_item_huifu_layout.removeAllViews();
			View item_item = LayoutInflater.from(CompetitionDetailsActivity.this).inflate(R.layout.competition_pinglun_item_huifu_iten, null);
			competition_pinglun_item_huifu_layout.addView(item_item);

			competition_details_pinglun_layout.addView(pinglunitem);
		}
	}

	/**
	 * 类说明:赛事详情的球队适配器
	 */
	class CompetitionDetailsAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public CompetitionDetailsAdapter() {
			inflater = LayoutInflater.from(CompetitionDetailsActivity.this);
		}

		@Override
		public int getCount() {
			// Always three rows, not tied to data; getItem and getItemId return placeholders.
			return 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each row starts
			// with a null tag and the layout's icon.
			View view = inflater.inflate(R.layout.competition_details_qiudui_lv_item, null);
			final ImageView competition_details_dashang = (ImageView) view.findViewById(R.id.competition_details_dashang);
			competition_details_dashang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The reward state lives only in the icon's tag, where null or false means not
					// given. The first tap sets true and the dashang image; the next tap sets
					// false and undashang. A row inflated again loses the state.
					boolean dashang = false;
					if (competition_details_dashang.getTag() != null) {
						dashang = (Boolean) competition_details_dashang.getTag();
					}
					if (!dashang) {
						competition_details_dashang.setTag(true);
						competition_details_dashang.setImageResource(R.drawable.competition_details_dashang);
					} else {
						competition_details_dashang.setTag(false);
						competition_details_dashang.setImageResource(R.drawable.competition_details_undashang);
					}

				}
			});

			return view;
		}

	}

	/**
	 * 类说明:赛事详情的队员适配器
	 */

	class CompetitionDetailsDuiYuanAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public CompetitionDetailsDuiYuanAdapter() {
			inflater = LayoutInflater.from(CompetitionDetailsActivity.this);
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the team row layout and only swaps the left picture for the member image; the
			// reward toggle works as in CompetitionDetailsAdapter.
			final View view = inflater.inflate(R.layout.competition_details_qiudui_lv_item, null);

			ImageView competition_qiudui_duiyuan_item = (ImageView) view.findViewById(R.id.competition_qiudui_duiyuan_item);

			competition_qiudui_duiyuan_item.setImageResource(R.drawable.competition_details_duiyuan_item);

			final ImageView competition_details_dashang = (ImageView) view.findViewById(R.id.competition_details_dashang);
			competition_details_dashang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean dashang = false;
					if (competition_details_dashang.getTag() != null) {
						dashang = (Boolean) competition_details_dashang.getTag();
					}
					if (!dashang) {
						competition_details_dashang.setTag(true);
						competition_details_dashang.setImageResource(R.drawable.competition_details_dashang);
					} else {
						competition_details_dashang.setTag(false);
						competition_details_dashang.setImageResource(R.drawable.competition_details_undashang);
					}

				}
			});

			return view;
		}

	}
}
