/*
 * Renders coin rows with a remark, a time and a whole-number price, using a layout that also
 * contains a "more" image. Like CoinOneAdapter, it keeps the caller's list and appends into it.
 * Taps pass the current layout position to a listener that must be set before any row can be
 * tapped. Unlike CoinOneAdapter, it never adds a plus sign to the price.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.coin.CoinListItem;

import java.util.ArrayList;

public class CoinTwoAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<CoinListItem> items;

  public CoinTwoAdapter(Context context, ArrayList<CoinListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((CoinTwoHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateItemView(parent, viewType);
  }

  public CoinTwoHolder inflateItemView(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_coin_two, parent, false);
    return new CoinTwoHolder(view);
  }

  public void bindItem(CoinTwoHolder holder, int position) {
    holder.bind(items.get(position), position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class CoinTwoHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView timeView;
    TextView changeView;
    ImageView moreView;

    public CoinTwoHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.item_coin_two_name);
      timeView = itemView.findViewById(R.id.item_coin_two_time);
      changeView = itemView.findViewById(R.id.item_coin_two_change);
      moreView = itemView.findViewById(R.id.item_coin_two_more);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The tap reads the position at click time, because the holder may since have been
          // rebound to another row.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(CoinListItem item, int position) {
      nameView.setText(item.reamk);
      timeView.setText(item.cztime);
      // Only the text up to the first dot is kept, and no sign is added. For example, "-3.00"
      // shows "-3", "15.5" shows "15" and "8" shows "8".
      if (item.price.contains(".")) {
        int index = item.price.indexOf(".");
        changeView.setText(item.price.substring(0, index));
      } else {
        changeView.setText(item.price);
      }
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  private OnItemClickListener listener;

  /**
   * New items go into the same list the caller passed in, and all rows are redrawn.
   */
  public void addItems(ArrayList<CoinListItem> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }
}
