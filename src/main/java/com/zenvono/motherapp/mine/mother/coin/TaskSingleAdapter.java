/*
 * Turns TaskSingleListItem entries into item_task_list rows, as the daily task adapter does, but
 * hides the tips view and uses one fixed button label. The constructor's list is held directly. A
 * button tap passes the row's layout position to the listener from setItemClickListener, which
 * must be set before any tap.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.task.TaskSingleListItem;

import java.util.ArrayList;

public class TaskSingleAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<TaskSingleListItem> items;
    private SingleItemClickListener itemClickListener;

    public TaskSingleAdapter(Context context, ArrayList<TaskSingleListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * viewType plays no part; every row shares one layout.
     */
    public SingleViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_list,parent,false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only creates SingleViewHolder.
        bindItem((SingleViewHolder) vh, position);
    }

    public void bindItem(SingleViewHolder vh, int position) {
        vh.bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView numberView;
        TextView tipsView;
        TextView goButton;

        public SingleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_task_list_title);
            numberView = itemView.findViewById(R.id.item_task_list_number);
            tipsView = itemView.findViewById(R.id.item_task_list_tips);
            goButton = itemView.findViewById(R.id.item_task_list_btn_go);
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it matches the row's current
                    // place in the layout.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * Only the background depends on state: an sfwc of "0" selects shape_pink_go and any other
         * non-null value, such as "1", selects shape_pink_go_done. Visibility, text and background
         * are set on every bind so that recycled holders do not keep older state.
         */
        void bind(TaskSingleListItem item,int position) {
            titleView.setText(item.taskname);
            tipsView.setVisibility(View.GONE);
            numberView.setText("+"+item.jinbi);
            goButton.setText("    去完成    ");
            // With a null sfwc the row shows the not-completed background.
            if (item.sfwc != null) {
                if(item.sfwc.equals("0")) {
                    goButton.setBackgroundResource(R.drawable.shape_pink_go);
                } else {
                    goButton.setBackgroundResource(R.drawable.shape_pink_go_done);
                }
            } else {
                goButton.setBackgroundResource(R.drawable.shape_pink_go);
            }
        }
    }

    /**
     * Receives the layout position of the tapped row.
     */
    public interface SingleItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(SingleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
