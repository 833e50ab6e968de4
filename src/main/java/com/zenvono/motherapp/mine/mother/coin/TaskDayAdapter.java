/*
 * Turns a list of TaskDayListItem into item_task_list rows, each showing a title, a reward count,
 * a daily-cap line and an action button. The list passed to the constructor is held directly, so
 * getItemCount and bind read whatever it contains at that moment. A tap on a row's button sends
 * that row's layout position to the listener set through setItemClickListener. That listener has
 * to be set before any button is tapped, because the click handler calls it directly.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.task.TaskDayListItem;

import java.util.ArrayList;

public class TaskDayAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<TaskDayListItem> items;
    private DayItemClickListener itemClickListener;

    public TaskDayAdapter(Context context, ArrayList<TaskDayListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType plays no part.
     */
    public DayViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_list,parent,false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only ever creates DayViewHolder.
        bindItem((DayViewHolder) vh, position);
    }

    public void bindItem(DayViewHolder vh, int position) {
        vh.bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView numberView;
        TextView tipsView;
        TextView goButton;

        public DayViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_task_list_title);
            numberView = itemView.findViewById(R.id.item_task_list_number);
            tipsView = itemView.findViewById(R.id.item_task_list_tips);
            goButton = itemView.findViewById(R.id.item_task_list_btn_go);
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported position is the
                    // row's current place in the layout.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * Rows whose taskname equals either of two fixed titles show yjhqjb on the button, or 0
         * when it is null. All other rows show one of two fixed labels picked by sfwc. In both
         * kinds of row, an sfwc of "0" or null selects shape_pink_go and any other value selects
         * shape_pink_go_done. For example, sfwc "1" on an ordinary task gives the second label and
         * the done background.
         */
        void bind(TaskDayListItem item,int position) {
            titleView.setText(item.taskname);
            tipsView.setText("每日封顶"+item.shangxian+"猪猪币");
            numberView.setText("+"+item.jinbi);
            // Each branch sets both the text and the background, because a recycled holder would
            // otherwise keep the previous row's state.
            if(item.taskname.equals("咨询评价") || item.taskname.equals("公开问题")) {
                if(item.yjhqjb != null){
                    goButton.setText("    已获取"+item.yjhqjb+"    ");
                }else{
                    goButton.setText("    已获取0    ");
                }
                if(item.sfwc != null){
                    if(item.sfwc.equals("0")) {
                        goButton.setBackgroundResource(R.drawable.shape_pink_go);
                    } else {
                        goButton.setBackgroundResource(R.drawable.shape_pink_go_done);
                    }
                }else{
                    goButton.setBackgroundResource(R.drawable.shape_pink_go);
                }
            } else {
                if(item.sfwc != null){
                    if(item.sfwc.equals("0")) {
                        goButton.setText("    去完成    ");
                        goButton.setBackgroundResource(R.drawable.shape_pink_go);
                    } else {
                        goButton.setText("    已完成    ");
                        goButton.setBackgroundResource(R.drawable.shape_pink_go_done);
                    }
                }else{
                    goButton.setText("    去完成    ");
                    goButton.setBackgroundResource(R.drawable.shape_pink_go);
                }
            }
        }
    }

    /**
     * Receives the layout position of the row whose button was tapped.
     */
    public interface DayItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(DayItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
