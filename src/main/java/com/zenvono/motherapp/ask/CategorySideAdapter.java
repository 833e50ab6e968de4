/*
 * Draws a side column of top-level category titles and highlights rows according to a parallel
 * list of flags. The adapter keeps the selectionStates list it is given and only reads it, so
 * selection changes by editing that list outside the adapter and rebinding the rows; taps merely
 * report their position through OnSideClickListener.
 */
package com.zenvono.motherapp.ask;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.ans.AnsOneListItem;

import java.util.ArrayList;
import java.util.List;

public class CategorySideAdapter extends RecyclerView.Adapter<CategorySideAdapter.SideViewHolder> {

    private Context context;
    private ArrayList<AnsOneListItem> items;
    private OnSideClickListener clickListener;
    /**
     * Parallel to items: an entry must exist at every index that items has, a value of 1 marks
     * that row selected, and any other value draws it unselected.
     */
    private List<Integer> selectionStates;

    public interface OnSideClickListener {
        void onItemClick(int position);
    }

    public CategorySideAdapter(Context context, ArrayList<AnsOneListItem> items, List<Integer> selectionStates) {
        this.context = context;
        this.items = items;
        this.selectionStates = selectionStates;
    }

    @NonNull
    @Override
    public SideViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_side, viewGroup, false);
        return new SideViewHolder(view);
    }

    class SideViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        LinearLayout container;
        View lineView;

        SideViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_category_tv);
            lineView = itemView.findViewById(R.id.item_category_line);
            container = itemView.findViewById(R.id.item_category_linear);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before setClickListener is called is ignored here, unlike in the other
                    // two adapters.
                    if (clickListener != null) {
                        clickListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        void bindItem(ArrayList<AnsOneListItem> list, int i) {

            titleView.setText(list.get(i).title);

            // The Integer entry is unboxed for this comparison, so a null flag throws
            // NullPointerException.
            if (selectionStates.get(i) == 1) {
                // Selected rows get the highlight background, white text and the indicator line
                // shown.
                titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
                lineView.setVisibility(View.VISIBLE);
            } else {
                // Both branches set background, text colour and line visibility, so a recycled
                // holder keeps none of its previous row's highlight; INVISIBLE rather than GONE
                // keeps the line's space, so rows do not shift when selection changes.
                titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F9F9F9));
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
                lineView.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull SideViewHolder holder, int i) {
        holder.bindItem(items, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnSideClickListener listener) {
        this.clickListener = listener;
    }

}
