/*
 * Lists relation entries by name and reports taps on a row by position. Rows whose name is one of
 * three fixed values are hidden. Each holder finds its row container, name text and divider once.
 * bind then either hides the container and divider or shows them with the name. Taps go to the
 * listener installed by setOnItemClickListener, which is called without a null check, so it must
 * be set before the list can be tapped.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.baby.BabyOtherListItem;

import java.util.ArrayList;

public class BabyOtherAdapter extends RecyclerView.Adapter<BabyOtherAdapter.ItemViewHolder> {
    private Context context;
    private ArrayList<BabyOtherListItem> items;

    /**
     * Receives the layout position of a tapped row, which the activity uses to index its own copy
     * of the list.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BabyOtherAdapter(Context context, ArrayList<BabyOtherListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_baby_other, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinear;
        TextView nameView;
        View itemDivider;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemLinear = (LinearLayout) itemView.findViewById(R.id.item_linear);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            itemDivider = itemView.findViewById(R.id.item_view);

            // The listener sits on the inner container, not on itemView, so a hidden row cannot be
            // tapped.
            itemLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<BabyOtherListItem> items, int position) {
            // guanxiname must be non-null. Rows matching the three fixed names become GONE but
            // still count in getItemCount, so visible rows keep positions equal to their indexes
            // in items.
            if (items.get(position).guanxiname.equals("爸爸") || items.get(position).guanxiname.equals("妈妈") || items.get(position).guanxiname.equals("其他")) {
                itemLinear.setVisibility(View.GONE);
                itemDivider.setVisibility(View.GONE);
            } else {
                // Reset to VISIBLE because a recycled holder may have been hidden for an earlier
                // position.
                itemLinear.setVisibility(View.VISIBLE);
                itemDivider.setVisibility(View.VISIBLE);
                nameView.setText(items.get(position).guanxiname);
            }
        }
    }
}
