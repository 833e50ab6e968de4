/*
 * Shows articles and videos in one list, each row inflated from a single layout that holds both an
 * article section and a video section. bind shows one section or the other based on the item's
 * type, then fills in the author, publish time, view count and like count. It picks the like icon
 * from sfdz. A row tap goes to onItemClick, and a tap on the like icon or the like count goes to
 * onZanClick, both with the row position. addPapers appends a later page to the same list.
 */
package com.zenvono.motherapp.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.teacher.MtPaperListItem;

import java.util.ArrayList;

public class TeacherTwoAdapter extends RecyclerView.Adapter<TeacherTwoAdapter.PaperViewHolder> {

    private Context context;
    private ArrayList<MtPaperListItem> paperList;

    /**
     * Must be set before rows can be clicked, because every click handler calls it with no null
     * check.
     */
    private ItemActionListener itemListener;

    public interface ItemActionListener {
        void onItemClick(int position);
        void onZanClick(int position);
    }

    public TeacherTwoAdapter(Context context, ArrayList<MtPaperListItem> paperList){
        this.context = context;
        this.paperList = paperList;
    }

    @Override
    public TeacherTwoAdapter.PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_pic,parent,false);
        return new PaperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PaperViewHolder holder, int position) {
        holder.bind(paperList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return paperList.size();
    }

    /**
     * Appends to the list passed to the constructor rather than to a copy, so a caller that holds
     * that same list sees the new items at the same indexes. notifyDataSetChanged then rebinds all
     * rows.
     */
    public void addPapers(ArrayList<MtPaperListItem> papers) {
        paperList.addAll(papers);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    class PaperViewHolder extends RecyclerView.ViewHolder {

        LinearLayout paperLayout;
        TextView titleView;
        ImageView imageView;

        RoundedImageView authorImage;
        TextView authorName;
        TextView pubTime;
        TextView lookCount;

        TextView zanCount;
        ImageView zanImage;

        TextView videoTitle;
        RelativeLayout videoLayout;
        ImageView videoImage;
        LinearLayout videoPlayLayout;
        ImageView videoPlayImage;

        public PaperViewHolder(View itemView) {
            super(itemView);
            paperLayout = itemView.findViewById(R.id.item_search_pic_all);
            titleView = itemView.findViewById(R.id.item_search_pic_title);
            imageView = itemView.findViewById(R.id.item_search_pic_img);
            authorImage = itemView.findViewById(R.id.item_search_man_img);
            authorName = itemView.findViewById(R.id.item_search_man_name);
            pubTime = itemView.findViewById(R.id.item_search_time);
            lookCount = itemView.findViewById(R.id.item_search_times);
            zanCount = itemView.findViewById(R.id.item_search_zan_times);
            zanImage = itemView.findViewById(R.id.item_search_zan_img);

            videoTitle = itemView.findViewById(R.id.item_search_video_title);
            videoLayout = itemView.findViewById(R.id.item_search_video_all);
            videoImage = itemView.findViewById(R.id.item_search_video_img);
            videoPlayLayout = itemView.findViewById(R.id.item_search_video_play_linear);
            videoPlayImage = itemView.findViewById(R.id.item_search_video_play_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(getLayoutPosition());
                }
            });
            // The icon and the count both route to onZanClick, so a tap on either one toggles the
            // like.
            zanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onZanClick(getLayoutPosition());
                }
            });
            zanCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onZanClick(getLayoutPosition());
                }
            });
        }

        void bind(MtPaperListItem item,int position){
            // Only "0" gets the article section; any other type value gets the video section.
            if (item.type.equals("0")){
                // Each branch sets the visibility of all three sections, because a recycled holder
                // would otherwise keep the layout of the row it showed before.
                paperLayout.setVisibility(View.VISIBLE);
                videoTitle.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                Glide.with(context).load(item.ico).into(imageView);
                titleView.setText(item.title);
            }else {
                paperLayout.setVisibility(View.GONE);
                videoTitle.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.ico).into(videoImage);
                videoTitle.setText(item.title);
            }

            // The author and counter fields are shared by both sections, so they are filled in
            // whatever the type.
            Glide.with(context).load(item.uimage).into(authorImage);
            authorName.setText(item.unickname);
            pubTime.setText(item.pubtime);
            lookCount.setText(item.look);
            zanCount.setText(item.dz);

            // A null sfdz and "0" both show the dianzanshu icon, and any other value shows
            // dianzanshu2. The fragment's like handler reads sfdz the same way.
            if (item.sfdz != null) {
                if (item.sfdz.equals("0")) {
                    Glide.with(context).load(R.drawable.dianzanshu).into(zanImage);
                } else {
                    Glide.with(context).load(R.drawable.dianzanshu2).into(zanImage);
                }
            }else {
                Glide.with(context).load(R.drawable.dianzanshu).into(zanImage);
            }
        }
    }
}
