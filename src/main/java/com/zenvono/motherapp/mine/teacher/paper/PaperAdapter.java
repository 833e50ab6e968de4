/*
 * Renders PaperListItem rows from the item_paper layout. It loads each icon with Glide, fills four
 * text fields from look, dz, sc and fx, and reports a tap on a row to an OnItemClickListener.
 * RecyclerView's create and bind calls delegate to createItemViewHolder and bindItemViewHolder.
 * The item list is held by reference, so getItemCount follows whatever the caller puts in it.
 */
package com.zenvono.motherapp.mine.teacher.paper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.paper.PaperListItem;

import java.util.ArrayList;

public class PaperAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PaperListItem> items;
    /** 监听器 */
    private OnItemClickListener itemClickListener;

    public PaperAdapter(Context context, ArrayList<PaperListItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must be set before a row is tapped, because the row click handler calls this listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 监听器接口
     */
    public interface OnItemClickListener {
         void onItemClick(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView imageView;
        TextView seeView;
        TextView likeView;
        TextView starView;
        TextView shareView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_paper_name);
            imageView = itemView.findViewById(R.id.item_paper_img);
            seeView = itemView.findViewById(R.id.item_paper_see);
            likeView = itemView.findViewById(R.id.item_paper_zan);
            starView = itemView.findViewById(R.id.item_paper_star);
            shareView = itemView.findViewById(R.id.item_paper_zhuanfa);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition reports where the row sits at click time, not the position
                    // it was bound with.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * The icon loads asynchronously, while the text fields are set directly from the item's
         * strings.
         */
        void bind(PaperListItem item, int position) {
            Glide.with(context)
                    .load(item.ico)
                    .into(imageView);
            seeView.setText(item.look);
            likeView.setText(item.dz);
            starView.setText(item.sc);
            shareView.setText(item.fx);
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to the parent.
        View itemZoneView = LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemZoneView);
        return itemViewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Reads the row from the shared list, so position must be below items.size().
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
