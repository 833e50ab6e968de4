/*
 * Turns a list of OneListItem records into RecyclerView rows that show the item's field text and a
 * button image for its selected state. Selection lives in a parallel list of flags that starts
 * with one false entry per item. A row click sets its flag, redraws the whole list and passes the
 * position to the listener, and bind picks the image from the flag. A one-off check in bind then
 * loads anniu_hui on the first bound row whose ids equals selectedId.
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
import com.zenvono.motherapp.module.register.OneListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.ItemViewHolder> {

    private ArrayList<OneListItem> items;
    private Context context;
    private OnItemClickListener listener;

    /**
     * Set by the first bind of a row matching selectedId and never reset, so that branch runs at
     * most once per adapter.
     */
    private boolean defaultSelected = false;

    /**
     * One flag per item, sized from items at construction; items must not grow afterwards or
     * get(position) in bind goes out of range. Clicks only ever set entries to true, and nothing
     * here clears them.
     */
    private List<Boolean> selectedStates;

    /**
     * bind calls equals on this value against each item's ids, so it must not be null.
     */
    private String selectedId;

    public FieldAdapter(Context context, ArrayList<OneListItem> items, String selectedId) {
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

                    // For example, with three items a click on the second row turns the flags into
                    // false, true, false, and the redraw shows anniu on that row.
                    int position = getLayoutPosition();
                    selectedStates.set(position, true);
                    notifyDataSetChanged();

                    notifyDataSetChanged();
                    // The listener is called without a null check, so setListener must run before
                    // any row can be clicked.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<OneListItem> list, int position) {
            nameView.setText(list.get(position).field);
            itemView.setTag(imageView);
            if (selectedStates.get(position)) {
                Glide.with(context).load(R.drawable.anniu).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.anniu_hui).into(imageView);
            }

            // Runs after the flag-based choice and overrides it for the matching row, loading
            // anniu_hui even if that row's flag is set.
            if (!defaultSelected && selectedId.equals(items.get(position).ids)) {
                defaultSelected = true;
                Glide.with(context).load(R.drawable.anniu_hui).into(imageView);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
