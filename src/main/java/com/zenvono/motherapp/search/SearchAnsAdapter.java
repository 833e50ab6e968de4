/*
 * Shows search answer items in a RecyclerView, one item_home_ans row per list entry, with question
 * and answer texts and two images loaded through Glide. The adapter keeps the list it was given
 * and appends to it in addItems. Row taps report the row's layout position to the listener set
 * through setOnItemClickListener.
 */
package com.zenvono.motherapp.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.search.SearchAnsListItem;

import java.util.ArrayList;

public class SearchAnsAdapter extends RecyclerView.Adapter<SearchAnsAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so addItems grows the same list object that was passed to the
     * constructor.
     */
    private ArrayList<SearchAnsListItem> items;
    private OnItemClickListener itemClickListener;

    public SearchAnsAdapter(Context context, ArrayList<SearchAnsListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView questionImage;
        TextView questionText;
        RoundedImageView answerImage;
        TextView answerText;

        public ViewHolder(View itemView) {
            super(itemView);
            questionImage = itemView.findViewById(R.id.item_home_ans_img_one);
            questionText = itemView.findViewById(R.id.item_home_ans_text_one);
            answerImage = itemView.findViewById(R.id.item_home_ans_img_two);
            answerText = itemView.findViewById(R.id.item_home_ans_text_two);
            // The listener field is read at tap time, so setOnItemClickListener needs to have been
            // called before any row is tapped; the position given is the layout position at that
            // moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<SearchAnsListItem> items, int position) {
            questionText.setText(items.get(position).question);
            answerText.setText(items.get(position).answer);
            // twztx and zjtx are handed to Glide as the sources for the question and answer
            // images.
            Glide.with(context).load(items.get(position).twztx).into(questionImage);
            Glide.with(context).load(items.get(position).zjtx).into(answerImage);
        }
    }


    /**
     * Appends to the held list and redraws all rows, so earlier rows stay and the new ones follow
     * them.
     */
    public void addItems(ArrayList<SearchAnsListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * 点击监听
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(int position);
    }
}
