/*
 * Shows record rows in a RecyclerView from a list of RecordListItem. Each item's riqi string is
 * split into a month label and a day, and its weekstr, time and neirong are shown as text. The
 * adapter holds the list it was given, and addRecords appends to that same list and redraws every
 * row, which is how RecordActivity grows the list on pull-up. Taps pass the row's layout position
 * to the listener set through setOnItemClickListener.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.record.RecordListItem;

import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter{

    public interface RecordItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<RecordListItem> items;

    private RecordItemClickListener listener;

    public RecordAdapter(Context context, ArrayList<RecordListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecordViewHolder)holder, position);
    }

    public RecordViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        return new RecordViewHolder(view);
    }

    public void bindItem(RecordViewHolder holder, int position){
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the added range. list must not be null,
     * since addAll throws on null.
     */
    public void addRecords(ArrayList<RecordListItem> list){
        items.addAll(list);
        notifyDataSetChanged();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{

        TextView monthView, dayView, weekTimeView, contentView;
        public RecordViewHolder(View itemView) {
            super(itemView);

            monthView = (TextView)itemView.findViewById(R.id.item_record_month);
            dayView = (TextView)itemView.findViewById(R.id.item_record_day);
            weekTimeView = (TextView)itemView.findViewById(R.id.item_record_week_time);
            contentView = (TextView)itemView.findViewById(R.id.item_record_content);

            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Nothing checks the listener for null, so it must be set before the first
                    // tap.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bindData(RecordListItem item, int position){
            // riqi must be at least 10 characters in a yyyy-MM-dd shape, or substring throws. A
            // leading zero in the month is dropped: month 03 shows "3 /" and month 11 shows "11
            // /".
            if(item.riqi.substring(5,6).equals("0")) {
                monthView.setText(item.riqi.substring(6, 7) + " /");
            }else{
                monthView.setText(item.riqi.substring(5,7) + " /");
            }
            // The day comes from indices 8 and 9 and keeps its leading zero, so day 07 shows "07".
            dayView.setText(item.riqi.substring(8,10));
            weekTimeView.setText(item.weekstr + " " + item.time);
            contentView.setText(item.neirong);
        }
    }

    public void setOnItemClickListener(RecordItemClickListener listener){
        this.listener = listener;
    }
}
