/*
 * Backs VideoActivity's list with swipeable rows built from item_video_new. Each row shows an
 * icon, a title and four counters, opens the video details on tap, and has a delete action behind
 * a swipe. It extends the swipe library's RecyclerSwipeAdapter, whose mItemManger tracks open rows
 * through the layout id from getSwipeLayoutResourceId. addItems appends later pages. A delete
 * posts to the API and, on success, removes the item by identity and closes the open rows.
 */
package com.zenvono.motherapp.mine.teacher.video;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.module.paper.DeleteVideoPaperBody;
import com.zenvono.motherapp.module.paper.DeleteVideoPaperListResponse;
import com.zenvono.motherapp.module.video.VideoListItem;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public class VideoNewAdapter extends RecyclerSwipeAdapter {
    private Context context;
    /**
     * The caller's list, held as is; addItems and deletes change it in place.
     */
    private ArrayList<VideoListItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SimpleViewHolder instances.
        bindItem((SimpleViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VideoNewAdapter(Context context, ArrayList<VideoListItem> items) {
        this.context = context;
        this.items = items;
    }

    public SimpleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_new, parent, false);
        return new SimpleViewHolder(v);
    }

    public void addItems(ArrayList<VideoListItem> items) {
        // Adds the next page after the existing rows and refreshes the whole data set rather than
        // a range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void bindItem(final SimpleViewHolder holder, final int position) {
        Glide.with(context).load(items.get(position).ico).into(holder.imageView);
        holder.nameView.setText(items.get(position).title);
        holder.seeView.setText(items.get(position).look);
        holder.zanView.setText(items.get(position).dz);
        holder.starView.setText(items.get(position).sc);
        holder.shareView.setText(items.get(position).fx);
        //设置滑动模式
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        //监听滑开和关闭
        if (holder.swipeListener == null) {
            // Added only once per holder, because holders are reused and adding one on every bind
            // would stack listeners on the same SwipeLayout.
            holder.swipeListener = new SimpleSwipeListener() {

                @Override
                public void onOpen(SwipeLayout layout) {

                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);
        }
        // Replaced on every bind, since a view holds a single click listener, so a reused holder
        // does not keep the previous item's handler; each handler captures the position it was
        // bound at.
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsVideoActivity.class);
                // The details screen gets the item's ids string under the key "id".
                intent.putExtra("id", items.get(position).ids);
                context.startActivity(intent);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteVideoPaperBody deleteVideoPaperBody = new DeleteVideoPaperBody();
                // The item is taken when delete is tapped, so the success callback finds it with
                // indexOf instead of trusting the bind position, which earlier removals may have
                // moved.
                final VideoListItem item = items.get(position);
                // ids must be an integer string, or parseInt throws.
                deleteVideoPaperBody.setIds(Integer.parseInt(item.ids));
                MotherAppApi.INSTANCE.deleteVideoPaper(deleteVideoPaperBody, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DeleteVideoPaperListResponse response = (DeleteVideoPaperListResponse) o;
                        ToastUtils.showToast(context,response.msg);
                        // Drops this row from the manager's set of open layouts before the row
                        // goes away.
                        mItemManger.removeShownLayouts(holder.swipeLayout);
                        int index = items.indexOf(item);
                        // indexOf gives -1 if the item is already gone, for example when a second
                        // response comes for the same delete, so nothing is removed twice.
                        if (index != -1) {
                            items.remove(index);
                            notifyItemRemoved(index);
                            // Rebinds the rows after the gap so their handlers capture the new
                            // positions: deleting index 2 of 6 leaves 5 items and rebinds those
                            // now at 2 to 4.
                            notifyItemRangeChanged(index, items.size());
                        }
                        // Closes any row still swiped open.
                        mItemManger.closeAllItems();
                    }

                    @Override
                    public void onNetworkAnomaly(String aResponse) {
                        // A network error is only logged; the row stays in the list.
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + aResponse);
                    }

                    @Override
                    public void onFailure(String aResultCode, String aFailedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + aFailedMsg);
                        ToastUtils.showToast(context,aFailedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
            }
        });
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView deleteView;
        TextView nameView;
        RelativeLayout rootLayout;
        ImageView imageView;
        LinearLayout playLayout;
        ImageView playImage;
        TextView seeView;
        TextView zanView;
        TextView starView;
        TextView shareView;
        /**
         * Kept on the holder so bindItem can tell whether it already attached one.
         */
        SimpleSwipeListener swipeListener;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.item_video_swipe);
            deleteView = itemView.findViewById(R.id.item_video_delete);
            nameView = itemView.findViewById(R.id.item_video_name);
            rootLayout = itemView.findViewById(R.id.item_video_rl);
            imageView = itemView.findViewById(R.id.item_video_img);
            playLayout = itemView.findViewById(R.id.item_video_play_linear);
            playImage = itemView.findViewById(R.id.item_video_play_img);
            seeView = itemView.findViewById(R.id.item_video_see);
            zanView = itemView.findViewById(R.id.item_video_zan);
            starView = itemView.findViewById(R.id.item_video_star);
            shareView = itemView.findViewById(R.id.item_video_zhuanfa);
            // The empty handler makes the item view clickable; taps that open details go through
            // swipeLayout's listener set in bindItem.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same id; the swipe library uses it to find each row's
        // SwipeLayout.
        return R.id.item_video_swipe;
    }

}
