/*
 * Renders coin history rows, each showing a remark, a time and a signed whole-number price change.
 * The adapter keeps the very list passed to its constructor and appends to it in addItems, so the
 * caller's list grows as well. Row taps report the current layout position to the listener from
 * setOnItemClickListener. That listener is called without a null check, so it must be set before
 * any row can be tapped.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.coin.CoinListItem;

import java.util.ArrayList;

public class CoinOneAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<CoinListItem> items;

  public CoinOneAdapter(Context context, ArrayList<CoinListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((CoinOneAdapter.CoinOneHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateItemView(parent, viewType);
  }

  public CoinOneHolder inflateItemView(ViewGroup parent, int viewType) {
    // Passing the parent while leaving attachToRoot false gives the row the parent's layout params
    // and leaves attaching to RecyclerView.
    View view = LayoutInflater.from(context).inflate(R.layout.item_coin_one, parent, false);
    return new CoinOneHolder(view);
  }

  public void bindItem(CoinOneHolder holder, int position) {
    holder.bind(items.get(position), position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class CoinOneHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView timeView;
    TextView changeView;

    public CoinOneHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.item_coin_one_name);
      timeView = itemView.findViewById(R.id.item_coin_one_time);
      changeView = itemView.findViewById(R.id.item_coin_one_change);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position is read at tap time, not captured at construction, because holders are
          // reused for different rows.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(CoinListItem item, int position) {
      nameView.setText(item.reamk);
      timeView.setText(item.cztime);
      // Everything after the first dot is dropped, and a plus sign is added when there is no
      // minus. For example, "-12.50" shows "-12", "5.00" shows "+5" and "7" shows "+7".
      if (item.price.contains("-")) {
        if (item.price.contains(".")) {
          int index = item.price.indexOf(".");
          changeView.setText(item.price.substring(0, index));
        } else {
          changeView.setText(item.price);
        }
      } else {
        if (item.price.contains(".")) {
          int index = item.price.indexOf(".");
          changeView.setText("+" + item.price.substring(0, index));
        } else {
          changeView.setText("+" + item.price);
        }
      }
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  private OnItemClickListener listener;

  /**
   * Items are appended to the shared backing list, and every row is redrawn rather than only the
   * new range.
   */
  public void addItems(ArrayList<CoinListItem> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

}
