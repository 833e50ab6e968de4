/*
 * Turns a list of TagShowListItem records into RecyclerView rows that show the item's field text
 * and a selected or unselected button image. A row counts as selected if its ischoose value marks
 * it so or if it has been clicked. Clicks are recorded in a parallel list of flags that starts all
 * false. A click sets the flag, redraws every row and reports the position to the listener.
 */
package com.zenvono.motherapp.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.register.TagShowListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldEditAdapter extends RecyclerView.Adapter<FieldEditAdapter.ItemViewHolder> {

    private ArrayList<TagShowListItem> items;
    private Context context;
    private OnItemClickListener listener;

    private String selectedId;

    /**
     * Sized from items at construction and only ever set to true by clicks; items must not grow
     * afterwards or bind goes out of range.
     */
    private List<Boolean> selectedStates;

    /**
     * Set after the first bound row whose ids matches selectedId, so that branch in bind runs at
     * most once.
     */
    private boolean defaultSelected = false;

    public FieldEditAdapter(Context context, ArrayList<TagShowListItem> items, String selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
        selectedStates = new ArrayList<>(Collections.nCopies(items.size(), false));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_one, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    public void bindItemViewHolder(final ItemViewHolder holder, int position) {

        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     **/
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        LinearLayout itemLayout;
        ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);

            itemLayout = (LinearLayout) view.findViewById(R.id.item_linear_one);
            nameView = (TextView) view.findViewById(R.id.item_name_one);
            imageView = (ImageView) view.findViewById(R.id.item_img_one);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getLayoutPosition();
                    // With two rows, a click on the first gives flags true, false; the redraw then
                    // shows anniu on that row, unless ischoose already did.
                    selectedStates.set(position, true);
                    notifyDataSetChanged();

                    notifyDataSetChanged();
                    // Called without a null check, so the listener must be set before the first
                    // click.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<TagShowListItem> list, int position) {
            nameView.setText(list.get(position).field);
            itemView.setTag(imageView);

            // selectedId must be non-null here. For every row, another load into the same image
            // view follows below, so the image finally shown comes from the ischoose and flag
            // check.
            if (!defaultSelected && selectedId.equals(items.get(position).ids)) {
                defaultSelected = true;
                Glide.with(context).load(R.drawable.anniu_hui).into(imageView);
            }

            // Any ischoose other than null, empty or "0" marks the row selected whatever its click
            // state; for example "1" gives anniu, while "0" falls back to the click flag.
            if (list.get(position).ischoose != null && !list.get(position).ischoose.equals("") && !list.get(position).ischoose.equals("0")) {
                Glide.with(context).load(R.drawable.anniu).into(imageView);
            } else {
                if (selectedStates.get(position)) {
                    Glide.with(context).load(R.drawable.anniu).into(imageView);
                } else {
                    Glide.with(context).load(R.drawable.anniu_hui).into(imageView);
                }
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
