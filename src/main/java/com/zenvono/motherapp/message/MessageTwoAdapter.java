/*
 * Shows message items as rows of content text and time, greying out rows whose state is "1", and
 * reports taps by position to a listener. RecyclerView's callbacks go through createHolder and
 * bindHolder. bind sets the text and both text colours for the item at the position. setItems
 * copies the new items into the adapter's list unless it was handed that same list, and then
 * redraws all rows. The listener has to be set before any tap.
 */
package com.zenvono.motherapp.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.message.MessageListItem;

import java.util.ArrayList;

class MessageTwoAdapter extends RecyclerView.Adapter<MessageTwoAdapter.MessageTwoViewHolder> {

  private Context context;
  private ArrayList<MessageListItem> items;

  private MessageTwoClickListener listener;

  /**
   * The list is kept by reference, so the copy in setItems lands in the caller's original list.
   */
  MessageTwoAdapter(Context context, ArrayList<MessageListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public MessageTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(MessageTwoAdapter.MessageTwoViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MessageTwoViewHolder createHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_message_two, parent, false);
    return new MessageTwoViewHolder(itemView);
  }

  public void bindHolder(MessageTwoViewHolder holder, int position) {
    holder.bind(items, position);
  }

  public void setItems(ArrayList<MessageListItem> items) {
    // If the caller passes the adapter's own list, clearing it first would empty the source before
    // addAll reads from it. The identity check skips the copy and only refreshes the rows.
    if (this.items != items) {
      this.items.clear();
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(MessageTwoClickListener listener) {
    this.listener = listener;
  }


  public interface MessageTwoClickListener {
    void onItemClick(int item);
  }

  class MessageTwoViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView timeView;

    public MessageTwoViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.item_message_two_title);
      timeView = (TextView) itemView.findViewById(R.id.item_message_two_time);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getLayoutPosition gives the index from the latest layout, the one the user tapped on
          // screen.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(ArrayList<MessageListItem> items, int position) {
      // The title view shows the fbcontent field, not the title field.
      titleView.setText(items.get(position).fbcontent);
      timeView.setText(items.get(position).fbtime);

      // State "1" paints both views color_CCCCCC; null, empty or any other value paints them
      // black. Every branch sets both colours because a recycled holder keeps the colour from its
      // previous item.
      if (items.get(position).state == null || items.get(position).state.equals("")) {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        timeView.setTextColor(ContextCompat.getColor(context, R.color.black));
      } else {
        if (items.get(position).state.equals("1")) {
          titleView.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
          timeView.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
        } else {
          titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
          timeView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
      }
    }
  }
}
