/*
 * Shows a list of MoreListItem records as rows inflated from item_pic_two, each with two
 * Glide-loaded images and five text fields. RecyclerView's onCreateViewHolder and onBindViewHolder
 * hand off to createItemViewHolder and bindItemViewHolder. A tap on a row reports that row's
 * position to the listener given to setOnItemClickListener. addItems appends to the list the
 * adapter was built with and then redraws every row.
 */
package com.zenvono.motherapp.classList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.list.MoreListItem;

import java.util.ArrayList;

public class PaperMoreAdapter extends RecyclerView.Adapter<PaperMoreAdapter.ItemViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so rows appended by addItems also appear
     * in the caller's list.
     */
    private ArrayList<MoreListItem> items;
    private Context context;
    private OnItemClickListener listener;

    public PaperMoreAdapter(Context context, ArrayList<MoreListItem> items) {
        this.context = context;
        this.items = items;
    }

    public PaperMoreAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the row's XML layout params apply, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        View itemLayoutView = LayoutInflater.from(context)
                .inflate(R.layout.item_pic_two, parent, false);
        ItemViewHolder vh = new ItemViewHolder(itemLayoutView);
        return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the ViewHolder to reflect the item at the given position.
     */
    public void bindItemViewHolder(PaperMoreAdapter.ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(ArrayList<MoreListItem> items) {
        // Appends in place and then calls notifyDataSetChanged, which rebinds every visible row,
        // not just the appended range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * Custom ViewHolder for our RecyclerView. It contains references to all the Views we have.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView cover;
        RoundedImageView avatar;
        TextView author;
        TextView time;
        TextView views;
        TextView likes;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_collect_two_name);
            cover = itemView.findViewById(R.id.item_collect_two_img);
            avatar = itemView.findViewById(R.id.item_collect_two_man_img);
            author = itemView.findViewById(R.id.item_collect_two_man_name);
            time = itemView.findViewById(R.id.item_collect_two_time);
            views = itemView.findViewById(R.id.item_collect_two_see_times);
            likes = itemView.findViewById(R.id.item_collect_two_zan_times);

            // The click handler is set once per holder and calls the listener directly, so
            // setOnItemClickListener must be called before any row can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //利用接口定义的方法传递数据
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * The position argument is not read, and Glide loads the images asynchronously into the
         * views, tied to the adapter's context.
         */
        void bind(MoreListItem item, int position) {

            Glide.with(context).load(item.ico).into(cover);
            Glide.with(context).load(item.uimage).into(avatar);
            this.title.setText(item.title);
            this.author.setText(item.unickname);
            this.time.setText(item.pubtime);
            this.views.setText(item.look);
            this.likes.setText(item.dz);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
