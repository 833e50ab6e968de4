/*
 * Shows JiFenListItem entries as rows with an image, a name and the whole-number part of the
 * price, and appends later pages through addItems. Rows are inflated from item_jifen and bound one
 * item at a time. A tap passes the row's layout position to the listener set by
 * setOnItemClickListener.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.jifen.JiFenListItem;

import java.util.ArrayList;

public class JiFenAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the same list object the caller passed in, so items appended by addItems are visible
     * through the caller's reference as well.
     */
    private ArrayList<JiFenListItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((JiFenViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public JiFenAdapter(Context context, ArrayList<JiFenListItem> items) {
        this.context = context;
        this.items = items;
    }

    public JiFenViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen, parent, false);
        return new JiFenViewHolder(view);
    }

    public void bindHolder(JiFenViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(ArrayList<JiFenListItem> items) {
        // notifyDataSetChanged rebinds every visible row, not just the newly added range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class JiFenViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        TextView numberView;

        public JiFenViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.item_jifen_img);
            nameView = (TextView) itemView.findViewById(R.id.item_jifen_name);
            numberView = (TextView) itemView.findViewById(R.id.item_jifen_number);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it must be set before the first tap.
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(JiFenListItem item, int position) {
            // Loading into the same ImageView replaces any earlier Glide request for it, so a
            // recycled row does not show the previous item's image.
            Glide.with(context).load(item.pimage).into(imageView);
            nameView.setText(item.pname);
            // show the price without its decimal part
            if (item.xprice.contains(".")) {
                // Example: "1200.50" has its dot at index 4, and substring(0, 4) shows "1200".
                // There is no rounding, so "99.99" shows "99", and a price that starts with "."
                // shows empty text.
                int num = item.xprice.indexOf(".");
                numberView.setText(item.xprice.substring(0, num));
            } else {
                numberView.setText(item.xprice);
            }


        }
    }

    /**
     * Replaces any earlier listener; the one set last receives every tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
