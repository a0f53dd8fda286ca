/*
 * Binds a list of match comments into rows for the competition details screen, each showing the
 * commenter's face, name, gender icon, floor number, date, text, an optional image grid and a
 * preview of at most two replies. getView fills a recycled ViewHold and nests two inner adapters,
 * CommentPhotoAdapter for the images and huifuAdapter for the reply preview, both loading images
 * through the host activity's imageLoader and options. The reply icon, any reply line and the
 * more-replies label all open CompetitionCommentActivity with the whole comment and the activity's
 * matchId. A long press opens the reply-or-delete dialog, and the operation icon opens the report
 * dialog.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.base.view.MyScrollViewListView;
import com.privania.xiaodongandroid.competition.CompetitionCommentActivity;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.competition.dialog.CompetitionCommentReportDialog;
import com.privania.xiaodongandroid.fight.dialog.PingLunBackOrDeleteDialog;
import com.privania.xiaodongandroid.photo.BaseShowPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CYzFileVO;
import privania.vo.base.match.CXMacthCommentVO;
import privania.vo.base.match.CXMacthReplyVO;
import privania.vo.base.util.CXPhotoVO;

public class CompetitionDetailsPingLunAdapter extends BaseAdapter {

    /**
     * Host screen, used for inflating, image loading, date formatting, matchId, the isgetDate flag
     * and starting other screens.
     */
    private NewCompetitionDetailsActivity activity;
    private LayoutInflater lif;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<CXMacthCommentVO> comments;


    /**
     * Replaces the whole list and redraws; the click listeners read this field when tapped, so
     * they see whichever list is current then.
     */
    public void setComments(List<CXMacthCommentVO> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public CompetitionDetailsPingLunAdapter(NewCompetitionDetailsActivity activity, List<CXMacthCommentVO> comments) {
        this.activity = activity;
        this.comments = comments;
        lif = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception, so the adapter can be attached
        // before data arrives.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        // A new row builds its holder once and stores it as the tag; a recycled row reuses that
        // holder, so every field below must be reset on each bind or stale data from an earlier
        // comment would show.
        if(convertView==null){
            viewHold=new ViewHold();
            convertView=lif.inflate(R.layout.competition_pinglun_item,null);
            viewHold.huifuListView= (MyScrollViewListView) convertView.findViewById(R.id.competition_details_pinglun_item_huifu_list);
            viewHold.competition_comment_user_photo = (FullRoundEdgeImageView) convertView.findViewById(R.id.competition_comment_user_photo);
            viewHold.competition_comment_userName = (TextView) convertView.findViewById(R.id.competition_comment_userName);
            viewHold.pinglun_louceng = (TextView) convertView.findViewById(R.id.pinglun_louceng);
            viewHold.pinglun_item_time= (TextView) convertView.findViewById(R.id.pinglun_item_time);
            viewHold.competition_comment_tv = (TextView) convertView.findViewById(R.id.competition_comment_tv);
            viewHold.competition_comment_photo = (GridView) convertView.findViewById(R.id.competition_comment_photo);
            viewHold.competition_comment_more = (TextView) convertView.findViewById(R.id.competition_comment_more);
            viewHold.competition_details_pinglun_sex= (ImageView) convertView.findViewById(R.id.competition_details_pinglun_sex);
            viewHold.competition_comment_replay= (ImageView) convertView.findViewById(R.id.competition_comment_replay);
            viewHold.competition_comment_operation= (ImageView) convertView.findViewById(R.id.competition_comment_operation);
            convertView.setTag(viewHold);
        }else{
            viewHold= (ViewHold) convertView.getTag();
        }

        // The avatar URL is the file server prefix joined with the comment's face path.
        activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+comments.get(position).getFace(),viewHold.competition_comment_user_photo,activity.getCompetitionOptions());
		/* 举报 */
        viewHold.competition_comment_operation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the report dialog for this comment's id and author id, anchored at the
                // bottom of the window.
                CompetitionCommentReportDialog dialog = new CompetitionCommentReportDialog(activity,comments.get(position).getId(),comments.get(position).getUserId());
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        });
        viewHold.competition_comment_userName.setText(comments.get(position).getUserName());
        // Floor numbers are one-based: position 0 shows "第1楼", position 4 shows "第5楼".
        viewHold.pinglun_louceng.setText("第"+(position+1)+"楼");
        // The creation time is parsed as a long and shown as a date only, with no time of day.
        viewHold.pinglun_item_time.setText(activity.longChangeDateByFormt(Long.valueOf(comments.get(position).getCreatetime()), "yyyy-MM-dd"));
        viewHold.competition_comment_tv.setText(comments.get(position).getMessage());
        // A null or empty image list hides the grid; otherwise a fresh photo adapter is built each
        // bind, because the grid may belong to a recycled row.
        if(comments.get(position).getCommentImages()==null||comments.get(position).getCommentImages().size()==0){
            viewHold.competition_comment_photo.setVisibility(View.GONE);
        }else{
            viewHold.competition_comment_photo.setVisibility(View.VISIBLE);
            CommentPhotoAdapter cpadapter=new CommentPhotoAdapter(comments.get(position).getCommentImages());
            viewHold.competition_comment_photo.setAdapter(cpadapter);
        }
        // The reply preview adapter shows at most two replies; see huifuAdapter.getCount.
        huifuAdapter hfadapter=new huifuAdapter(comments.get(position).getReplys());
        viewHold.huifuListView.setAdapter(hfadapter);
        // The more label counts only replies beyond the two previewed: with 5 replies it reads
        // "更多3条回复", and with 2 or fewer it is hidden.
        if(comments.get(position).getReplys()==null||comments.get(position).getReplys().size()<=2){
            viewHold.competition_comment_more.setVisibility(View.GONE);
        }else{
            viewHold.competition_comment_more.setVisibility(View.VISIBLE);
            viewHold.competition_comment_more.setText("更多"+(comments.get(position).getReplys().size()-2)+"条回复");
        }
        // Gender "0" shows the woman icon; any other value shows the man icon.
        if(comments.get(position).getGender().equals("0")){
            viewHold.competition_details_pinglun_sex.setImageResource(R.drawable.competition_details_sex_weman);
        }else{
            viewHold.competition_details_pinglun_sex.setImageResource(R.drawable.competition_details_sex_man);
        }

        /** 回复*/
        viewHold.competition_comment_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sends the whole comment as a Serializable extra plus the match id, and sets the
                // activity's isgetDate flag before leaving it.
                Intent in=new Intent(activity,CompetitionCommentActivity.class);
                in.putExtra("data",(Serializable)comments.get(position));
                in.putExtra("matchId",activity.matchId);
                activity.isgetDate=true;
                activity.startActivity(in);
            }
        });

        /** 长按：自己的评论可删除，别人的评论可回复 */
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The third dialog argument is whether the comment's author is the current user,
                // which decides between the own-comment and other-comment options.
                CXMacthCommentVO comment = comments.get(position);
                new PingLunBackOrDeleteDialog(activity, R.style.MyDialogStyleBottom, comment.getUserId() == StaticConstant.USER_ID,
                        comment.getId(), NewCompetitionDetailsActivity.competition_details_comment_tv, activity.commit_et_layout, 4,
                        comment.getUserName(), 0).show();
                return true;
            }
        });

        /** 查看评论详情*/
        viewHold.huifuListView.setOnItemClickListener(new MyScrollViewListView.MyOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int replyPosition, Object object) {
                // Any tapped reply opens the same comment screen as the reply icon; the tapped
                // reply's position is not used.
                Intent in=new Intent(activity,CompetitionCommentActivity.class);
                in.putExtra("data",(Serializable)comments.get(position));
                in.putExtra("matchId",activity.matchId);
                activity.isgetDate=true;
                activity.startActivity(in);
            }
        });
        /** 查看图片*/
        viewHold.competition_comment_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id,
                                    long arg3) {
                // Copies every image path of this comment into new CYzFileVO objects and passes
                // the whole list to the viewer under "Show"; the tapped grid index is not passed.
                Intent in=new Intent(activity, BaseShowPhotoActivity.class);
                List<CYzFileVO> photoList=new ArrayList<CYzFileVO>();
                for(int i=0;i<comments.get(position).getCommentImages().size();i++){
                    CYzFileVO vo=new CYzFileVO();
                    vo.setPath(comments.get(position).getCommentImages().get(i).getPath());
                    photoList.add(vo);
                }
                in.putExtra("Show", (Serializable)photoList);
                activity.startActivity(in);
            }
        });

        /** 查看更多回复 */
        viewHold.competition_comment_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same launch as the reply icon, giving access to the replies hidden beyond the
                // two shown.
                Intent in=new Intent(activity,CompetitionCommentActivity.class);
                in.putExtra("data",(Serializable)comments.get(position));
                in.putExtra("matchId",activity.matchId);
                activity.isgetDate=true;
                activity.startActivity(in);
            }
        });
        return convertView;
    }

    /**
     * Feeds one comment's image list into the grid, loading each path from the file server into a
     * single ImageView per cell.
     */
    class CommentPhotoAdapter extends BaseAdapter{
        private List<CXPhotoVO> photos;

        public CommentPhotoAdapter(List<CXPhotoVO> photos){
            this.photos=photos;
        }
        @Override
        public int getCount() {
            // A null image list gives an empty grid.
            return photos==null?0:photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold;
            if(convertView==null){
                viewHold=new ViewHold();
                // Reuses the shared ViewHold class but fills only its image field.
                convertView=lif.inflate(R.layout.competition_comment_gv_item,null);
                viewHold.competition_comment_img = (ImageView) convertView.findViewById(R.id.competition_comment_img);
                convertView.setTag(viewHold);
            }else{
                viewHold= (ViewHold) convertView.getTag();
            }
            activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+photos.get(position).getPath(),viewHold.competition_comment_img,activity.getCompetitionOptions());
            return convertView;
        }
    }

    /**
     * Shows only the first two replies of a comment as coloured single-line texts.
     */
    class huifuAdapter extends BaseAdapter {
        private List<CXMacthReplyVO> replys;

        public huifuAdapter(List<CXMacthReplyVO> replys) {
            this.replys = replys;
        }

        @Override
        public int getCount() {
            // Caps the count at two: 0 or 1 replies show as is, 5 replies show 2.
            return replys == null ? 0 : ( replys.size()>2?2:(replys==null?0:replys.size()));
        }

        @Override
        public Object getItem(int position) {
            return replys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold;
            if (convertView == null) {
                viewHold = new ViewHold();
                convertView = lif.inflate(R.layout.competition_details_pinglun_huifu_item, null);
                viewHold.huifuText = (TextView) convertView.findViewById(R.id.competition_details_pinglun_item_huifu_tv);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            // Reply times are formatted to a date only, like the comment's own date.
            String time=activity.longChangeDateByFormt(replys.get(position).getCreatetime(), "yyyy-MM-dd");//时间
            String userName=replys.get(position).getUserName()+":"; //评论人姓名
            String t=null;
            // Without a target name the text is "user:message  date"; with one it is
            // "user:target:message  date".
            if(replys.get(position).getLastName()==null||replys.get(position).getLastName().equals("")){
                t=userName+replys.get(position).getMessage()+"  "+time;
            }else{
                t=userName+replys.get(position).getLastName()+":"+replys.get(position).getMessage()+"  "+time;
            }
            SpannableStringBuilder style=new SpannableStringBuilder(t);
            // The text always starts with userName, so fstart is 0; for a user name "Li" the name
            // span covers "Li:", characters 0 to 3.
            int fstart=t.indexOf(userName);
            int fend=fstart+userName.length();
            // The date is appended last. lastIndexOf returns its last occurrence in t.
            int timestart=t.lastIndexOf(time);
            int timeend=timestart+time.length();
            // Colours the author name blue-ish and the trailing date grey; the date span is
            // inclusive on both ends, unlike the name span.
            style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c007afe)),fstart,fend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.ca7a7a7)), timestart, timeend,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHold.huifuText.setText(style);
            return convertView;
        }
    }
    /**
     * One holder class serves all three adapters; each adapter fills only the fields for its own
     * row layout and leaves the rest null.
     */
    class ViewHold {
        //回复评论人头像
        private FullRoundEdgeImageView  competition_comment_user_photo;
        //回复评论人姓名
        private TextView competition_comment_userName;
        //性别
        private  ImageView competition_details_pinglun_sex;
        //楼层
        private TextView pinglun_louceng;
        //时间
        private TextView pinglun_item_time;
        //回复
        private ImageView competition_comment_replay;
        //回复评论图片
        private GridView competition_comment_photo;
        //回复评论文字
        private TextView competition_comment_tv;
        //举报按钮
        private ImageView competition_comment_operation;
        //更多回复
        private TextView competition_comment_more;



        //评论回复
        private MyScrollViewListView huifuListView;

        /**
         * Used only by CommentPhotoAdapter rows.
         */
        private ImageView competition_comment_img;
        /**
         * Used only by huifuAdapter rows.
         */
        private TextView huifuText;
    }
}
