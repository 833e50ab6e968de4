/*
 * Shows up to six picture cards from a list of article items, each with a cover, title, author
 * avatar and name, time, view count and like count. RecyclerView's create and bind calls pass
 * through inflateHolder and bindHolder, and each holder fills its views from the item at its
 * position. A card tap sends its layout position to the listener from setItemClickListener, which
 * must be set before any card is tapped.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.home.ArticleListItem;

import java.util.ArrayList;

class CollectPicAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ArticleListItem> items;
    private CollectPicClickListener itemClickListener;

    CollectPicAdapter(Context context, ArrayList<ArticleListItem> items) {
        this.context = context;
        this.items = items;
    }

    public CollectPicViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_two, parent, false);
        return new CollectPicViewHolder(view);
    }

    public void bindHolder(CollectPicViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: a list of 10 items shows 6 cards, a list of 4 shows 4, and an
        // empty list shows none; items past the cap are never bound.
        if (items.size() > 6) return 6;
        else return items.size();
    }

    public void setItemClickListener(CollectPicClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only creates CollectPicViewHolder.
        bindHolder((CollectPicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    class CollectPicViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RoundedImageView coverImage;
        RoundedImageView authorAvatar;
        TextView authorName;
        TextView timeView;
        TextView viewCountView;
        TextView likeCountView;

        public CollectPicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_collect_two_name);
            coverImage = itemView.findViewById(R.id.item_collect_two_img);
            authorAvatar = itemView.findViewById(R.id.item_collect_two_man_img);
            authorName = itemView.findViewById(R.id.item_collect_two_man_name);
            timeView = itemView.findViewById(R.id.item_collect_two_time);
            viewCountView = itemView.findViewById(R.id.item_collect_two_see_times);
            likeCountView = itemView.findViewById(R.id.item_collect_two_zan_times);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the card's current layout position, which for a laid-out card lies
                    // from 0 to 5 because of the cap.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<ArticleListItem> data, int position) {
            // The cover is loaded without request options, so it has no placeholder or error
            // image, unlike the avatar below.
            Glide.with(context)
                    .load(data.get(position).ico)
                    .into(coverImage);
            titleView.setText(data.get(position).title);
            // The avatar falls back to the default drawable while loading and when the load fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(data.get(position).uimage)
                    .apply(requestOptions)
                    .into(authorAvatar);
            // The remaining fields go straight into their text views with no formatting.
            authorName.setText(data.get(position).unickname);
            timeView.setText(data.get(position).pubtime);
            viewCountView.setText(data.get(position).look);
            likeCountView.setText(data.get(position).dz);
        }
    }

    public interface CollectPicClickListener {
        void onItemClick(int position);
    }
}
