/*
 * Shows fans as rows of avatar, nickname and a nested vertical list of the fan's babies.
 * FansViewHolder loads the avatar with Glide, using one image as both placeholder and error image,
 * and gives each row a new FansManAdapter over item.getBabyList. A tap on the row goes to
 * itemClickListener with the row's layout position, while a tap inside the nested list opens
 * InfoHomeActivity for that fan. addItems appends into the list object passed to the constructor.
 */
package com.zenvono.motherapp.mine.teacher;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.mine.mother.info.InfoHomeActivity;
import com.zenvono.motherapp.module.fans.FansListItem;

import java.util.ArrayList;

public class FansAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same list object the caller passed in; getItemCount and addItems work on it, so outside
     * changes to it show here too.
     */
    private ArrayList<FansListItem> items;
    /**
     * The row click calls this with no null check, so setOnItemClickListener must run before the
     * first tap.
     */
    private FansItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FansViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFansViewHolder(parent, viewType);
    }

    public FansAdapter(Context context, ArrayList<FansListItem> items) {
        this.context = context;
        this.items = items;
    }

    public FansViewHolder createFansViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_fans, parent, false);
        return new FansViewHolder(view);
    }

    public void bindHolder(FansViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and each bind builds its nested adapter
     * again.
     */
    public void addItems(ArrayList<FansListItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    class FansViewHolder extends RecyclerView.ViewHolder {
        RecyclerView babyList;
        RoundedImageView avatar;
        TextView nameText;

        public FansViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundedImageView) itemView.findViewById(R.id.item_fans_img);
            nameText = (TextView) itemView.findViewById(R.id.item_fans_name);
            babyList = (RecyclerView) itemView.findViewById(R.id.item_fans_rv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current place in the layout.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(FansListItem item, int position) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.uimage).apply(options).into(avatar);
            nameText.setText(item.unickname);
            // A new nested adapter on each bind, so a recycled row drops the previous fan's
            // babies.
            FansManAdapter adapter = new FansManAdapter(context, item.getBabyList);
            adapter.setOnItemClickListener(new FansManAdapter.FansManItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Any baby tap opens the fan's own page; the baby position is not used.
                    context.startActivity(new Intent(context, InfoHomeActivity.class).putExtra("id", item.userid));
                }
            });
            babyList.setAdapter(adapter);
            babyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    public void setOnItemClickListener(FansItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface FansItemClickListener {
        void onItemClick(int position);
    }
}
