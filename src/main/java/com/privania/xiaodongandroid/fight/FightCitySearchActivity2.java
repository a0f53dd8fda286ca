/*
 * Lists regions in pinyin letter order with a search box and side bar, and returns the tapped
 * region to the caller. onCreate requests the regions through FightCitySearchController2 and then
 * binds the views. showResult turns the regions into sorted rows and creates the adapter, and
 * filterData and the side bar stay inactive until that adapter exists. A row tap sets result code
 * 5 with the region only when the static setType is 5, and the back arrow closes the screen
 * through the application.
 */
package com.privania.xiaodongandroid.fight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.controllrt.FightCitySearchController2;
import com.privania.xiaodongandroid.fight.sortListView.CharacterParser;
import com.privania.xiaodongandroid.fight.sortListView.ClearEditText;
import com.privania.xiaodongandroid.fight.sortListView.PinyinComparator;
import com.privania.xiaodongandroid.fight.sortListView.SideBar;
import com.privania.xiaodongandroid.fight.sortListView.SortAdapter;
import com.privania.xiaodongandroid.find.venue.VenueMainActivity;
import com.privania.xiaodongandroid.personcenter.pou.LocationPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import privania.vo.base.common.CRegionListResult;
import privania.vo.base.common.CRegionVO;
import privania.vo.base.match.CXCitysParam;

/**
 * 类描述 (选择城市) ><br>
 */
public class FightCitySearchActivity2 extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView tv_activity_title;
	/** 左边返回区域的控制器 */
	private ImageView iv_activity_title_left;
	/** 左边返回 */
	private TextView tv_activity_title_left;
	/** 左边设置按钮 */
	private ImageView iv_activity_title_left_img;
	private ClearEditText mClearEditText;
	private LayoutInflater inflater;
	private String cicty;
	private String proprince;
	private String xian;
	private CXCitysParam param;
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private TextView location_sure;
	/** 标识符 **/
	public static int setType;
	private LinearLayout llLocation;
	private int type;
	private CRegionVO provinceRegionVO;
	private CRegionVO cityRegionVO;
	private CRegionVO xianRegionVO;
	private String locationmessage;
	private List<CRegionVO> result;
	private LinearLayout location_text;
	private List<CRegionVO> cityresult;
	private List<CRegionVO> xianresult;
	private ListView sortListView;
	private CharacterParser characterParser;
	/**
	 * Null until showResult runs. filterData relies on adapter still being null in that state.
	 */
	private List<CRegionVO> SourceDateList;
	private PinyinComparator pinyinComparator;
	private LocationPop pop;
	private int newtype;
	private String[] cityString;
	private ImageView location_red_left_arrow;
	private ImageView location_red_xx;
	private int changecolortext = 2000;
	private List<View> textview = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_city_search2);
		XiaoDongApplication.getInstance().addActivity(this);

		if (param == null) {
			param = new CXCitysParam();
		}
		// The fetch starts before the views are bound. showResult uses sortListView, so initViews
		// must have run by the time it is called.
		getDate();
		initViews();
	}

	private void getDate() {
		FightCitySearchController2 controller = new FightCitySearchController2(this);
		controller.getDate(param);
	}

	private void initViews() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);

		tv_activity_title_left = (TextView) findViewById(R.id.tv_activity_title_left);
		tv_activity_title_left.setVisibility(View.GONE);

		iv_activity_title_left_img = (ImageView) findViewById(R.id.iv_activity_title_left_img);
		iv_activity_title_left_img.setVisibility(View.GONE);

		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);

		iv_activity_title_left.setOnClickListener(this);
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				if (adapter == null) {
					return;
				}
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					// the list's rows come after its header
					sortListView.setSelection(position + sortListView.getHeaderViewsCount());
				}

			}
		});

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.competation_title, null);
		// The header row is not selectable and is added before any adapter, which older platform
		// versions require.
		sortListView.addHeaderView(view, null, false);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
				// The row is read through parent.getAdapter(), which counts the header in.
				Toast.makeText(getApplication(), ((CRegionVO) parent.getAdapter().getItem(position)).getRegionname(), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// This is the copy built by filledData, so of the source region's values it holds
				// only the name and sort letter.
				CRegionVO provinceRegionVO = (CRegionVO) parent.getAdapter().getItem(position);
				bundle.putSerializable("provinceRegionVO", provinceRegionVO);
				intent.putExtras(bundle);
				// setType is static, so every instance of this screen shares one value. Only 5
				// sends result code 5 with the region under "provinceRegionVO"; any other value
				// just closes.
				if (setType == 5) {
					intent.setClass(FightCitySearchActivity2.this, VenueMainActivity.class);
					FightCitySearchActivity2.this.setResult(5, intent);

				}

				FightCitySearchActivity2.this.finish();
			}
		});

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Sizes the list to fit all rows by measuring each item with unspecified bounds and summing
	 * the heights.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			int len = listAdapter.getCount();
			for (int i = 0; i < len; i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows. Three 40px items with a 1px divider give 120 + 2 =
			// 122.
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

			listView.setLayoutParams(params);
		}

	}

	/**
	 * Builds display rows carrying only the region name and a sort letter taken from the first
	 * character of the name's pinyin.
	 */
	private List<CRegionVO> filledData(List<CRegionVO> result2) {
		List<CRegionVO> mSortList = new ArrayList<CRegionVO>();
		for (int i = 0; i < result2.size(); i++) {
			CRegionVO sortModel = new CRegionVO();
			sortModel.setRegionname(result2.get(i).getRegionname());
			// 汉字转换成拼音
			String sortString = characterParser.getSelling(result2.get(i).getRegionname()).substring(0, 1).toUpperCase();
			// A name whose pinyin starts with "s" gets "S"; anything that is not a letter A–Z
			// becomes "#".
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 根据输入框中的值来过滤数据
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// Returns while no data has been shown, when SourceDateList may still be null.
		if (adapter == null) {
			return;
		}
		List<CRegionVO> filterDateList = new ArrayList<CRegionVO>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (CRegionVO sortModel : SourceDateList) {
				String name = sortModel.getRegionname();
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// The filtered list is not re-sorted, because SourceDateList was sorted in showResult and
		// filtering keeps its order.
		adapter.updateListView(filterDateList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow is the only view registered here. It hides the keyboard and then closes
		// this screen through the application.
		case R.id.iv_activity_title_left:
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			XiaoDongApplication.getInstance().finishActivity(this);

			break;
			
		default:
			break;
		}
	}

	/**
	 * Replaces the rows with a pinyin-sorted copy of the regions. An empty list leaves adapter as
	 * it was, so with no earlier data the filter and side bar stay inactive.
	 */
	public void showResult(CRegionListResult cRegionListResult) {
		result = cRegionListResult.getRegionsList();
		SourceDateList = filledData(result);
		Collections.sort(SourceDateList, pinyinComparator);
		if (cRegionListResult.getRegionsList().size() != 0) {
			result.addAll(cRegionListResult.getRegionsList());
			adapter = new SortAdapter(this, SourceDateList);
			sortListView.setAdapter(adapter);
		} else {
			Toast.makeText(this, "没有更多数据", 1000).show();
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void showCityResult(CRegionListResult cRegionListResult) {

	}

	public void showXianResult(CRegionListResult cRegionListResult) {

	}

}
