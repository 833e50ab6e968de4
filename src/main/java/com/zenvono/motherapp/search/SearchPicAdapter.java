/*
 * Shows search results in a RecyclerView, laying out each row either as a picture article or as a
 * video according to the item's type. onCreateViewHolder inflates item_search_pic for every
 * position, and onBindViewHolder fills it through PicViewHolder.bind, which toggles between the
 * two sets of views and loads images with Glide. The adapter keeps the list it was given rather
 * than a copy, so addItems appends to that same list. Row taps report the layout position to the
 * listener set with setOnItemClickListener, which has to be set before a row can be tapped.
 */
package com.zenvono.motherapp.search;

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
import com.zenvono.motherapp.module.search.SearchPicListItem;

import java.util.ArrayList;

public class SearchPicAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener listener;
    /**
     * Backing list shared with the caller; getItemCount and bind read it directly.
     */
    private ArrayList<SearchPicListItem> items;

    public SearchPicAdapter(Context context, ArrayList<SearchPicListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row gets the same holder class, whatever viewType is.
        return createPicViewHolder(viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a PicViewHolder.
        bindPicViewHolder((PicViewHolder) holder ,i);
    }

    public PicViewHolder createPicViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against viewGroup with attachToRoot false gives the row the RecyclerView's
        // layout params, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_pic, viewGroup, false);
        return new PicViewHolder(view);
    }

    public void bindPicViewHolder(PicViewHolder holder, final int i) {
        holder.bind(items.get(i),i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds the new items to the end of the shared list, then redraws the whole list rather than
     * only the inserted range.
     */
    public void addItems(ArrayList<SearchPicListItem> items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row; the picture views and the video views live in the same layout,
     * and bind shows only one set.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout allLayout;
        TextView titleText;
        ImageView picImage;
        RoundedImageView authorImage;
        TextView authorName;
        TextView timeText;
        TextView readCountText;
        TextView likeCountText;
        TextView videoTitleText;
        RelativeLayout videoLayout;
        ImageView videoImage;
        LinearLayout videoPlayLayout;
        ImageView videoPlayImage;

        public PicViewHolder(View itemView) {
            super(itemView);

            allLayout = itemView.findViewById(R.id.item_search_pic_all);
            titleText = itemView.findViewById(R.id.item_search_pic_title);
            picImage = itemView.findViewById(R.id.item_search_pic_img);
            authorImage = itemView.findViewById(R.id.item_search_man_img);
            authorName = itemView.findViewById(R.id.item_search_man_name);
            timeText = itemView.findViewById(R.id.item_search_time);
            readCountText = itemView.findViewById(R.id.item_search_times);
            likeCountText = itemView.findViewById(R.id.item_search_zan_times);

            videoTitleText = itemView.findViewById(R.id.item_search_video_title);
            videoLayout = itemView.findViewById(R.id.item_search_video_all);
            videoImage = itemView.findViewById(R.id.item_search_video_img);
            videoPlayLayout = itemView.findViewById(R.id.item_search_video_play_linear);
            videoPlayImage = itemView.findViewById(R.id.item_search_video_play_img);

            // Reads getLayoutPosition at click time, so the reported index follows the row's
            // current place, not the position it had when it was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(SearchPicListItem item,int position) {
            RequestOptions options;

            // Any type other than "0" takes the video branch.
            if (item.type.equals("0")) {//0单图 1视频
                // Both branches set the visibility of every toggled view, because a recycled
                // holder may still be showing the other layout from its previous item.
                allLayout.setVisibility(View.VISIBLE);

                videoTitleText.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);

                Glide.with(context).load(item.ico).into(picImage);

                titleText.setText(item.title);
            } else {
                allLayout.setVisibility(View.GONE);
                videoTitleText.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.VISIBLE);

                Glide.with(context).load(item.ico).into(videoImage);

                videoTitleText.setText(item.title);
            }

            // Placeholder and error share one drawable, so the author avatar shows it both while
            // loading and when uimage fails to load.
            options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);

            Glide.with(context).load(item.uimage).apply(options).into(authorImage);

            // The author and stats lines are filled the same way for both layouts.
            authorName.setText(item.unickname);
            timeText.setText(item.pubtime);
            readCountText.setText(item.look);
            likeCountText.setText(item.dz);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
