/*
 * Shows a list of help entries in a RecyclerView and reports row taps by position to one listener.
 * onCreateViewHolder inflates item_help into a HelpViewHolder. onBindViewHolder copies an entry's
 * title and content into that holder and leaves the row collapsed. addItems appends to the backing
 * list and redraws every row.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.help.HelpListItem;

import java.util.ArrayList;

public class HelpAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list passed to the constructor is kept as is, not copied, so addItems() appends to the
     * caller's list too.
     */
    private ArrayList<HelpListItem> items;
    private HelpAdapter.OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HelpViewHolder instances.
        HelpViewHolder viewHolder = (HelpViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HelpAdapter(Context context, ArrayList<HelpListItem> items) {
        this.context = context;
        this.items = items;
    }

    public HelpViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        return new HelpViewHolder(view);
    }

    public void bindViewHolder(HelpViewHolder holder, int position) {
        HelpListItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(ArrayList<HelpListItem> items) {
        this.items.addAll(items);
        // notifyDataSetChanged rebinds every row, and bind() then returns each row to the
        // collapsed state.
        notifyDataSetChanged();
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View titleLayout;
        TextView contentView;
        ImageView imgView;
        ImageView imgDownView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.help_title);
            titleLayout = itemView.findViewById(R.id.help_title_view);
            contentView = (TextView) itemView.findViewById(R.id.help_content);
            imgView = (ImageView) itemView.findViewById(R.id.help_img);
            imgDownView = (ImageView) itemView.findViewById(R.id.help_img_down);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row's current place. A listener must be set before the first tap, because it
                    // is called without a null check.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(HelpListItem item, int position) {
            titleView.setText(item.title);
            contentView.setText(item.content);
            // Every bind starts the row collapsed: content hidden, imgView shown, imgDownView
            // hidden. A recycled row therefore does not keep the state of the entry it showed
            // before.
            contentView.setVisibility(View.GONE);
            imgView.setVisibility(View.VISIBLE);
            imgDownView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(HelpAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
