/*
 * Shows a flat list of tag titles, one padded text row each, and reports row taps by adapter
 * position to an OnRvClickListener. The item list is kept by reference, so changes the caller
 * makes to it appear once the adapter is notified.
 */
package com.zenvono.motherapp.ask;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.ans.AnsOneThreeListItem;

import java.util.ArrayList;

public class CategoryDetailsRvAdapter extends RecyclerView.Adapter<CategoryDetailsRvAdapter.RvViewHolder> {

    private Context context;
    private ArrayList<AnsOneThreeListItem> items;
    private OnRvClickListener clickListener;

    public CategoryDetailsRvAdapter(Context context, ArrayList<AnsOneThreeListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnRvClickListener(OnRvClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRvClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public RvViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_details_rv, viewGroup, false);
        return new RvViewHolder(view);
    }

    class RvViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public RvViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_category_details_rv_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read on each tap with no null check, so setOnRvClickListener
                    // must be called before rows can be tapped.
                    clickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bindTitle(ArrayList<AnsOneThreeListItem> list, int i) {

            // A null title leaves the row empty.
            if (list.get(i).title != null) {

                // Four spaces on each side, the same padding the flow tags get in
                // CategoryDetailAdapter.
                titleView.setText("    " + list.get(i).title + "    ");
            } else {
                // Clearing matters because holders are recycled; skipping it would leave the
                // previous row's title showing.
                titleView.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RvViewHolder rvViewHolder, int i) {
        rvViewHolder.bindTitle(items, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
