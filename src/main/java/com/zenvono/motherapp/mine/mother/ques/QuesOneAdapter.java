/*
 * Lists QuesListItem entries in item_ques_one rows, each showing content, a month-day date, a time
 * and a flag image. Taps on each row's cancel and answer buttons go to a QuesOneClickListener by
 * row position. onCreateViewHolder inflates a row and records the parent's context for Glide, and
 * onBindViewHolder fetches the item at the position for the holder to fill in. While items is
 * empty, getItemCount is zero and no rows are made.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.ques.QuesListItem;

import java.util.ArrayList;

public class QuesOneAdapter extends RecyclerView.Adapter {

    private ArrayList<QuesListItem> items = new ArrayList<>();
    private Context context;
    private QuesOneClickListener listener;

    /**
     * Callbacks receive the holder's layout position at tap time; when no listener is set, taps do
     * nothing.
     */
    public interface QuesOneClickListener {
        void onCancelClick(int position);

        void onAnswerClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder comes from createItemViewHolder and the cast
        // holds.
        bindItemViewHolder((QuesOneViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class QuesOneViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView dateText;
        ImageButton flagImage;
        TextView flagTimeText;
        TextView cancelButton;
        Button answerButton;

        public QuesOneViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_content);
            dateText = itemView.findViewById(R.id.item_date);
            flagImage = itemView.findViewById(R.id.item_flag_img);
            flagTimeText = itemView.findViewById(R.id.item_flag_time);
            cancelButton = itemView.findViewById(R.id.item_btn_cancel);
            answerButton = itemView.findViewById(R.id.item_btn_answer);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is read at click time rather than captured at bind
                        // time, so it stays correct after rows shift; it can be
                        // RecyclerView.NO_POSITION for a row being removed.
                        listener.onCancelClick(getLayoutPosition());
                    }
                }
            });
            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnswerClick(getLayoutPosition());
                    }
                }
            });
        }

        void bindItem(QuesListItem item, int position) {
            Glide.with(context).load(R.drawable.chaoshiimg).into(flagImage);
            Glide.with(context).load(R.drawable.chaoshi).into(flagImage);
            contentText.setText(item.content);
            // The parts are joined as given with a hyphen; for example, month 3 and day 7 show as
            // 3-7.
            dateText.setText(item.month + "-" + item.day);
            flagTimeText.setText(item.time);
        }

    }

    public QuesOneViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stored here because bindItem's Glide calls need it; RecyclerView creates a holder before
        // binding it, so the context is set by then.
        context = parent.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_ques_one, parent, false);
        QuesOneViewHolder holder = new QuesOneViewHolder(rootView);
        return holder;
    }

    public void bindItemViewHolder(QuesOneViewHolder holder, int position) {
        // RecyclerView keeps position below getItemCount, so get stays in range as long as items
        // is not changed without notifying the adapter.
        QuesListItem item = items.get(position);
        holder.bindItem(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
