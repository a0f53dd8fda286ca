/*
 * Lists the logged-in user's saved matches in swipe-to-delete rows. Each resume requests the
 * collection from a controller, and showShouCangResult stores the returned list in shouCangResult,
 * which the inner adapter reads directly for its count and rows. Pressing a row's delete stores
 * that item in cangVO and sends a delete request. showDelResult then drops the entries whose id
 * matches cangVO and refreshes the list. Tapping a row's logo opens match details for that item's
 * id.
 */
package com.privania.xiaodongandroid.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.myself.controller.ShouCangController;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.myself.CXShouCangParam;
import privania.vo.base.myself.CXShouCangResult;
import privania.vo.base.myself.CXShouCangVO;

public class MySelfShouCangActivity extends XiaoDongBaseActivity implements View.OnClickListener {
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private ListView myself_shoucang_lv;
    private ShouCangAdapter adapter;
    /**
     * Shared by the activity and the inner adapter; it is null until the first successful reply,
     * and the adapter reports 0 rows while it is null.
     */
    private List<CXShouCangVO> shouCangResult;
    /**
     * The item whose delete was pressed last; showDelResult reads it to decide what to remove, so
     * it has to be set before the delete reply arrives.
     */
    private CXShouCangVO cangVO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_shoucang);
        initView();
    }

    private void initView(){
        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("我的收藏");

        myself_shoucang_lv = (ListView) findViewById(R.id.myself_shoucang_lv);
        adapter = new ShouCangAdapter();
        myself_shoucang_lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the collection each time the screen returns to the front, for
        // example after viewing a match's details.
        getdata();
    }

    private void getdata(){
        ShouCangController cangController = new ShouCangController(this);
        CXMySelfParam cxMySelfParam = new CXMySelfParam();
        cxMySelfParam.setUid(StaticConstant.cLoginResult.getData().getUser().getUserId());
        cangController.getData(cxMySelfParam);
    }

    public void showShouCangResult(CXShouCangResult cxShouCangResult){
        if(cxShouCangResult.isStatus()){
            // Replaces the stored list with the server's list, so rows removed locally are not
            // kept across reloads.
            shouCangResult = cxShouCangResult.getData().getCollections();
            adapter.setResult(shouCangResult);
        }
    }

    /**
     * Uses cangVO from the latest delete click rather than an id carried by the reply; a failed
     * status leaves the list as it was.
     */
    public void showDelResult( CBaseResult cBaseResult){
        if(cBaseResult.isStatus()){
            for(int i =0;i<shouCangResult.size();i++){
                if(cangVO.getId()== shouCangResult.get(i).getId()){
                    shouCangResult.remove(i);
                }
            }
            adapter.setResult(shouCangResult);
        }
    }

    /**
     * Cached in each row view's tag so that a recycled row can reuse its looked-up child views.
     */
    class ViewHander{
        private SwipeLayout swipeLayout;
        private ImageView match_logo;
        private TextView match_name;
        private TextView match_time;
        private RelativeLayout fight_sport_listitem;
        private TextView delete;
    }

    class ShouCangAdapter extends BaseSwipeAdapter {

        /**
         * The argument is not stored; the adapter always reads the activity's shouCangResult, so
         * this call only tells the list to redraw.
         */
        public void setResult(List<CXShouCangVO> shouCangResult) {
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return shouCangResult == null ? 0 : shouCangResult.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position itself rather than a list element.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Tells the swipe adapter which child view of each row is the swipe layout.
            return R.id.swipe;
        }

        @Override
        public View getView(final int position,  View convertView, ViewGroup arg2) {
            final ViewHander hander ;
            if (convertView == null) {
                hander = new ViewHander();
                convertView = LayoutInflater.from(MySelfShouCangActivity.this).inflate(
                        R.layout.my_shoucang_list_item, null);
                hander.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
                hander.match_logo = (ImageView) convertView.findViewById(R.id.match_logo);
                hander.match_name = (TextView) convertView.findViewById(R.id.match_name);
                hander.match_time = (TextView) convertView.findViewById(R.id.match_time);
                hander.fight_sport_listitem = (RelativeLayout) convertView.findViewById(R.id.fight_sport_listitem);
                hander.delete = (TextView) convertView.findViewById(R.id.delete);
                convertView.setTag(hander);
                // A new row is registered with the item manager for its position; a recycled row
                // is bound to its new position in the else branch.
                mItemManger.initialize(convertView, position);
            }else{
                hander = (ViewHander) convertView.getTag();
                mItemManger.updateConvertView(convertView, position);
            }

            // The logo path is appended to the file server base address; the start and end times
            // are each formatted as yyyy.MM.dd HH:mm and joined with "--".
            imageLoader.displayImage(AppData.URL_FILE_ADDRESS + shouCangResult.get(position).getMatchShow(), hander.match_logo, getCompetitionOptions());
            hander.match_name.setText(shouCangResult.get(position).getName());
            hander.match_time.setText(longChangeDateByFormt(shouCangResult.get(position).getStarttime(),"yyyy.MM.dd HH:mm")+"--"+longChangeDateByFormt(shouCangResult.get(position).getEndtime(),"yyyy.MM.dd HH:mm"));

            // A controller is created each time a row is bound and is captured by that row's
            // delete listener.
            final ShouCangController cangController = new ShouCangController(MySelfShouCangActivity.this);
            hander.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // position is captured when the row is bound, and the list is read at click
                    // time.
                    cangVO = shouCangResult.get(position);
                    CXShouCangParam cxShouCangParam = new CXShouCangParam();
                    cxShouCangParam.setUserId(StaticConstant.cLoginResult.getData().getUser().getUserId());
                    cxShouCangParam.setMatchId(cangVO.getId());
                    cangController.deleteShoucang(cxShouCangParam);
                    // The swipe closes at once, but the row only goes away after a successful
                    // delete reply reaches showDelResult.
                    hander.swipeLayout.close();
                }
            });
            hander.match_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(MySelfShouCangActivity.this,NewCompetitionDetailsActivity.class);
                    intent.putExtra("matchId",shouCangResult.get(position).getId());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
