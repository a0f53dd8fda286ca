/*
 * Lets the user pick up to six sports from a list fetched by XDSportTypeController for parent code
 * "YDLX_0000" and hands the picks back as a result. onCreate builds the title bar and starts the
 * fetch, and showResult stores the returned list in result and lays out one view per item, three
 * to a row. HotkeyAdapter is used only as a view factory for that layout, not attached to a list
 * view. Each item's click handler recolours every label in textview and toggles the item in
 * textviewTwo (selected labels) and Lovesport (selected items). The confirm button packs Lovesport
 * into a result Intent with code 5.
 */
package com.privania.xiaodongandroid.myself;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.myself.controller.XDSportTypeController;
import com.privania.xiaodongandroid.personcenter.NewSelfInfomation;
import com.privania.xiaodongandroid.util.UtilPixelTransfrom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.common.CDdinfoVO;

public class XDSportTypeDialogActivity extends XiaoDongBaseActivity implements View.OnClickListener {
    private ImageView iv_activity_title_left;
    private TextView tv_activity_title;
    private TextView tv_activity_title_right;
    private LinearLayout sport_type_text;
    private TextView sport_type_sure;
    public static int setType;
    private LayoutInflater inflater;
    /**
     * List from the latest showResult; HotkeyAdapter counts and reads items from it, and it is
     * null until then.
     */
    private List<CDdinfoVO> result;
    /**
     * Labels in the order getView created them. Click handlers index it by adapter position, which
     * lines up because showResult requests each position once, in ascending order.
     */
    private List<TextView> textview = new ArrayList<TextView>();
    /**
     * Labels of the currently selected items, kept in step with Lovesport so their highlight can
     * be restored.
     */
    private List<TextView> textviewTwo = new ArrayList<TextView>();
    /**
     * Selected items, capped at 6 by the click handler, and returned on confirm.
     */
    private List<CDdinfoVO> Lovesport = new ArrayList<CDdinfoVO>();
    /**
     * Set to the most recently tapped item in the click handler's first loop.
     */
    private CDdinfoVO cDdinfoVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view is requested, since HotkeyAdapter.getView inflates with it.
        inflater = LayoutInflater.from(this);
        setContentView(R.layout.sport_type_dialog);
        // Registers with the application helper, which the confirm path later uses to close
        // screens.
        XiaoDongApplication.getInstance().addActivity(this);
        initView();
        // Runs after initView so the container exists when the result arrives.
        getDate();
    }

    private void initView() {

        iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
        iv_activity_title_left.setVisibility(View.VISIBLE);
        iv_activity_title_left.setOnClickListener(this);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("运动类型");
        tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
        tv_activity_title_right.setText("确定");
        tv_activity_title_right.setOnClickListener(this);

        sport_type_text = (LinearLayout) findViewById(R.id.sport_type_continer);
        tv_activity_title_right.setVisibility(View.VISIBLE);
    }

    /**
     * 获取运动类型列表
     */
    private void getDate() {
        XDSportTypeController controller = new XDSportTypeController(this);
        CDdinfoParam params = new CDdinfoParam();
        params.setParentCode("YDLX_0000");
        controller.getDate(params);
    }

/**
 * 获取成功方法
 * @param result
 */
    public void showResult(CDdinfoListResult result) {

    	// 清空View
        sport_type_text.removeAllViews();
        sport_type_text.setBackgroundResource(android.R.color.transparent);
        this.result = result.getSportsType();
        // Zero width with weight 1 splits each row into three equal columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Row height is 50dp converted to pixels for the device.
        params.height = UtilPixelTransfrom.dip2px(this, 50);

        // This margin is in raw pixels, not dp.
        params.leftMargin = 20;
        HotkeyAdapter ha = new HotkeyAdapter();

        params.weight = 1;
        // Full rows come first, then a remainder row. With 8 items, 8 / 3 = 2 full rows hold
        // positions 0 to 5, and 8 % 3 = 2 leaves positions 6 and 7 in the last row.
        for (int j = 0; j < (ha.getCount() / 3); j++) {
            LinearLayout ll = new LinearLayout(this);
            // Passing null as convertView forces a fresh inflate, so each position gets its own
            // label and click handler.
            ll.addView(ha.getView(0 + j * 3, null, null), params);
            ll.addView(ha.getView(1 + j * 3, null, null), params);
            ll.addView(ha.getView(2 + j * 3, null, null), params);
            sport_type_text.addView(ll);
        }
        // The remainder row is added even when the count divides evenly, leaving it empty.
        LinearLayout ll = new LinearLayout(this);
        for (int k = 0; k < ha.getCount() % 3; k++) {
            ll.addView(ha.getView((ha.getCount() / 3) * 3 + k, null, null),
                    params);
        }
        sport_type_text.addView(ll);

    }

    private class HotkeyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero, so showResult then lays out no items.
            return result == null ? 0 : result.size();
        }

    

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the data item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            ViewHold holder = null;
            // The reuse branch is never taken from showResult, which always passes null.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sport_location_text_item,
                        null);
                holder = new ViewHold();
                holder.sport_type = (TextView) convertView
                        .findViewById(R.id.tv_find_searchsubview_hotkey);
                holder.item_layout = (LinearLayout) convertView
                        .findViewById(R.id.item_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHold) convertView.getTag();
            }
            if (result != null) {
                holder.sport_type.setText(result.get(position).getSysName());
                // Appending here is what keeps textview indexes equal to positions.
                textview.add(holder.sport_type);
            }

            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first pass highlights the tapped label, greys all the others and records
                    // the tapped item. The toggle below then decides the final colours.
                    for (int i = 0; i < textview.size(); i++) {
                        if (i == position) {
                            textview.get(i)
                                    .setTextColor(
                                            getApplicationContext()
                                                    .getResources()
                                                    .getColor(R.color.c48a1dd));
                            cDdinfoVO = result.get(position);
                        } else {
                            textview.get(i)
                                    .setTextColor(
                                            getApplicationContext()
                                                    .getResources()
                                                    .getColor(R.color.c4e4e4e));
                        }
                    }
                    // Tapping an already selected item deselects it, taking it out of both lists
                    // and greying its label.
                    if (textviewTwo.contains(textview.get(position))) {
                        textviewTwo.remove(textview.get(position));
                        textview.get(position).setTextColor(
                                getApplicationContext().getResources()
                                        .getColor(R.color.c4e4e4e));
                        Lovesport.remove(result.get(position));
                    } else {
                        // At the cap, a seventh pick is greyed back and refused with a toast.
                        if (Lovesport.size() == 6) {
                            textview.get(position).setTextColor(
                                    getApplicationContext().getResources()
                                            .getColor(R.color.c4e4e4e));
                            showToast("最多选择6个喜好");
                        } else {
                            textviewTwo.add(textview.get(position));
                            Lovesport.add(result.get(position));
                        }
                    }
                    // The first pass greyed every other label, so this restores the highlight on
                    // all selected ones. For example, with A and B picked, tapping C greys A and
                    // B, adds C, and this loop turns A, B and C back to the highlight colour.
                    for (int i = 0; i < textviewTwo.size(); i++) {
                        textviewTwo.get(i).setTextColor(
                                getApplicationContext().getResources()
                                        .getColor(R.color.c48a1dd));
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Holds an item's label and clickable row, stored as the inflated view's tag.
     */
    private class ViewHold {
        private LinearLayout item_layout;
        private TextView sport_type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_activity_title_left:
            // Going back sets no result, so picks are discarded.
            finish();
            break;

        case R.id.tv_activity_title_right:
            Intent it = new Intent(this, NewSelfInfomation.class);
            // Lovesport is created with the field and never reassigned, so this runs on every
            // confirm, returning an empty list when nothing was picked.
            if (Lovesport != null) {
                Bundle mBundle = new Bundle();
                // The ArrayList is serializable, which the cast relies on.
                mBundle.putSerializable("Lovesport", (Serializable) Lovesport);
                it.putExtras(mBundle);
                // Result code 5 is what the caller receives alongside the picked list.
                this.setResult(5, it);
            }
            XiaoDongApplication.getInstance().finishActivity();
            break;

        default:
            break;
        }
    }

}
