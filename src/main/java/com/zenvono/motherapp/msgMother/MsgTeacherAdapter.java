/*
 * Shows a list of AttentionListItem records in a RecyclerView, one item_msg_teacher row each, with
 * the avatar loaded through Glide and name, grade and keshi set as text. Clicks on a row, on
 * attentionAction and on attentionDone are passed to an ItemActionListener as the row's layout
 * position. setItemActionListener must be called before the user can click, since the click
 * handlers use the listener directly. addItems appends to the same list the constructor received
 * and then redraws every row.
 */
package com.zenvono.motherapp.msgMother;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.attention.AttentionListItem;

import java.util.ArrayList;

public class MsgTeacherAdapter extends RecyclerView.Adapter<MsgTeacherAdapter.TeacherViewHolder> {
    private Context context;
    /**
     * The constructor stores the caller's list reference without copying it, so addItems also
     * grows the caller's list, and any change the caller makes elsewhere needs its own notify
     * call.
     */
    private ArrayList<AttentionListItem> items;

    private ItemActionListener listener;

    public MsgTeacherAdapter(Context context, ArrayList<AttentionListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_teacher, parent, false);
        return new TeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView name;
        TextView grade;
        TextView department;
        TextView attentionDone;
        TextView attentionAction;

        public TeacherViewHolder(View view) {
            super(view);
            avatar = (RoundedImageView) view.findViewById(R.id.item_msg_img);
            name = (TextView) view.findViewById(R.id.item_msg_name);
            grade = (TextView) view.findViewById(R.id.item_msg_grade);
            department = (TextView) view.findViewById(R.id.item_msg_keshi);
            attentionDone = (TextView) view.findViewById(R.id.item_msg_have_attention);
            attentionAction = (TextView) view.findViewById(R.id.item_msg_go_attention);
            // getLayoutPosition is read when the click happens, not when the holder is created,
            // because a holder is reused for different rows; it gives the position currently on
            // screen, which can lag the adapter while an update is pending.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            attentionAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onGoAttentionClick(getLayoutPosition());
                }
            });
            attentionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAttentionClick(getLayoutPosition());
                }
            });
        }

        void bind(AttentionListItem item, int position) {
            //设置图片属性
            //默认头像
            RequestOptions requestOptions = new RequestOptions();
            // The same default avatar is shown while the image loads and if loading fails, so a
            // recycled row never keeps the previous row's picture on screen.
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.uimage)
                    .apply(requestOptions)
                    .into(avatar);

            name.setText(item.realname);
            // Four spaces on each side of the grade text widen its label.
            grade.setText("    " + item.zizhidengji + "    ");
            department.setText(item.keshi);
            // Each row shows attentionDone and hides attentionAction whatever the item holds;
            // setting both on every bind stops a recycled holder from keeping visibility left over
            // from another row.
            attentionDone.setVisibility(View.VISIBLE);
            attentionAction.setVisibility(View.GONE);
        }
    }

    public void addItems(ArrayList<AttentionListItem> list) {
        // notifyDataSetChanged refreshes every row, not only the appended range; an empty list
        // still causes a full refresh.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener l) {
        listener = l;
    }

    /**
     * Each method receives the clicked row's layout position, which indexes the adapter's list.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        void onGoAttentionClick(int position);

        void onAttentionClick(int position);
    }
}
