/*
 * Renders RecommendListItem entries as item_video_details rows, showing a thumbnail, avatar,
 * title, nickname and publish time, and passes the position of a tapped row to a listener. The
 * list is held as given and read by index on each bind, and each holder looks up its views once
 * and reuses them through recycling. The listener must be set through setItemClickListener before
 * rows can be tapped, since clicks call it unchecked.
 */
package com.zenvono.motherapp.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.details.RecommendListItem;

import java.util.ArrayList;

class VideoDetailsAdapter extends RecyclerView.Adapter<VideoDetailsAdapter.VideoViewHolder> {
    private Context context;
    /**
     * This is the caller's own list, so additions or removals must be followed by notify calls or
     * getItemCount and bind may disagree with the rows on screen.
     */
    private ArrayList<RecommendListItem> items;
    private VideoItemClickListener itemClickListener;

    VideoDetailsAdapter(Context context, ArrayList<RecommendListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row its XML layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_details, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarView;
        TextView nameView;
        ImageView imageView;
        TextView titleView;
        TextView timeView;
        ImageView playImg;
        RelativeLayout container;


        /**
         * Every view is looked up once here, so bind does no searching. Changing a cast type here
         * must match the widget class in item_video_details.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_video_details_title);
            container = (RelativeLayout) itemView.findViewById(R.id.item_video_details_rl);
            playImg = (ImageView) itemView.findViewById(R.id.item_video_details_play_img);
            avatarView = (RoundedImageView) itemView.findViewById(R.id.item_video_man_img);
            nameView = (TextView) itemView.findViewById(R.id.item_video_man_name);
            timeView = (TextView) itemView.findViewById(R.id.item_video_man_time);
            imageView = (ImageView) itemView.findViewById(R.id.item_video_details_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position in the current layout, which indexes the same list that
                    // bind reads from.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(ArrayList<RecommendListItem> items, int position) {
            // The thumbnail goes into a plain ImageView with no placeholder or error drawable;
            // only the avatar gets those.
            Glide.with(context).load(items.get(position).ico).into(imageView);

            RequestOptions options = new RequestOptions();
            // The default avatar drawable covers both the loading time and a failed uimage load.
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(items.get(position).uimage)
                    .apply(options)
                    .into(avatarView);

            titleView.setText(items.get(position).title);
            nameView.setText(items.get(position).unickname);
            timeView.setText(items.get(position).pubtime);
        }
    }

    public void setItemClickListener(VideoItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface VideoItemClickListener {
        void onItemClick(int position);
    }
}
