/*
 * Fills a RecyclerView with one image row per RecordInfoImgListItem. Each row inflates
 * item_record_details_two, and Glide loads the item's imgb into it. The adapter holds the list
 * reference it was given, so later changes to that list show up on the next bind. Taps pass the
 * row's current layout position to the single listener set through setOnItemClickListener.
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

public class DetailsRecordTwoAdapter extends RecyclerView.Adapter {

    /**
     * Receives the layout position of a tapped image row, which indexes the list given to the
     * constructor.
     */
    public interface DetailsRecordTwoItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<RecordInfoImgListItem> items;

    private DetailsRecordTwoItemClickListener listener;

    public DetailsRecordTwoAdapter(Context context, ArrayList<RecordInfoImgListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DetailsRecordTwoImageViewHolder)holder, position);
    }

    /**
     * attachToRoot is false so that RecyclerView attaches the row itself; viewType is not read
     * because every row uses the same layout.
     */
    public DetailsRecordTwoImageViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_details_two, parent, false);
        return new DetailsRecordTwoImageViewHolder(view);
    }

    public void bindItem(DetailsRecordTwoImageViewHolder holder, int position){
        holder.loadImage(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DetailsRecordTwoImageViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        public DetailsRecordTwoImageViewHolder(View itemView) {
            super(itemView);

            image  = (ImageView)itemView.findViewById(R.id.item_record_details_img_two);
            itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set after rows exist, but it
                    // must be set before the first tap because nothing checks it for null.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void loadImage(RecordInfoImgListItem item, int position){
            // A recycled row gets a new request for the same ImageView, which replaces the load of
            // the item it showed before.
            Glide.with(context).load(item.imgb).into(image);
        }
    }

    public void setOnItemClickListener(DetailsRecordTwoItemClickListener listener){
        this.listener = listener;
    }
}
