/*
 * Shows a list of MoreListItem entries as video rows in a RecyclerView, all inflated from one
 * layout. onCreateViewHolder and onBindViewHolder delegate to createItemHolder and bindHolder. The
 * holder finds its subviews once, and bind fills them from one item by loading the cover and
 * author images with Glide and setting the text fields. A tap on a row's root layout reports the
 * row's current position to the listener. addItems appends a further page to the same list the
 * adapter was built with and redraws.
 */
package com.zenvono.motherapp.classList;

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
import com.zenvono.motherapp.module.list.MoreListItem;

import java.util.ArrayList;

public class VideoMoreAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The list passed to the constructor is held by reference and extended in place by addItems,
     * so a caller that kept that list sees the appended rows too.
     */
    private ArrayList<MoreListItem> items;
    /**
     * This field is read only when a row is clicked, so setItemClickListener has to run before the
     * user can tap a row.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public VideoMoreAdapter(Context context, ArrayList<MoreListItem> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Every row uses the same layout, so viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public VideoViewHolder createItemHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_one, parent, false);
        return new VideoViewHolder(view);
    }
    /**
     * position indexes items directly, which keeps the rows in the same order as the list,
     * including rows appended by addItems.
     */
    public void bindHolder(VideoViewHolder holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only VideoViewHolder instances.
        bindHolder((VideoViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    class VideoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        RoundedImageView coverImage;
        LinearLayout playLayout;
        ImageView playIcon;
        TextView titleView;
        RoundedImageView authorAvatar;
        TextView authorName;
        TextView pubTime;
        TextView viewCount;
        TextView likeCount;

        public VideoViewHolder(final View view) {
            super(view);

            // The subviews are looked up once per holder and reused each time a recycled holder is
            // bound to a different item.
            titleView = view.findViewById(R.id.item_collect_name);
            rootLayout =view.findViewById(R.id.item_collect_rl);
            coverImage =view.findViewById(R.id.item_collect_img);
            playLayout =view.findViewById(R.id.item_collect_play_linear);
            playIcon =view.findViewById(R.id.item_collect_play_img);
            authorAvatar =view.findViewById(R.id.item_collect_man_img);
            authorName =view.findViewById(R.id.item_collect_man_name);
            pubTime =view.findViewById(R.id.item_collect_time);
            viewCount =view.findViewById(R.id.item_collect_see_times);
            likeCount =view.findViewById(R.id.item_collect_zan_times);

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time, not captured at bind time, so a
                    // recycled holder reports the row it currently shows.
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(MoreListItem item, int position) {
            // The cover is loaded with no placeholder, while the author avatar below uses the same
            // drawable both as its placeholder and on load error.
            Glide.with(context).load(item.ico).into(coverImage);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.uimage).apply(options).into(authorAvatar);
            titleView.setText(item.title);
            authorName.setText(item.unickname);
            pubTime.setText(item.pubtime);
            viewCount.setText(item.look);
            likeCount.setText(item.dz);

        }
    }
    /**
     * The new page is added after the existing rows, and notifyDataSetChanged redraws them all. An
     * empty page changes nothing but still triggers the redraw.
     */
    public void addItems(ArrayList<MoreListItem> currentItems) {
        items.addAll(currentItems);
        notifyDataSetChanged();
    }

    /**
     * click listener
     */
    public void setItemClickListener(final OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }
}
