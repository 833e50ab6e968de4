/*
 * Shows RecommendListItem entries as item_paper_details rows, each with cover image, avatar,
 * title, nickname and publish time, and reports row taps by position. The adapter keeps the list
 * it was given and reads from it on every bind. Each holder finds its views once and reuses them
 * as rows are recycled. setItemClickListener must be called before any tap, because the tap
 * handler calls the listener without a null check.
 */
package com.zenvono.motherapp.details;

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
import com.zenvono.motherapp.module.details.RecommendListItem;

import java.util.ArrayList;

class PaperDetailsAdapter extends RecyclerView.Adapter<PaperDetailsAdapter.PaperViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, so changes to it need the matching notify calls to keep
     * the rows in step.
     */
    private ArrayList<RecommendListItem> items;
    private PaperItemClickListener itemClickListener;

    PaperDetailsAdapter(Context context, ArrayList<RecommendListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching lets the XML layout params resolve while RecyclerView
        // handles the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_details, parent, false);
        return new PaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaperViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PaperViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarView;
        RoundedImageView imageView;
        TextView titleView;
        TextView nameView;
        TextView timeView;


        public PaperViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_paper_details_title);
            avatarView = (RoundedImageView) itemView.findViewById(R.id.item_paper_details_img);
            nameView = (TextView) itemView.findViewById(R.id.item_paper_details_name);
            timeView = (TextView) itemView.findViewById(R.id.item_paper_details_time);
            imageView = (RoundedImageView) itemView.findViewById(R.id.item_paper_details_paper_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's place in the current layout, so the
                    // listener receives an index meant for the items list.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(ArrayList<RecommendListItem> items, int position) {
            // The cover is loaded with no placeholder or error drawable, unlike the avatar below.
            Glide.with(context).load(items.get(position).ico).into(imageView);

            RequestOptions options = new RequestOptions();
            // The same default drawable is shown while uimage loads and if the load fails.
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(items.get(position).uimage)
                    .apply(options)
                    .into(avatarView);

            titleView.setText(items.get(position).title);
            nameView.setText(items.get(position).unickname);
            timeView.setText(items.get(position).pubtime);

        }
    }

    public void setItemClickListener(PaperItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface PaperItemClickListener {
        void onItemClick(int position);
    }
}
