/*
 * Adapter for the vertical list of collected items shown by VideoOneFragment. Each row is inflated
 * from item_video_one and filled from one CollectListItem: cover and author avatar are loaded with
 * Glide, and the title, author, time, views and likes go into text views. A tap on a row reports
 * its position to one listener, which the caller must set. addItems appends a later page to the
 * same backing list.
 */
package com.zenvono.motherapp.mine;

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
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.collect.CollectListItem;

import java.util.ArrayList;

public class VideoOneAdapter extends RecyclerView.Adapter<VideoOneAdapter.CollectViewHolder> {

    private Context context;
    /**
     * Holds the caller's list instance rather than a copy, so addItems also grows the list the
     * caller passed in.
     */
    private ArrayList<CollectListItem> items;
    private VideoOneAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RelativeLayout rootLayout;
        RoundedImageView coverImage;
        LinearLayout playLayout;
        ImageView playImage;
        RoundedImageView authorAvatar;
        TextView authorName;
        TextView timeText;
        TextView seeTimesText;
        TextView zanTimesText;

        public CollectViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.item_collect_name);
            rootLayout = view.findViewById(R.id.item_collect_rl);
            coverImage = view.findViewById(R.id.item_collect_img);
            playLayout = view.findViewById(R.id.item_collect_play_linear);
            playImage = view.findViewById(R.id.item_collect_play_img);
            authorAvatar = view.findViewById(R.id.item_collect_man_img);
            authorName = view.findViewById(R.id.item_collect_man_name);
            timeText = view.findViewById(R.id.item_collect_time);
            seeTimesText = view.findViewById(R.id.item_collect_see_times);
            zanTimesText = view.findViewById(R.id.item_collect_zan_times);
            // The listener is called without a null check, so setOnItemClickListener must run
            // before any row can be tapped. getLayoutPosition gives the row's position in the
            // current layout, which is what the caller uses to index its list.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * The position argument is not used. The cover has no placeholder, while the avatar falls
         * back to the default head drawable both while loading and when the load fails.
         */
        void bind(CollectListItem item, int position) {
            //服务器图片加载
            Glide.with(context).load(item.ico).into(coverImage);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.morentouxiang_2).error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(item.uimage)
                    .apply(options)
                    .into(authorAvatar);
            titleView.setText(item.title);
            authorName.setText(item.unickname);
            timeText.setText(item.pubtime);
            seeTimesText.setText(item.look);
            zanTimesText.setText(item.dz);
        }

    }

    public VideoOneAdapter(Context context, ArrayList<CollectListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public VideoOneAdapter.CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VideoOneAdapter.CollectViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public VideoOneAdapter.CollectViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params, while RecyclerView itself
        // adds the row view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_one, parent, false);
        return new VideoOneAdapter.CollectViewHolder(itemView);
    }

    public void bindItemHolder(final VideoOneAdapter.CollectViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends into the shared list and then notifies a full data change, so every visible row is
     * rebound rather than only the new range.
     */
    public void addItems(ArrayList<CollectListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
