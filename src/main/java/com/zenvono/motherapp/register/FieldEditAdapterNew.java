/*
 * Turns a list of SelectableFile objects into RecyclerView rows that show each file's path and a
 * selected or unselected image. The adapter holds no selection state: bind reads isSelected from
 * each item, and a row click only reports its position to the listener. The owner changes
 * selection on the public items list and then notifies the adapter to redraw.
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

import java.util.ArrayList;

public class FieldEditAdapterNew extends RecyclerView.Adapter<FieldEditAdapterNew.ItemViewHolder> {

    /**
     * Exposed so the owner can update selection on the same objects this adapter reads in bind.
     */
    public ArrayList<SelectableFile> items;
    private Context context;
    private OnItemClickListener listener;

    public FieldEditAdapterNew(Context context, ArrayList<SelectableFile> items) {
        this.context = context;
        this.items = items;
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
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(final ItemViewHolder holder, int position) {

        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     **/
    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);

            itemLayout = (LinearLayout) view.findViewById(R.id.item_linear_one);
            nameView = (TextView) view.findViewById(R.id.item_name_one);
            imageView = (ImageView) view.findViewById(R.id.item_img_one);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setListener must come before any click; no
                    // redraw happens here.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<SelectableFile> items, int position) {
            nameView.setText(items.get(position).path);
            // Setting an image in both branches keeps a recycled row from showing the previous
            // item's state.
            if (items.get(position).isSelected()) {
                Glide.with(context).load(R.drawable.anniu).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.anniu_hui).into(imageView);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
