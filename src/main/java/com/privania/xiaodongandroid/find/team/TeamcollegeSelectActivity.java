/*
 * Lets the user pick a university and hands it back to the caller with setResult(1, ...) carrying
 * schoolId and schoolName extras. onResume either requests the list through CityCollegeController
 * when the shared StaticConstant.schoolVO cache is empty, or rebuilds SourceDateList from that
 * cache through outCity. showResult turns a city-keyed response into CSchoolVO entries, sorts each
 * group by match count and seeds the cache before calling outCity. outCity keeps only schools of
 * the cityId extra when it is non-zero and installs a fresh SortAdapter. Text typed into the
 * search box is posted from a background thread to the handler, which filters names on the main
 * thread.
 */
package com.privania.xiaodongandroid.find.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.find.team.controller.CityCollegeController;
import com.privania.xiaodongandroid.find.team.sortListView.ClearEditText;
import com.privania.xiaodongandroid.find.team.sortListView.SortAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import privania.vo.base.find.team.CSchoolVO;
import privania.vo.base.match.CXCitySchoolsResult;
import privania.vo.base.match.CXSchoolParam;
import privania.vo.base.match.CXSchoolVO;

public class TeamcollegeSelectActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private View teamcollege_title;
	private ListView sortListView;
	private ClearEditText mClearEditText;
	private TextView teamcollege_national;
	private ImageView iv_activity_title_left;//返回
	private ImageView iv_activity_title_left_img;
	private TextView tv_activity_title;
	private TextView tv_activity_title_left;

	protected String quanGuoText;

	// 展现列表中的数据源
	private List<CSchoolVO> SourceDateList = new ArrayList<CSchoolVO>();
	// 适配器
	private SortAdapter adapter;
	private Map<String, List<CXSchoolVO>> schools;
	private LayoutInflater inflater;
	private int num;
	private int cityId;
	private List<CSchoolVO> schoolsTemp=new ArrayList<CSchoolVO>();
	
	/**
	 * Runs the filter on the main thread: a message whose text no longer equals the current
	 * trimmed box content is dropped, so a slower message from an earlier keystroke cannot
	 * overwrite newer results. Otherwise schoolsTemp is rebuilt from SourceDateList and every
	 * entry whose name does not contain the text is removed; for example ["A大学","B学院"] filtered by
	 * "大学" keeps only the first.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			String s=(String) msg.obj;
			if(!s.equals(mClearEditText.getText().toString().trim())){
				return;
			}
			schoolsTemp.clear();
			schoolsTemp.addAll(SourceDateList);
			for(int i=0;i<schoolsTemp.size();i++){
				boolean hava=false;
				if(!hava){
					if(schoolsTemp.get(i).getName().indexOf(s)!=-1){
						hava=true;
					}
				}
				if(hava==false){
					// Stepping i back after a removal keeps the loop on the element that shifted
					// into slot i; removing index 2 of 5 moves the old index 3 to 2, which the
					// next pass checks.
					schoolsTemp.remove(i);
					i--;
				}
			} 
			adapter.updateListView(schoolsTemp);
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_college_search);
		//赛事
		num = getIntent().getIntExtra("num", 0);
		// Zero, including when the extra is missing, means outCity applies no city filter.
		cityId=getIntent().getIntExtra("cityId", 0);
		initView();
	}
	@Override
	protected void onResume() {
		if(StaticConstant.schoolVO == null || StaticConstant.schoolVO.size()==0){
			getdata();
		}else{
			// outCity only appends, so the list is cleared first to keep repeated resumes from
			// duplicating every school.
			if(SourceDateList==null){
				SourceDateList=new ArrayList<CSchoolVO>();
			}else{
				SourceDateList.clear();
			}
			outCity();
		}
		super.onResume();
	}
	//学校
	private void getdata() {
		CityCollegeController controller = new CityCollegeController(
				TeamcollegeSelectActivity.this);
		CXSchoolParam param = new CXSchoolParam();
		controller.getDate(param);
	}
	//标题
	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setVisibility(View.VISIBLE);
		tv_activity_title_left = (TextView) findViewById(R.id.tv_activity_title_left);
		tv_activity_title_left.setVisibility(View.GONE);
		iv_activity_title_left_img = (ImageView) findViewById(R.id.iv_activity_title_left_img);
		iv_activity_title_left_img.setVisibility(View.GONE);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("大学");
		
		iv_activity_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//管理输入法
			    InputMethodManager mInputMethodManager	=	(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    // Hides the soft keyboard before closing so it does not stay open over the
			    // previous screen.
			    mInputMethodManager.hideSoftInputFromWindow(TeamcollegeSelectActivity.this.getCurrentFocus().getWindowToken(), 0); 
				
				finish();
			}
		});
		
		
		teamcollege_national = (TextView) findViewById(R.id.team_national);
		if(num == 1){
			//全国
			teamcollege_national.setVisibility(View.VISIBLE);
			teamcollege_national.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					 Intent in = new Intent(TeamcollegeSelectActivity.this,CompetitionMainActivity.class);
					 // The nationwide choice reaches the caller as schoolId -1 with the name
					 // "全部大学", on the same result code 1 that clicked uses.
					 in.putExtra("schoolId", -1);
					 in.putExtra("schoolName","全部大学");
					 setResult(1,in);
					 finish();
				}
			});
		}else{
			teamcollege_national.setVisibility(View.GONE);
		}
		sortListView = (ListView) findViewById(R.id.college_list);
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// The adapter exists only after outCity has run, so typing before the data arrives
				// filters nothing.
				if(adapter==null){
					return;
				}
				if(mClearEditText.getText().toString()!=null&&!mClearEditText.getText().toString().trim().equals("")) {
					filterData(mClearEditText.getText().toString().trim());
				}else{
					schoolsTemp.clear();
					schoolsTemp.addAll(SourceDateList);
					adapter.updateListView(schoolsTemp);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				  	
			}
		});
	}	
	
	
	// 过滤器
	private void filterData(final String filterStr) {
		// The thread only posts the text; the filtering itself happens in the handler on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
					Message msg=new Message();
					msg.obj=filterStr;
					handler.sendMessage(msg);
			}
		}).start();
	
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}
	//学校解析
	public void showResult(CXCitySchoolsResult cResult) {
		schools = cResult.getData().getCitySchool();
		Iterator<String> it = schools.keySet().iterator();
		while(it.hasNext()){
			String str = it.next();
			List<CSchoolVO> temp = new ArrayList<CSchoolVO>();
			// Each map key is used as the sort letter of every school under it.
			for(int i=0; i<schools.get(str).size();i++){
				CSchoolVO school = new CSchoolVO();
				school.setId(schools.get(str).get(i).getId());
				school.setName(schools.get(str).get(i).getName());
				school.setSortLetters(str);
				school.setCityId(schools.get(str).get(i).getCityid());
				school.setMacthNum(schools.get(str).get(i).getMatchNum());
				temp.add(school);
			}
			//按数量从多到少排序
			for(int i=0; i<temp.size();i++){
				for(int j=0; j<temp.size();j++){
					if(temp.get(i).getMacthNum()>temp.get(j).getMacthNum()){
						CSchoolVO school = temp.get(j);
						temp.set(j,temp.get(i));
						temp.set(i,school);
					}
				}
			}
			
			// Groups are appended in the map's key iteration order, each group already sorted.
			SourceDateList.addAll(temp);
		}
		if (StaticConstant.schoolVO == null) {
			StaticConstant.schoolVO = new ArrayList<CSchoolVO>();
		}
		// The cache is filled only while it is empty, so a later response adds nothing. The working
		// list is then cleared so outCity can rebuild it from the cache with the city filter applied.
		if (StaticConstant.schoolVO.isEmpty()) {
			StaticConstant.schoolVO.addAll(SourceDateList);
		}
		
		SourceDateList.clear();
		outCity();
	}
	
	//取出对应城市的学校
	private void  outCity(){
		if(cityId!=0){
			for(int i = 0;i<StaticConstant.schoolVO.size();i++){
				if(String.valueOf(StaticConstant.schoolVO.get(i).getCityId()).equals(String.valueOf(cityId))){
					SourceDateList.add(StaticConstant.schoolVO.get(i));
				}
			}
			// A new adapter is built on every call; it starts from SourceDateList, while the
			// filters later feed it schoolsTemp.
			adapter = new SortAdapter(TeamcollegeSelectActivity.this, SourceDateList,num);
			sortListView.setAdapter(adapter);
			
		}else{
			SourceDateList.addAll(StaticConstant.schoolVO);
			adapter = new SortAdapter(TeamcollegeSelectActivity.this, SourceDateList,num);
			sortListView.setAdapter(adapter);
		}
	}

	/**
	 * Returns a school picked from the list the same way as the nationwide option, then closes the
	 * screen.
	 */
	public void clicked(int id,String schoolName) {
		 Intent in = new Intent(TeamcollegeSelectActivity.this,CompetitionMainActivity.class);
		 in.putExtra("schoolId", id);
		 in.putExtra("schoolName", schoolName);
		 setResult(1,in);
		 finish();
		
	}
}
