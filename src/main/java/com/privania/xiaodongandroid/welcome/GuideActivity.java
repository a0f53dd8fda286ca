/*
 * Shows a swipeable first-run guide. onCreate registers the activity with the application, fills
 * images with five drawable ids, then calls initView. initView wraps each id in an ImageView and
 * hands the list to a BasePagerAdapter bound to the ViewPager. toHomeActivity opens
 * ActivityBottomGroup, clears the first-run flag in the inherited settingInfo, and calls the
 * application's finishActivity.
 */
package com.privania.xiaodongandroid.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.welcome.adapter.BasePagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends XiaoDongBaseActivity{
	private ViewPager viewPager;
	private BasePagerAdapter pagerAdapter;
	private ArrayList<View> views;
	private int[] images;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XiaoDongApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_guide);
		images = new int[]{
				R.drawable.one_check,
				R.drawable.two_check,
				R.drawable.three_check,
				R.drawable.four_check,
				R.drawable.five_check
		};
		// images must be filled before this call, because the loop in initView reads its length;
		// five ids give five pages.
		initView();
	}
	private void initView() {
		viewPager=(ViewPager)findViewById(R.id.guide_viewpage);
         views=new ArrayList<View>();
         for(int i=0;i<images.length;i++){
   			 ImageView img=new ImageView(this);
   			 // Setting the drawable as the background stretches it to the view's bounds, so each
   			 // page image fills the pager.
   			 img.setBackgroundResource(images[i]);
			 views.add(img);
         }

         pagerAdapter=new BasePagerAdapter(this, views);
         viewPager.setAdapter(pagerAdapter);
	}

	public void toHomeActivity(){
		Intent intent = new Intent(GuideActivity.this, ActivityBottomGroup.class);
		intent.putExtra("viewchoose",111);
		startActivity(intent);
		settingInfo.setFirst(false);
		intent.putExtra("versionCheck",true);
		XiaoDongApplication.getInstance().finishActivity();
	}
}
