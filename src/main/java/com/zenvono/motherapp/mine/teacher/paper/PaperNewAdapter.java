/*
 * Backs the swipe-to-delete paper list in PaperActivity. Each row of item_paper_new shows an
 * item's icon, title and four counts; tapping the row opens DetailsPaperActivity, and swiping
 * reveals a delete control. Deleting calls MotherAppApi.deleteVideoPaper and, on success, removes
 * the item from the list and notifies the RecyclerView. The list passed to the constructor is
 * shared with the caller and grows through addItems. The inherited mItemManger tracks open swipe
 * rows, and getSwipeLayoutResourceId tells it which child view is the SwipeLayout.
 */
package com.zenvono.motherapp.mine.teacher.paper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.module.paper.DeleteVideoPaperBody;
import com.zenvono.motherapp.module.paper.DeleteVideoPaperListResponse;
import com.zenvono.motherapp.module.paper.PaperListItem;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public class PaperNewAdapter extends RecyclerSwipeAdapter {

    private Context context;
    private ArrayList<PaperListItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates SimpleViewHolder instances.
        bindViewHolder((SimpleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSimpleViewHolder(parent, viewType);
    }

    public PaperNewAdapter(Context context, ArrayList<PaperListItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView deleteView;
        TextView nameView;
        ImageView imageView;
        TextView seeView;
        TextView likeView;
        TextView starView;
        TextView shareView;
        SimpleSwipeListener swipeListener;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.item_paper_swipe);
            deleteView = itemView.findViewById(R.id.item_paper_delete);
            nameView = itemView.findViewById(R.id.item_paper_name);
            imageView = itemView.findViewById(R.id.item_paper_img);
            seeView = itemView.findViewById(R.id.item_paper_see);
            likeView = itemView.findViewById(R.id.item_paper_zan);
            starView = itemView.findViewById(R.id.item_paper_star);
            shareView = itemView.findViewById(R.id.item_paper_zhuanfa);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Appends a page and redraws every row; for example, ten shown rows plus a page of ten gives
     * twenty.
     */
    public void addItems(ArrayList<PaperListItem> addItems) {
        items.addAll(addItems);
        notifyDataSetChanged();
    }

    public SimpleViewHolder createSimpleViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, so that the RecyclerView
        // attaches the row.
        View itemZoneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paper_new, parent, false);
        SimpleViewHolder itemViewHolder = new SimpleViewHolder(itemZoneView);
        return itemViewHolder;
    }

    /**
     * Click listeners are re-attached on every bind, and each one captures the position passed
     * in at bind time.
     */
    public void bindViewHolder(final SimpleViewHolder holder, final int position) {
        // Glide ties the image load to the adapter's context, not to the row's view.
        Glide.with(context)
                .load(items.get(position).ico)
                .into(holder.imageView);
        holder.nameView.setText(items.get(position).title);
        holder.seeView.setText(items.get(position).look);
        holder.likeView.setText(items.get(position).dz);
        holder.starView.setText(items.get(position).sc);
        holder.shareView.setText(items.get(position).fx);

        // LayDown keeps the delete view fixed underneath while the row surface slides off it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Holders are recycled, so the swipe listener is added only once per holder instead of a
        // new one stacking up on each bind.
        if (holder.swipeListener == null) {
            holder.swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);
        }

        // Rows after a deleted one are rebound, which replaces this listener and its captured
        // position with the row's new one.
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsPaperActivity.class);
                // The detail screen receives the item's ids under the extra key "id".
                intent.putExtra("id", items.get(position).ids);
                context.startActivity(intent);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the row tap, delete reads the position at click time. NO_POSITION means
                // the row is no longer tied to data, such as during a pending removal, so the
                // click is ignored.
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item itself is kept so the success callback can find it by identity even if
                // rows shift while the request is in flight.
                final PaperListItem item = items.get(clickPosition);
                DeleteVideoPaperBody deleteVideoPaperBody = new DeleteVideoPaperBody();
                // ids must be a decimal integer string to build the request body.
                deleteVideoPaperBody.setIds(Integer.parseInt(item.ids));
                MotherAppApi.INSTANCE.deleteVideoPaper(deleteVideoPaperBody, new HttpCallback() {
                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        DeleteVideoPaperListResponse deleteVideoPaperListResponse = (DeleteVideoPaperListResponse) o;
                        ToastUtils.show(context, deleteVideoPaperListResponse.msg);
                        // Drops this row's swipe layout from the manager's set of shown layouts
                        // before the row goes away.
                        mItemManger.removeShownLayouts(holder.swipeLayout);
                        // The item is removed from the list before the removal is announced. The
                        // range change then rebinds the rows from this position onward. For
                        // example, deleting row 1 of 4 rebinds the remaining rows from position 1.
                        int index = items.indexOf(item);
                        // indexOf gives -1 when the item is already gone from the list, and then
                        // nothing is removed or notified.
                        if (index >= 0) {
                            items.remove(index);
                            notifyItemRemoved(index);
                            notifyItemRangeChanged(index, items.size());
                        }
                        // Closes any swipe row still open, so none stays open over a row that has
                        // moved.
                        mItemManger.closeAllItems();
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(context, failedMsg);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_paper_swipe;
    }
}
