/*
 * Shows record images in a one-image row layout, loading each item's imgb with Glide, and reports
 * row clicks to a listener. Holders are created from that single layout and bound by position.
 * Each holder reads the adapter's listener field when it is clicked, so setOnItemListener must be
 * called before any row is tapped.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.record.RecordInfoImgListItem;

import java.util.ArrayList;

public class DetailsRecordOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<RecordInfoImgListItem> items;
    private OneItemListener listener;

    /**
     * Keeps the caller's list without copying it, so later changes to that list show up only after
     * the adapter is notified.
     */
    public DetailsRecordOneAdapter(Context context, ArrayList<RecordInfoImgListItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, because every row uses the same layout.
        return createItemHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        // The second argument is the position RecyclerView passes to onBindViewHolder, and it is
        // used as the index into items.
        bindItemHolder((OneViewHolder) holder, viewType);
    }

    public OneViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_record_details_one, parent, false);
        OneViewHolder oneViewHolder = new OneViewHolder(convertView);
        return oneViewHolder;
    }

    public void bindItemHolder(OneViewHolder oneViewHolder, int viewType) {
        oneViewHolder.bind(items.get(viewType), viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public OneViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_record_details_img_one);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, not when the holder is built.
                    // getLayoutPosition gives the row's current position in the layout.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(RecordInfoImgListItem item, int pos) {
            // pos is not used. Glide clears an earlier request into the same ImageView, so a
            // reused holder shows only the latest item's image.
            Glide.with(context).load(item.imgb).into(image);
        }
    }

    public interface OneItemListener {
        void onItemClick(int pos);
    }

    public void setOnItemListener(OneItemListener listener) {
        this.listener = listener;
    }
}
