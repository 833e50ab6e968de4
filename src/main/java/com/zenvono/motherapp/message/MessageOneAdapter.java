/*
 * Shows message items as plain rows of content text and time, and reports taps by position to a
 * listener. RecyclerView's create and bind callbacks pass on to createHolder and bindHolder. The
 * holder finds its two text views once, and bind sets them from the item at the given position.
 * setItems empties the adapter's list, refills it from the argument and redraws all rows. The
 * listener has to be set before any row is clicked.
 */
package com.zenvono.motherapp.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.message.MessageListItem;

import java.util.ArrayList;

class MessageOneAdapter extends RecyclerView.Adapter<MessageOneAdapter.MessageOneViewHolder> {

  private Context context;
  private ArrayList<MessageListItem> items;

  private MessageOneClickListener listener;

  /**
   * Stores the caller's list object itself, so setItems edits the list the caller passed in here.
   */
  MessageOneAdapter(Context context, ArrayList<MessageListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public MessageOneAdapter.MessageOneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(MessageOneAdapter.MessageOneViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MessageOneViewHolder createHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_message_one, parent, false);
    return new MessageOneViewHolder(itemView);
  }

  public void bindHolder(MessageOneViewHolder holder, int position) {
    holder.bind(items, position);
  }

  public void setItems(ArrayList<MessageListItem> items) {
    this.items.clear();
    this.items.addAll(items);
    // Every visible row is rebound, because no narrower change is reported.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(MessageOneClickListener listener) {
    this.listener = listener;
  }


  public interface MessageOneClickListener {
    void onItemClick(int item);
  }

  class MessageOneViewHolder extends RecyclerView.ViewHolder {
    TextView contentView;
    TextView timeView;

    public MessageOneViewHolder(View itemView) {
      super(itemView);
      contentView = (TextView) itemView.findViewById(R.id.item_message_one_content);
      timeView = (TextView) itemView.findViewById(R.id.item_message_one_time);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getLayoutPosition reports the index from the latest layout pass, which matches what is
          // on screen even if the data has changed since the row was bound.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(ArrayList<MessageListItem> items, int position) {
      contentView.setText(items.get(position).fbcontent);
      timeView.setText(items.get(position).fbtime);
    }
  }
}
