/*
 * Shows hot teachers as cards with an avatar, a name, a qualification tag and a consultation count
 * line. RecyclerView's create and bind calls pass through inflateHolder and bindHolder, and each
 * holder fills its views from the item at its position. A card tap sends its layout position to
 * the listener from setItemClickListener, which must be set before any tap.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.home.HotListItem;

import java.util.ArrayList;

class HotTeacherAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as passed; every item becomes a card, with no cap on the count.
     */
    private ArrayList<HotListItem> items;
    private HotTeacherClickListener itemClickListener;

    HotTeacherAdapter(Context context, ArrayList<HotListItem> items) {
        this.context = context;
        this.items = items;
    }

    public HotTeacherViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false);
        return new HotTeacherViewHolder(view);
    }

    public void bindHolder(HotTeacherViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(HotTeacherClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only creates HotTeacherViewHolder.
        bindHolder((HotTeacherViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    class HotTeacherViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView nameView;
        TextView tagView;
        TextView introView;

        public HotTeacherViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_home_hot_img);
            nameView = itemView.findViewById(R.id.item_home_hot_text_name);
            tagView = itemView.findViewById(R.id.item_home_hot_text_tag);
            introView = itemView.findViewById(R.id.item_home_hot_text_intro);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the card's current layout position and uses it as an index
                    // into its own list.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<HotListItem> data, int position) {
            // Placeholder and error drawable are the same, so a loading or failed avatar shows the
            // default image.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context)
                    .load(data.get(position).uimage)
                    .apply(requestOptions)
                    .into(image);
            nameView.setText(data.get(position).unickname);
            // Four spaces are added on each side, so a tag "A" becomes "    A    ", padding the
            // text inside its view.
            tagView.setText("    " + data.get(position).zizhidengji + "    ");
            // String concatenation turns fwrs into text after the label, so a value of 12 shows as
            // the label followed by 12.
            introView.setText("咨询次数：" + data.get(position).fwrs);
        }
    }

    public interface HotTeacherClickListener {
        void onItemClick(int position);
    }

}
