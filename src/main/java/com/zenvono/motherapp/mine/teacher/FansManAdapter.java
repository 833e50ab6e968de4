/*
 * Shows one fan's babies as rows of photo, name, birthday, gender icon and divider. getItemCount
 * stores the list size in selectedPosition, and bind compares each position with it to pick the
 * row whose divider is hidden. Row taps go to itemClickListener with the layout position.
 */
package com.zenvono.motherapp.mine.teacher;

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
import com.zenvono.motherapp.module.fans.FansTwoListItem;

import java.util.ArrayList;

public class FansManAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FansTwoListItem> items;
    private FansManItemClickListener itemClickListener;
    /**
     * Starts at 0, which matches no row, and getItemCount overwrites it with the list size.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FansManViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFansManViewHolder(parent, viewType);
    }

    public FansManAdapter(Context context, ArrayList<FansTwoListItem> items) {
        this.context = context;
        this.items = items;
    }

    public FansManViewHolder createFansManViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_fans_fans, parent, false);
        return new FansManViewHolder(view);
    }

    public void bindHolder(FansManViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Side effect that bind relies on: with 3 babies this stores 3, so the row at position 2
        // hides its divider.
        selectedPosition = items.size();
        return items.size();
    }

    class FansManViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView nameText;
        ImageView flagImage;
        TextView timeText;
        View divider;

        public FansManViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundedImageView) itemView.findViewById(R.id.item_fans_man_img);
            nameText = (TextView) itemView.findViewById(R.id.item_fans_man_name);
            flagImage = (ImageView) itemView.findViewById(R.id.item_fans_man_flag_img);
            timeText = (TextView) itemView.findViewById(R.id.item_fans_man_time);
            divider = itemView.findViewById(R.id.item_fans_man_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FansAdapter sets this listener right after building the adapter, before any
                    // row can be tapped.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(FansTwoListItem item, int position) {
            // no divider below the last item
            if (selectedPosition - 1 == position) {
                divider.setVisibility(View.GONE);
            } else {
                // Set in both branches because a recycled row may have been the last row before.
                divider.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            // Photo comes from item.face, with morentouxiang_2 as both placeholder and error
            // image.
            Glide.with(context).load(item.face).apply(options).into(avatar);
            nameText.setText(item.babyname);
            timeText.setText(item.birthday);
            // A null type shows the nan icon; a type other than "0" or "1" loads nothing, so a
            // recycled row keeps the icon it showed before.
            if (item.type != null) {
                if (item.type.equals("0")) {//'性别 0男  1女',
                    Glide.with(context).load(R.drawable.nan).into(flagImage);
                } else if (item.type.equals("1")) {
                    Glide.with(context).load(R.drawable.nv).into(flagImage);
                }
            } else {
                Glide.with(context).load(R.drawable.nan).into(flagImage);
            }
        }
    }

    public void setOnItemClickListener(FansManItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface FansManItemClickListener {
        void onItemClick(int position);
    }
}
