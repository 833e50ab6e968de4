/*
 * Feeds a RecyclerView with a list of CollectListItem records, one inflated item_pic_two row per
 * record. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder.
 * ItemHolder.bind then loads two images through Glide and fills five text views from the record's
 * fields. The adapter keeps the caller's list object rather than a copy, so addItems appends to
 * that same list before redrawing. Row taps go to the listener given to setOnItemClickListener,
 * which is expected to be set before rows can be tapped, since the click handler calls it
 * directly.
 */
package com.zenvono.motherapp.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.collect.CollectListItem;

import java.util.ArrayList;

public class PicTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds ItemHolder instances; any other holder
        // type reaching here would throw ClassCastException.
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private Context context;
    /**
     * Same list object the caller passed in. The fragment's click handler indexes that list too,
     * so both see rows appended by addItems at the same positions.
     */
    private ArrayList<CollectListItem> items;

    public PicTwoAdapter(Context context, ArrayList<CollectListItem> items) {
        this.context = context;
        this.items = items;
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row layout params from the RecyclerView
        // parent while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_two, parent, false);
        return new ItemHolder(view);
    }

    public void bindHolder(ItemHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends the next page to the shared list and redraws everything. Existing rows keep their
     * positions, so a page of 10 added to 10 rows fills positions 10 to 19.
     */
    public void addItems(ArrayList<CollectListItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView imgView;
        RoundedImageView manAvatar;
        TextView manName;
        TextView timeView;
        TextView seeTimesView;
        TextView zanTimesView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_collect_two_name);
            imgView = itemView.findViewById(R.id.item_collect_two_img);
            manAvatar = itemView.findViewById(R.id.item_collect_two_man_img);
            manName = itemView.findViewById(R.id.item_collect_two_man_name);
            timeView = itemView.findViewById(R.id.item_collect_two_time);
            seeTimesView = itemView.findViewById(R.id.item_collect_two_see_times);
            zanTimesView = itemView.findViewById(R.id.item_collect_two_zan_times);
            // Set once per holder rather than per bind, so recycled holders keep it.
            // getLayoutPosition is read at click time so the reported position is that of the row
            // currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(CollectListItem item, int position) {
            Glide.with(context).load(item.ico).into(imgView);
            // The main image gets no placeholder, while the avatar uses the same default drawable
            // both while loading and when loading fails, so a missing or broken uimage still shows
            // a picture.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.uimage).apply(options).into(manAvatar);
            nameView.setText(item.title);
            manName.setText(item.unickname);
            timeView.setText(item.pubtime);
            seeTimesView.setText(item.look);
            zanTimesView.setText(item.dz);
        }

    }

    //通过设置监听器，发送item的点击事件
    public interface OnItemClickListener {
        /**
         * @param position 点击的item的位置
         */
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
