/*
 * RecyclerView adapter that inflates item_video rows for a list of VideoListItem and fills each
 * row's icon and counter texts from the item at that position. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItemView, which are public. Each holder
 * passes taps on its root layout to the ItemClickListener set through setOnItemClickListener. The
 * adapter holds the caller's list itself, so its item count follows any change the caller makes to
 * that list.
 */
package com.zenvono.motherapp.mine.teacher.video;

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
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.video.VideoListItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<VideoListItem> items;
    private ItemClickListener listener;

    /**
     * Receives the row's current layout position when its root layout is tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public VideoAdapter(Context context, ArrayList<VideoListItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must be set before any row is tapped, because the holder's click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder instances.
        bindItemView((VideoViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VideoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params but the view is not attached; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    public void bindItemView(VideoViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RelativeLayout rootLayout;
        ImageView imageView;
        LinearLayout playLayout;
        ImageView playImage;
        TextView seeView;
        TextView zanView;
        TextView starView;
        TextView shareView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_video_name);
            rootLayout = itemView.findViewById(R.id.item_video_rl);
            imageView = itemView.findViewById(R.id.item_video_img);
            playLayout = itemView.findViewById(R.id.item_video_play_linear);
            playImage = itemView.findViewById(R.id.item_video_play_img);
            seeView = itemView.findViewById(R.id.item_video_see);
            zanView = itemView.findViewById(R.id.item_video_zan);
            starView = itemView.findViewById(R.id.item_video_star);
            shareView = itemView.findViewById(R.id.item_video_zhuanfa);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, so the index gives the row's
                    // current place, not the position it was bound at.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(VideoListItem item, int position) {
            // Only the play icon and the four counters are set here; the name and main image views
            // keep what the layout gives them.
            Glide.with(context).load(item.ico).into(playImage);
            seeView.setText(item.look);
            zanView.setText(item.dz);
            starView.setText(item.sc);
            shareView.setText(item.fx);
        }
    }


}
