/*
 * Shows records for a date in a RecyclerView, one row per RecordByDateListItem. Each row shows the
 * item's riqi and time, its neirong text, and the first of its growup images when it has any. Rows
 * are inflated from item_record_date and bound from the list the adapter holds by reference. Taps
 * pass the row's layout position to the listener from setOnItemClickListener, which must be set
 * before the first tap.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.record.RecordByDateListItem;

import java.util.ArrayList;

public class RecordByDateAdapter extends RecyclerView.Adapter {

    public interface RecordByDateItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<RecordByDateListItem> items;

    private RecordByDateItemClickListener listener;

    public RecordByDateAdapter(Context context, ArrayList<RecordByDateListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecordByDateViewHolder)holder, position);
    }

    public RecordByDateViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_date, parent, false);
        return new RecordByDateViewHolder(view);
    }

    public void bindItem(RecordByDateViewHolder holder, int position){
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecordByDateViewHolder extends RecyclerView.ViewHolder{

        TextView dateView, contentView;
        ImageView imageView;
        public RecordByDateViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.item_record_date_time);
            contentView = (TextView) itemView.findViewById(R.id.item_record_date_content);
            imageView = (ImageView)itemView.findViewById(R.id.item_record_date_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bindData(RecordByDateListItem item, int position){
            dateView.setText(item.riqi + "  " + item.time);
            contentView.setText(item.neirong);
            // A list whose toString is "[]" counts as empty, as an empty ArrayList's does. Only
            // the first image's imgb is shown.
            if(item.growupimgList != null && !item.growupimgList.toString().equals("[]")) {
                Glide.with(context).load(item.growupimgList.get(0).imgb).into(imageView);
            } else {
                // Rows are recycled, so without this clear a record with no images would keep the
                // picture loaded for an earlier item.
                Glide.with(context).clear(imageView);
            }
        }

    }

    /**
     * The listener is read at tap time, so replacing it here also changes what happens for rows
     * that already exist.
     */
    public void setOnItemClickListener(RecordByDateItemClickListener listener){
        this.listener = listener;
    }
}
