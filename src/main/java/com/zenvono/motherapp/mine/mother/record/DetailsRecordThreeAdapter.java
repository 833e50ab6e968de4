/*
 * Shows record images in the three-image item layout, loading each item's imgb with Glide, and
 * passes row clicks to a ThreeItemListener. The same single layout is inflated for every position,
 * and holders are bound by position. Each holder reads the adapter's listener field when clicked,
 * so setOnItemListener has to be called before the user taps an image.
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

public class DetailsRecordThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<RecordInfoImgListItem> items;
    private ThreeItemListener listener;

    /**
     * Keeps a reference to the caller's list rather than a copy. getItemCount and binding both
     * read that same list.
     */
    public DetailsRecordThreeAdapter(Context context, ArrayList<RecordInfoImgListItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through but not used by createItemHolder, because every item uses the
        // same layout.
        return createItemHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        // The second argument is the position RecyclerView supplies, and it is used as the index
        // into items.
        bindItemHolder((ThreeViewHolder) holder, viewType);
    }

    public ThreeViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_record_details_three, parent, false);
        ThreeViewHolder threeViewHolder = new ThreeViewHolder(convertView);
        return threeViewHolder;
    }

    public void bindItemHolder(ThreeViewHolder threeViewHolder, int viewType) {
        threeViewHolder.bind(items.get(viewType), viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ThreeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_record_details_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens. The reported value is the
                    // holder's current layout position.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(RecordInfoImgListItem item, int pos) {
            // pos is not used here. Glide cancels any earlier request into this ImageView, so a
            // recycled holder shows only the new item's image.
            Glide.with(context).load(item.imgb).into(image);
        }
    }

    public interface ThreeItemListener {
        void onItemClick(int pos);
    }

    public void setOnItemListener(ThreeItemListener listener) {
        this.listener = listener;
    }
}
