/*
 * Binds a list of question items into rows that each show two avatars and two texts, one pair for
 * the question and one for the answer. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to inflateHolder and bindHolder, and bindHolder lets the holder fill its own
 * views from the shared list. A tap on a row passes that row's layout position to the listener
 * given through setItemClickListener, so that listener has to be set before any row can be tapped.
 */
package com.zenvono.motherapp.home;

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
import com.zenvono.motherapp.module.home.QuesHomeListItem;

import java.util.ArrayList;

class AnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as passed, not copied; the row count and each bind both read this list, so the caller's
     * list decides what is shown.
     */
    private ArrayList<QuesHomeListItem> items;
    private AnswerClickListener itemClickListener;

    AnswerAdapter(Context context, ArrayList<QuesHomeListItem> items) {
        this.context = context;
        this.items = items;
    }

    public AnswerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is still passed so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ans, parent, false);
        return new AnswerViewHolder(view);
    }

    public void bindHolder(AnswerViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(AnswerClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AnswerViewHolder; the adapter has
        // a single view type.
        bindHolder((AnswerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView firstAvatar;
        TextView firstText;
        RoundedImageView secondAvatar;
        TextView secondText;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            firstAvatar = itemView.findViewById(R.id.item_home_ans_img_one);
            firstText = itemView.findViewById(R.id.item_home_ans_text_one);
            secondAvatar = itemView.findViewById(R.id.item_home_ans_img_two);
            secondText = itemView.findViewById(R.id.item_home_ans_text_two);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position as currently laid out, which the
                    // listener then uses as an index into its own list.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<QuesHomeListItem> data, int position) {
            firstText.setText(data.get(position).question);
            secondText.setText(data.get(position).answer);
            // One options object serves both image loads, so each avatar shows the same default
            // drawable while loading and if loading fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(data.get(position).twztx)
                    .apply(requestOptions)
                    .into(firstAvatar);
            Glide.with(context)
                    .load(data.get(position).zjtx)
                    .apply(requestOptions)
                    .into(secondAvatar);
        }
    }

    public interface AnswerClickListener {
        void onItemClick(int position);
    }
}
