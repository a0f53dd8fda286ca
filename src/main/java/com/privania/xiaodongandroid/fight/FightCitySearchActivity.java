/*
 * Shows a searchable, letter-indexed list of cities and hands the picked city back to the caller.
 * onCreate first tries a city list cached in SharedPreferences; only when none can be read does it
 * start a request through FightCitySearchController, whose data is passed to showResult.
 * showResult flattens the letter-keyed city map, caches it, and builds the rows through
 * filledData. Typing refilters SourceDateList, the side bar jumps to a letter's first row, and a
 * tap on a city row or on the nationwide header finishes the screen. A result is set only when the
 * "type" extra is 1.
 */
package com.privania.xiaodongandroid.fight;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.fight.controllrt.FightCitySearchController;
import com.privania.xiaodongandroid.fight.sortListView.CharacterParser;
import com.privania.xiaodongandroid.fight.sortListView.ClearEditText;
import com.privania.xiaodongandroid.fight.sortListView.PinyinComparator;
import com.privania.xiaodongandroid.fight.sortListView.SideBar;
import com.privania.xiaodongandroid.fight.sortListView.SortAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import privania.vo.base.CBaseParam;
import privania.vo.base.match.CXCityVO;
import privania.vo.base.match.CXCitysResult;
import privania.vo.base.play.CPlayAreaVO;
import privania.vo.base.play.CPlayCityVO;

public class FightCitySearchActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/** 头部标题 */
	private TextView tv_activity_title;
	/** 左边返回区域的控制器 */
	private ImageView iv_activity_title_left;
	/** 左边返回 */
	private TextView tv_activity_title_left;
	/** 左边设置按钮 */
	private ImageView iv_activity_title_left_img;
	private ClearEditText mClearEditText;
	private LayoutInflater inflater;
	private String cityName;
	private TextView competition_national;
	private View competation_title;
	/** 标识符 */
	private int setType;
	private CBaseParam param;
	/** 获取本地存储的集合 */
	private ArrayList<CXCityVO> showSceneList;
	/** 新获得的集合 */
	private Map<String, List<CXCityVO>> cityMapResult;
	/**
	 * Filled by showResult in ascending key order; this is the list that gets cached and turned
	 * into rows.
	 */
	List<CXCityVO> cityResult = new ArrayList<CXCityVO>();
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private ListView sortListView;
	private CharacterParser characterParser;
	/**
	 * The full, unfiltered rows. filterData picks from it, and an empty filter sorts this list
	 * itself in place.
	 */
	private List<CPlayCityVO> SourceDateList = new ArrayList<CPlayCityVO>();
	private ArrayList<CPlayCityVO> reCityList;
	private Map<String, String> reCity = new HashMap<String, String>();
	private Map<String, List<CPlayAreaVO>> reArea = new HashMap<String, List<CPlayAreaVO>>();
	private PinyinComparator pinyinComparator;
	private String locationCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fight_city_search);
		XiaoDongApplication.getInstance().addActivity(this);
		setType = getIntent().getIntExtra("type", 0);

		if (param == null) {
			param = new CBaseParam();
		}
		param.setTime("000");
		initViews();
		/** 获取保存的集合 */
		SharedPreferences mySharedPreferences = getSharedPreferences("scenelist", MODE_PRIVATE);
		String liststr = mySharedPreferences.getString("cityResult", "");
		// With nothing stored, or with data that can't be read, deserializing throws. The
		// exception is only logged and showSceneList stays null, which sends control to the
		// network fetch below.
		try {
			showSceneList = String2SceneList(liststr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Once showResult has saved a list, later opens build the rows from it without making any
		// request.
		if (showSceneList == null) {
			getDate();
		} else {
			SourceDateList = filledData(showSceneList);
			adapter = new SortAdapter(this, SourceDateList);
			sortListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}

	}

	private void getDate() {
		FightCitySearchController controller = new FightCitySearchController(this);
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
		if (locationCity != null) {
			tv_activity_title.setText("当前城市-" + locationCity);
		} else {
			tv_activity_title.setText("选择城市");
		}

		// A View keeps only one click listener, so the anonymous listener below replaces this one.
		// onClick therefore never receives the back arrow.
		iv_activity_title_left.setOnClickListener(this);
		competation_title = LayoutInflater.from(this).inflate(R.layout.competation_title, null);
		competition_national = (TextView) competation_title.findViewById(R.id.competition_national);
		competition_national.setOnClickListener(this);
		reCity.put("全国", null);
		iv_activity_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				InputMethodManager mInputMethodManager = (InputMethodManager) FightCitySearchActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				mInputMethodManager.hideSoftInputFromWindow(FightCitySearchActivity.this.getCurrentFocus().getWindowToken(),
						0);
				FightCitySearchActivity.this.finish();
			}
		});
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			// Until data arrives adapter is null. Touches then yield -1 and are ignored.
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					// the list's rows come after its header
					sortListView.setSelection(position + sortListView.getHeaderViewsCount());
				}
			}
		});

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		// The nationwide header is not selectable, so item clicks only come from city rows. On
		// older platform versions addHeaderView must also precede setAdapter.
		sortListView.addHeaderView(competation_title, null, false);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
				Toast.makeText(getApplication(), ((CPlayCityVO) ((Adapter) parent.getAdapter()).getItem(position)).getRegionName(), Toast.LENGTH_SHORT)
						.show();
				// parent.getAdapter() is the header-wrapping adapter, so position already counts
				// the header and getItem returns the tapped city.
				CPlayCityVO cPlayCityVO = (CPlayCityVO) ((Adapter) parent.getAdapter()).getItem(position);
				// Only type 1 reports back: result code 1 with the region name and the city id
				// under "Code". Other types just close.
				if (setType == 1) {
					Intent intent2 = new Intent();
					Bundle bundle2 = new Bundle();
					intent2.setClass(FightCitySearchActivity.this, CompetitionMainActivity.class);
					bundle2.putSerializable("cityName", cPlayCityVO.getRegionName());
					bundle2.putSerializable("Code", cPlayCityVO.getCityId());
					intent2.putExtras(bundle2);
					FightCitySearchActivity.this.setResult(1, intent2);
				}
				FightCitySearchActivity.this.finish();
			}
		});

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke refilters from the full list, so narrowing never builds on an
				// earlier filter.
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
	 * Converts server cities into rows: city, initials and id are copied, and the sort letter is
	 * taken from the abbreviation.
	 */
	private List<CPlayCityVO> filledData(List<CXCityVO> result2) {
		List<CPlayCityVO> mSortList = new ArrayList<CPlayCityVO>();

		for (int i = 0; i < result2.size(); i++) {
			CPlayCityVO sortModel = new CPlayCityVO();
			sortModel.setRegionName(result2.get(i).getCity());
			sortModel.setInitial(result2.get(i).getInitials());
			sortModel.setCityId(result2.get(i).getId());
			// 取拼音缩写的首字母
			String sortString = result2.get(i).getAbbreviations().substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				// The first letter of the abbreviation is uppercased, so "bj" gives "B", while one
				// starting with a digit gives "#". substring(0, 1) requires a non-empty
				// abbreviation.
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<CPlayCityVO> filterDateList = new ArrayList<CPlayCityVO>();
		// Reusing SourceDateList here means the sort below reorders the full list itself.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (CPlayCityVO sortModel : SourceDateList) {
				String name = sortModel.getRegionName();

				// A row matches when the text occurs anywhere in the name or when the name's
				// pinyin begins with it. For example, "bei" matches a name whose pinyin starts
				// with "bei".
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// Before the first data arrives there is no adapter to update.
		if (adapter != null) {
			adapter.updateListView(filterDateList);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.competition_national:
			// Only the nationwide header is routed here, so cityName becomes that header's text.
			cityName = competition_national.getText().toString();
			break;
		}

		if (setType == 1) {
			intent.setClass(FightCitySearchActivity.this, CompetitionMainActivity.class);
			bundle.putSerializable("cityName", cityName);
			// Code -1 marks the nationwide choice, where a city row sends its city id instead.
			bundle.putInt("Code", -1);
			intent.putExtras(bundle);
			setResult(1, intent);
		}
		showToast(cityName);
		finish();
	}

	/**
	 * Receives the city map keyed by letter, flattens it in ascending key order, saves it to the
	 * cache and shows it.
	 */
	public void showResult(CXCitysResult result) {
		cityMapResult = result.getData().getCitys();
		Set<String> keySet = cityMapResult.keySet();
		List<String> abcStr = new ArrayList<String>();
		for (Iterator it = keySet.iterator(); it.hasNext();) {
			abcStr.add((String) it.next());
		}

		// 按键名升序排序
		for (int i = 0; i < abcStr.size(); i++) {
			// Whenever key i sorts before key j the two swap. For [C, A, B], i=1 gives [A, C, B]
			// and i=2 gives [A, B, C], so the keys end up ascending.
			for (int j = 0; j < abcStr.size(); j++) {
				if (abcStr.get(i).compareTo(abcStr.get(j)) < 0) {
					String temp = abcStr.get(i);
					abcStr.set(i, abcStr.get(j));
					abcStr.set(j, temp);
				}
			}
		}

		for (int i = 0; i < abcStr.size(); i++) {
			// Within one key the server's order is kept, and rows are appended to cityResult.
			for (int j = 0; j < cityMapResult.get(abcStr.get(i)).size(); j++) {
				CXCityVO cPlayCityVO = cityMapResult.get(abcStr.get(i)).get(j);
				cityResult.add(cPlayCityVO);
			}

		}

		// Uses the same preferences file and key that onCreate reads, and commit writes
		// synchronously. If serializing fails it is only logged, and the list is still shown.
		SharedPreferences mySharedPreferences = getSharedPreferences("scenelist", MODE_PRIVATE);
		SharedPreferences.Editor edit = mySharedPreferences.edit();
		try {
			// 调用保存
			String liststr = SceneList2String((List) cityResult);
			edit.putString("cityResult", liststr);
			edit.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}

		SourceDateList = filledData(cityResult);
		adapter = new SortAdapter(this, SourceDateList);
		sortListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/** 把集合转化成string字符串 */
	public static String SceneList2String(List<CPlayCityVO> cityResult2) throws IOException {
		// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// 然后将得到的字符数据装载到ObjectOutputStream
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		// writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
		objectOutputStream.writeObject(cityResult2);
		// 最后，用Base64.encode将字节文件转换成Base64编码以保存在String中
		String SceneListString = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
		// 关闭objectOutputStream
		objectOutputStream.close();
		// The Base64 text, encoded with DEFAULT flags so it includes line breaks, is what
		// String2SceneList decodes. writeObject has already thrown if any element was not
		// Serializable.
		return SceneListString;

	}

	/** 把string字符串转化成集合 */
	@SuppressWarnings("unchecked")
	public static ArrayList<CXCityVO> String2SceneList(String SceneListString) throws StreamCorruptedException, IOException,
			ClassNotFoundException {
		// Reverses SceneList2String: Base64 decode, then readObject. The cast holds because
		// showResult stores an ArrayList. Generics are erased, so element types are not checked
		// here.
		byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
		ArrayList<CXCityVO> SceneList = (ArrayList<CXCityVO>) objectInputStream.readObject();
		objectInputStream.close();
		return SceneList;

	}

}
