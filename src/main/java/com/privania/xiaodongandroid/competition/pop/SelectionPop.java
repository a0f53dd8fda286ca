/*
 * PopupWindow that drops a list below an anchor view inside EnrollActivity. The constructor
 * inflates selection_pop once, fixes the window size and locates the ListView. showPopupWindow
 * acts as a toggle: when hidden it shows the window and binds a fresh SelectPopAdapter built from
 * the list, the target TextView, the type and the pop itself; when already showing it dismisses
 * instead.
 */
package com.privania.xiaodongandroid.competition.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.EnrollActivity;
import com.privania.xiaodongandroid.competition.adapter.SelectPopAdapter;

import java.util.List;

import privania.vo.base.common.CDdinfoVO;

public class SelectionPop extends PopupWindow {

    private View conentView;
    private EnrollActivity context;
    private ListView selection_pop_listview;
    private SelectPopAdapter selectPopAdapter;

    public SelectionPop(EnrollActivity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the popup's root rather than part
        // of an existing hierarchy.
        conentView = inflater.inflate(R.layout.selection_pop, null);


        this.context = context;
        // 设置弹出窗体的View
        this.setContentView(conentView);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体的宽
        this.setWidth(300);
        // 设置弹出窗体的高
        this.setHeight(160);



        initView();
    }

    private void initView() {

        selection_pop_listview = (ListView) conentView.findViewById(R.id.selection_pop_listview);
    }

    public void showPopupWindow(View parent, TextView select_text, List<CDdinfoVO> genderList, int type) {

        // A second call while the window is open closes it instead of reopening. When shown, the
        // window hangs below parent, shifted 130 px left of parent's left edge with no vertical
        // offset.
        if (!this.isShowing()) {

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, -130, 0);


            // A new adapter is created on every opening, so each showing uses the list and type
            // passed in this call and replaces the previous adapter.
            selectPopAdapter = new SelectPopAdapter(this, select_text, context, genderList, type);
            selection_pop_listview.setAdapter(selectPopAdapter);
        } else {
            this.dismiss();
        }
    }
}
