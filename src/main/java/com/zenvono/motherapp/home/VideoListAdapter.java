/*
 * Turns a list of article items into video rows, showing only the first six when there are more.
 * Each holder fills its views from the item at its position, loading the cover and author avatar
 * with Glide. A tap on the row layout goes to the listener registered through setClickListener,
 * along with the row's layout position.
 */
package com.zenvono.motherapp.home;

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
import com.zenvono.motherapp.module.home.ArticleListItem;

import java.util.ArrayList;

class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    private Context context;

    /**
     * The caller's list is stored as given and indexed directly by row position.
     */
    private ArrayList<ArticleListItem> items;

    /**
     * Must be set before any row is tapped, because each row's click handler calls it directly.
     */
    private OnVideoClickListener clickListener;

    VideoListAdapter(Context context, ArrayList<ArticleListItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_one, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(items, position);
    }

    // Shows at most six videos.
    @Override
    public int getItemCount() {
        // For example, 10 items give 6 rows and 4 items give 4 rows; rows past the sixth are never
        // bound, so bind only sees positions 0 to 5.
        if (items.size() > 6) {
            return 6;
        }
        return items.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        RelativeLayout itemLayout;
        RoundedImageView coverImage;
        LinearLayout playLayout;
        ImageView playIcon;
        RoundedImageView authorAvatar;
        TextView authorName;
        TextView timeText;
        TextView viewCountText;
        TextView likeCountText;


        public VideoViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.item_collect_name);
            itemLayout = itemView.findViewById(R.id.item_collect_rl);
            coverImage = itemView.findViewById(R.id.item_collect_img);
            playLayout = itemView.findViewById(R.id.item_collect_play_linear);
            playIcon = itemView.findViewById(R.id.item_collect_play_img);
            authorAvatar = itemView.findViewById(R.id.item_collect_man_img);
            authorName = itemView.findViewById(R.id.item_collect_man_name);
            timeText = itemView.findViewById(R.id.item_collect_time);
            viewCountText = itemView.findViewById(R.id.item_collect_see_times);
            likeCountText = itemView.findViewById(R.id.item_collect_zan_times);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is the row's current place in the list, which the
                    // listener uses as an index into the same item list.
                    clickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * Receives the whole list plus a position and reads every field from the item at that
         * index.
         */
        void bind(ArrayList<ArticleListItem> items, int position) {

            Glide.with(context).load(items.get(position).ico).into(coverImage);
            titleText.setText(items.get(position).title);

            // The avatar shows the bundled default image while loading and again if the load
            // fails; the cover above has no such fallback.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(items.get(position).uimage).apply(requestOptions).into(authorAvatar);

            authorName.setText(items.get(position).unickname);
            timeText.setText(items.get(position).pubtime);
            viewCountText.setText(items.get(position).look);
            likeCountText.setText(items.get(position).dz);
        }
    }

    public interface OnVideoClickListener {

        void onItemClick(int position);

    }

    public void setClickListener(OnVideoClickListener onVideoClickListener) {
        this.clickListener = onVideoClickListener;
    }
}
