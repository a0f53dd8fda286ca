/*
 * Lists the users who praised a competition, one row per CUserVO with avatar, nickname, gender
 * icon, last-login interval, distance and age. Tapping a row's click area opens that user's
 * profile screen. The list starts empty and is supplied through setResult, which triggers a
 * redraw. Row views are recycled through a tag-stored ViewHolder, and images load through the
 * owning CompetitionDetailPraiseListActivity's loader and options.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.competition.CompetitionDetailPraiseListActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.account.CUserVO;

public class CompetitionDetailPariseListAdapter extends BaseAdapter {
    private CompetitionDetailPraiseListActivity activity;
    /**
     * Null until setResult is first called. getCount treats that as zero rows, so getView is not
     * asked for any.
     */
    private List<CUserVO> praiseList;

    public CompetitionDetailPariseListAdapter(CompetitionDetailPraiseListActivity teamDetailActivity) {
        this.activity = teamDetailActivity;
    }

    @Override
    public int getCount() {
        return praiseList == null ? 0 : praiseList.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Items and ids are not exposed through the adapter; the data is reached only through
        // praiseList.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no root and attachToRoot false, so the list widget supplies the layout
            // parameters when it adds the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_detail_praise, null, false);
            viewHolder.person_name = (TextView) convertView.findViewById(R.id.person_name);
            viewHolder.gender_image = (ImageView) convertView.findViewById(R.id.gender_image);
            viewHolder.preson_img = (FullRoundEdgeImageView) convertView.findViewById(R.id.preson_img);
            viewHolder.age_text = (TextView) convertView.findViewById(R.id.age_text);
            viewHolder.person_time = (TextView) convertView.findViewById(R.id.person_time);
            viewHolder.person_distance = (TextView) convertView.findViewById(R.id.person_distance);
            viewHolder.click_layout = (RelativeLayout) convertView.findViewById(R.id.click_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CUserVO p = praiseList.get(position);
        activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + p.getPath(), viewHolder.preson_img, activity.getUserImageOptions());
        viewHolder.person_name.setText(p.getNickName());
        // Cleared first so that a gender other than "0" or "1" shows no icon instead of the one a
        // recycled row last had.
        viewHolder.gender_image.setImageDrawable(null);
        if (p.getGender().equals("0")) {
            viewHolder.gender_image.setImageResource(R.drawable.sex_weman);
        } else if (p.getGender().equals("1")) {
            viewHolder.gender_image.setImageResource(R.drawable.sex_man);
        }
        // A last-login value of 0 is taken as no login, and the time text is cleared.
        if (p.getLastlogin()!=0) {
            String time = UtilDateFormat.getTimeIntervalString(p.getLastlogin());
            viewHolder.person_time.setText(time);
        } else {
            viewHolder.person_time.setText("");
        }
        if (p.getDistance() != null) {
            viewHolder.person_distance.setVisibility(View.VISIBLE);
            // Rounded to two decimals, half up: a distance of 1.236 is shown as "1.24km".
            BigDecimal b = new BigDecimal(p.getDistance()).setScale(2, BigDecimal.ROUND_HALF_UP);
            viewHolder.person_distance.setText(b + "km");
        } else {
            viewHolder.person_distance.setVisibility(View.GONE);
        }
        // A missing birthday leaves the age blank. Otherwise the year count that UtilDateFormat
        // derives from the birthday timestamp is shown.
        if (p.getBirthday()!=null) {
            long birth = p.getBirthday();
            int age = UtilDateFormat.getTimeIntervalYear(birth);
            viewHolder.age_text.setText(age + "");
        } else {
            viewHolder.age_text.setText("");
        }
        // A new listener is set on each bind so it carries this row's position. The user is looked
        // up in praiseList at click time, and the id goes to PersonSelfInfoActivity under the
        // "userId" key.
        viewHolder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent  intent = new Intent(activity,PersonSelfInfoActivity.class);
                intent.putExtra("userId",praiseList.get(position).getUserId());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    public void setResult(List<CUserVO> praiseList) {
        // Replaces the list reference and makes the widget query the count and rows again.
        this.praiseList = praiseList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    private class ViewHolder {

        private TextView person_name;
        private ImageView gender_image;
        private TextView age_text;
        private TextView person_time;
        private TextView person_distance;
        private FullRoundEdgeImageView preson_img;
        private RelativeLayout click_layout;

    }

}
