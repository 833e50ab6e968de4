/*
 * Binds status items to item_end rows. Each row shows the asker's avatar, nickname, creation time
 * and question, plus a flag image for ended or cancelled items. The adapter holds the caller's
 * list by reference, and setItems refills that same list in place. Taps on a row are passed by
 * position to the listener set with setClickListener.
 */
package com.zenvono.motherapp.main.mainTeacher;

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
import com.zenvono.motherapp.module.status.StatusListItem;

import java.util.ArrayList;

public class EndingAdapter extends RecyclerView.Adapter<EndingAdapter.EndingViewHolder> {
    private Context context;
    private ArrayList<StatusListItem> items;

    /**
     * The list is stored, not copied, so any change the caller makes to it appears here after a
     * notify call.
     */
    public EndingAdapter(Context context, ArrayList<StatusListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(ArrayList<StatusListItem> items) {
        // Copying first keeps the data when the argument is this same list, which clear would
        // otherwise empty before addAll.
        ArrayList<StatusListItem> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public EndingAdapter.EndingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_end, parent, false);
        return new EndingAdapter.EndingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EndingAdapter.EndingViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class EndingViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
         TextView name;
        TextView date;
         TextView content;
         ImageView flagImage;

        public EndingViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_end_img);
            name = itemView.findViewById(R.id.item_end_name);
            date = itemView.findViewById(R.id.item_end_date);
            content = itemView.findViewById(R.id.item_end_content);
            flagImage = itemView.findViewById(R.id.item_img_flag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's current position, which the listener uses
                    // as an index into its own list.
                    clickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * Rows are recycled, so the flag image is cleared first; this stops a previous item's flag
         * from staying on a row whose state has none.
         */
        void bind(StatusListItem statusListItem, int position){

            // Only state "4" (end flag) and state "2" (cancel flag) load a flag image; other
            // states leave it empty.
            Glide.with(context).clear(flagImage);
            if(statusListItem.state!=null){
                if(statusListItem.state.equals("4")){
                    Glide.with(context).load(R.drawable.endflag).into(flagImage);
                }else if(statusListItem.state.equals("2")){
                    Glide.with(context).load(R.drawable.cancelflag).into(flagImage);
                }
            }

            // The same default avatar is shown while uimage loads and if that load fails.
            RequestOptions options=new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(statusListItem.uimage).apply(options).into(image);

            name.setText(statusListItem.unickname);
            date.setText(statusListItem.createtime);
            content.setText(statusListItem.question);
        }
    }
}
