/*
 * Shows article rows with a title and a content text, inflated from item_home_jiang.
 * RecyclerView's create and bind calls pass through inflateHolder and bindHolder, and the holder
 * reads the title and contents of the item at its position. A row tap sends its layout position to
 * the listener set through setItemClickListener, which must be set before any tap.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.home.ArticleListItem;

import java.util.ArrayList;

class ArticleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as passed; its size is the row count and bind reads from it by position.
     */
    private ArrayList<ArticleListItem> items;
    private ArticleClickListener itemClickListener;

    ArticleAdapter(Context context, ArrayList<ArticleListItem> items) {
        this.context = context;
        this.items = items;
    }

    public ArticleViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_jiang, parent, false);
        return new ArticleViewHolder(view);
    }

    public void bindHolder(ArticleViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ArticleClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only creates ArticleViewHolder.
        bindHolder((ArticleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_home_jiang_text_title);
            contentView = itemView.findViewById(R.id.item_home_jiang_text_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's current layout position, which the listener uses as an
                    // index into its list.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<ArticleListItem> data, int position) {
            titleView.setText(data.get(position).title);
            contentView.setText(data.get(position).contents);
        }
    }

    public interface ArticleClickListener {
        void onItemClick(int position);
    }
}
