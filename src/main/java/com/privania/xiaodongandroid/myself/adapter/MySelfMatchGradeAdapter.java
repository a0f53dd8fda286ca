/*
 * Renders a match's participants (CXMatchUserVO) as member rows of MySelfMatchGradeActivity, each
 * with avatar, name, score, signature, gender, age and favourite-sport icons. Nothing shows until
 * setResult supplies both the list and a status string, and that status decides whether the score
 * is visible. getView either inflates a row or reuses a recycled one through a ViewHolder. It then
 * sets or clears every field, so a recycled row keeps nothing from its previous user. Tapping a
 * row opens PersonSelfInfoActivity with that participant's user id.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.myself.MySelfMatchGradeActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.util.List;

import privania.vo.base.match.CXMatchUserVO;

public class MySelfMatchGradeAdapter extends BaseAdapter
{
    /**
     * Host activity. It supplies the image loader, the avatar options, the resources used for icon
     * spacing, and the context that new icon views and started activities use.
     */
    private MySelfMatchGradeActivity activity;
    private LayoutInflater layoutInflator;
    /**
     * Participant rows. This stays null until setResult runs, and getCount treats null as an empty
     * list.
     */
    private List<CXMatchUserVO> recodeSelfList;
    /**
     * Status text from setResult. Exactly "正在比赛" hides the score, and any other non-null value
     * shows it.
     */
    private String matchStatus;

   
    /**
     * Leaves both the list and the status unset, so the list view shows no rows until setResult is
     * called.
     */
    public MySelfMatchGradeAdapter(MySelfMatchGradeActivity activity)
    {
        super();
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
       
    }

 
    @Override
    public int getCount()
    {
        return recodeSelfList == null ? 0 : recodeSelfList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();

            // Each new row is built from team_members_item, and its children are looked up once
            // and kept in the holder.
            convertView = layoutInflator.inflate(R.layout.team_members_item, null);

            viewHolder.grade_text=(TextView) convertView.findViewById(R.id.grade_text);
            viewHolder.distance_time_layout=(LinearLayout) convertView.findViewById(R.id.distance_time_layout);
            viewHolder.is_captain_img=(ImageView) convertView.findViewById(R.id.is_captain_img);
            viewHolder.self_image=(CircleImageView) convertView.findViewById(R.id.self_image);
            viewHolder.item_name=(TextView) convertView.findViewById(R.id.item_name);
            viewHolder.gender_image=(ImageView) convertView.findViewById(R.id.gender_image);
            viewHolder.gender_age=(TextView) convertView.findViewById(R.id.gender_age);
            viewHolder.self_signature=(TextView) convertView.findViewById(R.id.self_signature);
            viewHolder.sport_layout=(LinearLayout) convertView.findViewById(R.id.sport_layout);
            // Hidden once, when the row is inflated. Nothing in the binding shows it again, so
            // this layout stays hidden on every row, recycled or new.
            viewHolder.distance_time_layout.setVisibility(View.GONE);

    		// Score visibility is set when a row is first inflated and again on every bind below,
    		// so recycled rows follow the status last passed to setResult.
    		// matchStatus must be non-null here, so setResult has to run before any row is built.
    		if(matchStatus.equals("正在比赛"))
    		{
    			viewHolder.grade_text.setVisibility(View.GONE);
    			
    		}else
    		{
    			viewHolder.grade_text.setVisibility(View.VISIBLE);
    		}
            
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.grade_text.setVisibility(matchStatus.equals("正在比赛") ? View.GONE : View.VISIBLE);
        
		// The participant is read from the current list by position, so the position must be below
		// the size reported by getCount.
		final CXMatchUserVO item = recodeSelfList.get(position);
		// The captain mark shows only on the row whose user id equals StaticConstant.USER_ID. An
		// item with a null user id throws here.
		if(item.getUserId().equals(StaticConstant.USER_ID))
        {
        
        	viewHolder.is_captain_img.setVisibility(View.VISIBLE);
        	
        }else{
        	viewHolder.is_captain_img.setVisibility(View.GONE);
        }
		// The avatar URL is the file base address joined with the participant's face path.
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + item.getFace(),viewHolder.self_image, activity.getUserImageOptions());
		
		viewHolder.item_name.setText(item.getUserName());
		// The score is shown with a 分 suffix, so 85 becomes "85分". It is set even while the score
		// view is hidden.
		viewHolder.grade_text.setText(item.getScores() + "分");
	
		
		// When the signature, gender, birthday or sports list is null, the view is cleared so a
		// recycled row shows nothing of its previous user.
		if(item.getSignature() != null){
			viewHolder.self_signature.setText(item.getSignature());
		}else{
			viewHolder.self_signature.setText("");
		}
			// Gender "0" uses the sex_weman drawable and "1" uses sex_man.
			if(item.getGender() != null){
			if(item.getGender().equals("0")){
				viewHolder.gender_image.setImageResource(R.drawable.sex_weman);
			}
			else if(item.getGender().equals("1")){
				viewHolder.gender_image.setImageResource(R.drawable.sex_man);
			}
		}else{
			viewHolder.gender_image.setImageDrawable(null);
		}
		if(item.getBirthday() != null)
		{
			// The birthday is passed to UtilDateFormat.getTimeIntervalYear, and the returned whole
			// number is shown as plain text, so 25 becomes "25".
			Long time = item.getBirthday();
			int age=UtilDateFormat.getTimeIntervalYear(time);
			viewHolder.gender_age.setText(new StringBuilder(String.valueOf(age)).toString());
		}else{
			viewHolder.gender_age.setText("");
		}
		
		// Clears icons from the row's previous item first; otherwise recycled rows would keep
		// adding icons or show icons of the previous user.
		viewHolder.sport_layout.removeAllViews();
		// The sports string is split on commas and each part is compared exactly with the names
		// below. Spaces are not trimmed, so "篮球, 足球" yields only the basketball icon. An empty
		// string splits into one empty part and adds nothing.
		if(item.getLoveSports() != null){
			String[] loveSport=item.getLoveSports().split(",");
			
			 // One LayoutParams object, with a left margin taken from the stwo dimension, is
			 // shared by every icon. The icons therefore sit evenly spaced, in the order they
			 // appear in the string.
			 LinearLayout.LayoutParams init2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 init2.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.stwo);
			 for (int i = 0; i < loveSport.length; i++) {
				// A fresh ImageView is created for each part before matching, but only parts that
				// match a known name get attached to sport_layout. Unknown names leave no trace in
				// the row.
				ImageView sportimg = new ImageView(activity);
				if (String.valueOf(loveSport[i]).equals("篮球")) {
						sportimg.setImageResource(R.drawable.like_lanqiu);
						viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("足球")) {
						sportimg.setImageResource(R.drawable.like_zuqiu);
						viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("乒乓球")) {
					sportimg.setImageResource(R.drawable.like_pingpangqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("羽毛球")) {
					sportimg.setImageResource(R.drawable.like_yumaoqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("台球")) {
					sportimg.setImageResource(R.drawable.like_taiqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("网球")) {
					sportimg.setImageResource(R.drawable.like_wangqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("游泳")) {
					sportimg.setImageResource(R.drawable.like_youyong);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("高尔夫")) {
					sportimg.setImageResource(R.drawable.like_gaoerfu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("跑步")) {
					sportimg.setImageResource(R.drawable.like_run);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("跆拳道")) {
					sportimg.setImageResource(R.drawable.like_gongfu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("射箭")) {
					sportimg.setImageResource(R.drawable.like_shejian);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("赛车")) {
					sportimg.setImageResource(R.drawable.like_saiche);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("排球")) {
					sportimg.setImageResource(R.drawable.like_paiqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("滑雪")) {
					sportimg.setImageResource(R.drawable.like_huaxue);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("棋牌")) {
					sportimg.setImageResource(R.drawable.like_qipai);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("户外")) {
					sportimg.setImageResource(R.drawable.like_huwai);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("橄榄球")) {
					sportimg.setImageResource(R.drawable.like_ganlanqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("健身")) {
					sportimg.setImageResource(R.drawable.like_jianshen);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("保龄球")) {
					sportimg.setImageResource(R.drawable.like_baolingqiu);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("攀岩")) {
					sportimg.setImageResource(R.drawable.like_panyan);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("轮滑")) {
					sportimg.setImageResource(R.drawable.like_lunhua);
					viewHolder.sport_layout.addView(sportimg,init2);
				} else if (String.valueOf(loveSport[i]).equals("滑板")) {
					sportimg.setImageResource(R.drawable.like_huaban);
					viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("滑冰")) {
						sportimg.setImageResource(R.drawable.like_huabing);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("射击")) {
						sportimg.setImageResource(R.drawable.like_sheji);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("自行车")) {
						sportimg.setImageResource(R.drawable.like_zixingche);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("马术")) {
						sportimg.setImageResource(R.drawable.like_mashu);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("击剑")) {
						sportimg.setImageResource(R.drawable.like_jijian);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("拳击")) {
						sportimg.setImageResource(R.drawable.like_quanji);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("武术")) {
						sportimg.setImageResource(R.drawable.like_wushu);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("体育舞蹈")) {
						sportimg.setImageResource(R.drawable.like_tiyuwudao);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("棒球")) {
						sportimg.setImageResource(R.drawable.like_bangqiu);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("帆船")) {
						sportimg.setImageResource(R.drawable.like_fanchuan);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("极限")) {
						sportimg.setImageResource(R.drawable.like_jixian);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("飞镖")) {
						sportimg.setImageResource(R.drawable.like_feibiao);
						viewHolder.sport_layout.addView(sportimg,init2);
				}else if (String.valueOf(loveSport[i]).equals("电子竞技")) {
						sportimg.setImageResource(R.drawable.like_electronic);
						viewHolder.sport_layout.addView(sportimg,init2);
				}
				
				 
			}
		}

		// Attached again on every bind. The user id is read from the list when the click happens,
		// so after setResult it resolves against the new list at this index.
		convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, PersonSelfInfoActivity.class);
                intent.putExtra("userId", recodeSelfList.get(position).getUserId());
                activity.startActivity(intent);
                
            }
        });
        
        return convertView;
    }
    


    /**
     * The status is stored before the list and before notifyDataSetChanged. Rows rebuilt because
     * of the notification therefore already see the new status when they decide whether to show
     * the score.
     */
    public void setResult(List<CXMatchUserVO> result,String matchStatus)
    {
    	this.matchStatus=matchStatus;
        recodeSelfList = result;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of child views, held in the row's tag so that findViewById runs only when a
     * row is first inflated.
     */
    private class ViewHolder
    {
    	private CircleImageView self_image;
		private TextView item_name;
		private TextView gender_age;
		private TextView self_signature;
		private LinearLayout distance_time_layout;
		private TextView grade_text;
		private LinearLayout sport_layout;
		private ImageView gender_image;
		private ImageView is_captain_img;
    }
}
