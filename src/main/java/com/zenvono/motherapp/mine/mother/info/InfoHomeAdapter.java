/*
 * Shows a list of InfoListItem entries as RecyclerView rows. Each row has an avatar, a name, a
 * date and a sex icon, plus a nested grid of the comma-separated values in the item's guominshi
 * string when that string is non-empty. onCreateViewHolder inflates item_info_home through
 * inflateHolder. onBindViewHolder passes the whole list and a position to InfoViewHolder.bind,
 * which chooses what to show from the item's type field. Row taps go, as layout positions, to the
 * listener set by setOnItemClickListener; it is expected to be set before a row can be tapped,
 * because the click handler calls it directly.
 */
package com.zenvono.motherapp.mine.mother.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.mine.mother.attention.AttentionRvAdapter;
import com.zenvono.motherapp.module.account.InfoListItem;

import java.util.ArrayList;

import org.json.JSONArray;

public class InfoHomeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the caller's list object, not a copy. getItemCount and bind read it live, so the
     * caller's changes appear once the adapter is notified.
     */
    private ArrayList<InfoListItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an InfoViewHolder, whatever
        // the viewType.
        bindHolder((InfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public InfoHomeAdapter(Context context, ArrayList<InfoListItem> items) {
        this.context = context;
        this.items = items;
    }

    public InfoViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the inflater apply the parent's layout params, and attachToRoot
        // false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_home, parent, false);
        return new InfoViewHolder(view);
    }

    public void bindHolder(InfoViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's child views once, when the holder is created, so each later bind of a
     * recycled holder reuses them.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatar;
        TextView nameView;
        ImageView sexView;
        TextView birthView;
        RecyclerView guominRecycler;
        View contentView;
        LinearLayout guominLayout;

        public InfoViewHolder(View itemView) {
            super(itemView);

            avatar = (RoundedImageView) itemView.findViewById(R.id.item_info_home_img);
            nameView = (TextView) itemView.findViewById(R.id.item_info_home_name);
            sexView = (ImageView) itemView.findViewById(R.id.item_info_home_sex);
            birthView = (TextView) itemView.findViewById(R.id.info_home_birth);
            guominRecycler = (RecyclerView) itemView.findViewById(R.id.item_info_home_rv);
            contentView = itemView.findViewById(R.id.item_info_home_view);
            guominLayout = (LinearLayout) itemView.findViewById(R.id.item_info_home_rv_all);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position at click time, not the position
                    // it was bound with, so the listener gets the index the list holds now.
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }

        /**
         * Type "0" and type "1" both show name, birthday and avatar; they differ in the sex
         * drawable, and "1" also shows guominLayout. A null or empty type is handled like "0" but
         * also shows guominLayout. The guominshi block at the end runs for every type and has the
         * last word on contentView and guominLayout. For example, type "2" with guominshi "a,b" is
         * first hidden by its branch and then shown again with a two-value grid.
         */
        void bind(ArrayList<InfoListItem> items, int position) {
            if (items.get(position).type != null && !items.get(position).type.equals("")) {
                if (items.get(position).type.equals("0")) {
                    nameView.setText(items.get(position).babyname);
                    birthView.setText(items.get(position).birthday);
                    contentView.setVisibility(View.VISIBLE);
                    // The placeholder shows while the face image loads, and the error drawable
                    // shows if the load fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.morentouxiang_2);
                    options.error(R.drawable.morentouxiang_2);
                    Glide.with(context).load(items.get(position).face).apply(options).into(avatar);
                    Glide.with(context).load(R.drawable.nan).into(sexView);
                } else if (items.get(position).type.equals("1")) {
                    nameView.setText(items.get(position).babyname);
                    birthView.setText(items.get(position).birthday);
                    contentView.setVisibility(View.VISIBLE);
                    guominLayout.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.morentouxiang_2);
                    options.error(R.drawable.morentouxiang_2);
                    Glide.with(context).load(items.get(position).face).apply(options).into(avatar);
                    Glide.with(context).load(R.drawable.nv).into(sexView);
                } else {
                    // any other type is a pregnancy entry showing the due date
                    nameView.setText("预产期");
                    birthView.setText(items.get(position).ycq);
                    contentView.setVisibility(View.GONE);
                    guominLayout.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.yunqi_system).into(avatar);
                }
            } else {
                nameView.setText(items.get(position).babyname);
                birthView.setText(items.get(position).birthday);
                contentView.setVisibility(View.VISIBLE);
                guominLayout.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.morentouxiang_2);
                options.error(R.drawable.morentouxiang_2);
                Glide.with(context).load(items.get(position).face).apply(options).into(avatar);
                Glide.with(context).load(R.drawable.nan).into(sexView);
            }

            // This check runs after the type branches, so it overrides the visibility they set for
            // both views.
            if (items.get(position).guominshi == null || items.get(position).guominshi.equals("")) {
                contentView.setVisibility(View.GONE);
                guominLayout.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                guominLayout.setVisibility(View.VISIBLE);
                try {
                    // Example: "a,b" splits into ["a","b"], and the JSONArray passed to
                    // AttentionRvAdapter holds those two strings. String.split drops trailing
                    // empty pieces, so "a,b," gives the same two values.
                    String[] data = items.get(position).guominshi.split(",");
                    JSONArray array = new JSONArray(data);
                    AttentionRvAdapter adapter = new AttentionRvAdapter(context, array);
                    adapter.setListener(new AttentionRvAdapter.OnTagClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
                    guominRecycler.setAdapter(adapter);
                    // The grid has three vertical columns, so values of uneven width pack into
                    // staggered rows. Each bind sets a new adapter and a new layout manager on the
                    // nested list.
                    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    guominRecycler.setLayoutManager(manager);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Rows read the field at click time, so a listener set after
     * binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private InfoHomeAdapter.OnItemClickListener listener;

    /**
     * Receives the layout position of the tapped row, which the caller maps back to its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
