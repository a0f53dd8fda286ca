/*
 * Pop-up list of CDdinfoVO options for either the individual or the team sign-up screen. The
 * constructor used sets isone and fills in only one of the two activity fields; every later branch
 * reads isone to pick the field that was filled. initView sizes the list as the layout's row
 * height times the entry count and takes its width from the screen. Each row's click passes the
 * chosen entry back through the screen's dialogClick and closes the dialog.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.GroupSignUpActivity;
import com.privania.xiaodongandroid.competition.apply.OneApplActivity;

import java.util.List;

import privania.vo.base.common.CDdinfoVO;

public class CompetitionApplyDialog extends Dialog {
    private List<CDdinfoVO> list;
    private OneApplActivity activity;
    private GroupSignUpActivity groupActivity;
    /**
     * Not interpreted here; it is only returned unchanged to OneApplActivity.dialogClick with the
     * chosen entry.
     */
    private int num;
    private ListView dialog_string_lv;
    /**
     * True only when built for OneApplActivity; it selects between activity and groupActivity,
     * which are otherwise null.
     */
    private boolean isone;

    public CompetitionApplyDialog(OneApplActivity context, List<CDdinfoVO> list, int num) {
        super(context, R.style.MyDialogStyle);
        // Outside taps do not close this dialog, unlike the sign-up menu.
        setCanceledOnTouchOutside(false);
        this.list = list;
        this.activity = context;
        this.num = num;
        isone = true;
    }

    public CompetitionApplyDialog(GroupSignUpActivity activity, List<CDdinfoVO> list, int num) {
        super(activity, R.style.MyDialogStyle);
        setCanceledOnTouchOutside(false);
        this.list = list;
        this.groupActivity = activity;
        this.num = num;
        isone = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comption_apply);
        initView();

    }

    private void initView() {
        dialog_string_lv = (ListView) findViewById(R.id.dialog_string_lv);
        dialog_string_lv.setFocusable(true);
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) dialog_string_lv.getLayoutParams();
        // The layout's height is treated as one row's height. For example, a 50-pixel height with
        // 4 entries gives a 200-pixel list, and an empty list gives height 0.
        l.height = l.height * list.size();
        if (isone) {
            // Width comes from the owning screen's diaplayWidth field.
            l.width = activity.diaplayWidth;
        } else {
            l.width = groupActivity.diaplayWidth;
        }
        dialog_string_lv.setLayoutParams(l);
        CompetitionApplyDialogAdapter adapter = new CompetitionApplyDialogAdapter();
        dialog_string_lv.setAdapter(adapter);
    }

    class CompetitionApplyDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Rows are resolved by position inside Click, so getItem and getItemId are never needed
         * and return fixed values.
         */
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
            // A new row is inflated on every call; convertView is never reused.
            View view = null;
            if (isone) {
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_competition_apply_item, null);
            } else {
                view = LayoutInflater.from(groupActivity).inflate(R.layout.dialog_competition_apply_item, null);
            }
            TextView tv = (TextView) view.findViewById(R.id.dialog_competition_apply_item_tv);
            tv.setText(list.get(position).getSysName());
            // Each row gets its own listener that keeps its position for the click.
            tv.setOnClickListener(new Click(position));
            return view;
        }
    }

    class Click implements View.OnClickListener {
        int temp;

        public Click(int position) {
            temp = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_competition_apply_item_tv:
                    // The individual screen receives num along with the entry; the team screen
                    // receives only the entry.
                    if (isone) {
                        activity.dialogClick(num, list.get(temp));
                    } else {
                        groupActivity.dialogClick(list.get(temp));
                    }
                    // Closes after a selection; because outside taps are disabled, this and the
                    // back button are the ways out.
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
