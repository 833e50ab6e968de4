/*
 * Fills the task list of the sign screen: each SignTaskListItem becomes a row inflated from
 * item_sign_task, with a title, a coin amount and a button-like text. bind picks the coin text
 * from type, and picks the button's text and background from taskname and sfwc. A tap on that text
 * sends the row's position to the listener set through setOnTaskClickListener, which must be set
 * before any tap.
 */
package com.zenvono.motherapp.sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.task.SignTaskListItem;

import java.util.ArrayList;

public class SignTaskAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SignTaskListItem> items;

    public SignTaskAdapter(Context context, ArrayList<SignTaskListItem> items) {
        this.context = context;
        this.items = items;
    }

    public TaskViewHolder createTaskViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sign_task, parent,
                false);
        // specify an viewHolder
        return new TaskViewHolder(view);
    }

    public void bindTaskViewHolder(TaskViewHolder holder, int pos) {

        holder.bind(items.get(pos),pos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTaskViewHolder((TaskViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    // receives clicks on a task's button
    public interface OnTaskClickListener {
        void onTaskClick(int position);
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        TextView numberText;

        TextView goText;

        public TaskViewHolder(View v) {
            super(v);

            titleText = (TextView) v.findViewById(R.id.item_sign_task_title);

            numberText = (TextView) v.findViewById(R.id.item_sign_task_number);

            goText = (TextView) v.findViewById(R.id.item_sign_task_btn_go);
            // Only the action text is clickable, not the whole row, and the listener is called
            // without a null check.
            goText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTaskClick(getLayoutPosition());
                }
            });
        }

        void bind(SignTaskListItem listItem,int pos) {
           titleText.setText(listItem.taskname);
           // With type "1", jinbi 5 is shown as "+5"; with any other type and shangxian 20, it is
           // shown as "+5/上限20". type must not be null.
           if(listItem.type.equals("1")) {
               numberText.setText("+" + listItem.jinbi);
           }else {
               numberText.setText("+" + listItem.jinbi + "/上限"+listItem.shangxian);
           }

           // these two tasks show the coins already earned instead of a status
           if(listItem.taskname.equals("咨询评价") || listItem.taskname.equals("公开问题")){
               // A null yjhqjb is shown as 0 rather than as the text "null".
               if(listItem.yjhqjb != null){
                   goText.setText("    已获取"+ listItem.yjhqjb +"    ");
               }else {
                   goText.setText("    已获取"+ 0 +"    ");
               }

               // sfwc equal to "0", or missing, keeps the active pink background, and any other
               // value switches to the done background.
               if(listItem.sfwc != null) {
                   if (listItem.sfwc.equals("0") ) {
                       goText.setBackgroundResource(R.drawable.shape_pink_go);


                   }  else {
                       goText.setBackgroundResource(R.drawable.shape_pink_go_done);

                   }
               }else {
                   goText.setBackgroundResource(R.drawable.shape_pink_go);
               }



           }else { if(listItem.sfwc != null) {
               // The label and the background are set together, so the text and the color of a
               // recycled row always match its current item.
               if (listItem.sfwc.equals("0")) {
                   goText.setText("    去完成    ");

                   goText.setBackgroundResource(R.drawable.shape_pink_go);


               } else {
                   goText.setText("    已完成    ");

                   goText.setBackgroundResource(R.drawable.shape_pink_go_done);

               }

           }else {
               // A missing sfwc is treated the same as "0", so the task shows as not done yet.
               goText.setText("    去完成    ");

               goText.setBackgroundResource(R.drawable.shape_pink_go);
           }
           }
        }
    }




    /** Member variables **/
    private OnTaskClickListener listener;



    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }
}
