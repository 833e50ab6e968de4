/*
 * Lists QuesListItem entries in item_ques_two rows showing content and a month-day date, and
 * reports taps on each row's comment button to a QuesTwoClickListener by row position.
 * onCreateViewHolder inflates a row with the parent's context, and onBindViewHolder fetches the
 * item at that position for the holder to fill its two text views.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.ques.QuesListItem;

import java.util.ArrayList;

public class QuesTwoAdapter extends RecyclerView.Adapter {

    private ArrayList<QuesListItem> items = new ArrayList<>();
    private Context context;
    private QuesTwoClickListener listener;

    /**
     * Receives the holder's layout position at tap time; with no listener set, taps are ignored.
     */
    public interface QuesTwoClickListener {
        void onCommentClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so each holder is a QuesTwoViewHolder made by
        // createItemViewHolder.
        bindItemViewHolder((QuesTwoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class QuesTwoViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView dateText;
        Button commentButton;

        public QuesTwoViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_content);
            dateText = itemView.findViewById(R.id.item_date);
            commentButton = itemView.findViewById(R.id.item_btn_comment);
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when tapped, so it follows rows that have moved
                        // since binding.
                        listener.onCommentClick(getLayoutPosition());
                    }
                }
            });
        }

        void bindItem(QuesListItem item, int position) {
            contentText.setText(item.content);
            // Month and day are joined with a hyphen as given; for example, 11 and 2 show as 11-2.
            dateText.setText(item.month + "-" + item.day);
        }

    }

    public QuesTwoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ques_two, parent, false);
        QuesTwoViewHolder holder = new QuesTwoViewHolder(rootView);
        return holder;
    }

    public void bindItemViewHolder(QuesTwoViewHolder holder, int position) {
        // RecyclerView keeps position below getItemCount, so the lookup stays in range while items
        // changes only with adapter notification.
        QuesListItem item = items.get(position);
        holder.bindItem(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
