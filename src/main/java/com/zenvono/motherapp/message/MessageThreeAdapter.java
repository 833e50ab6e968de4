/*
 * Shows message items as rows with a title, an image, a time and a red marker, and reports row
 * taps to a listener. RecyclerView's creation and binding callbacks pass on to createHolder and
 * bindHolder. bind fills a holder from the item at the position and uses the item's state to
 * decide whether the red marker is visible. setItems refills the list passed to the constructor
 * and redraws all rows. The click listener must be set before rows are tapped.
 */
package com.zenvono.motherapp.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.message.MessageListItem;

import java.util.ArrayList;

class MessageThreeAdapter extends RecyclerView.Adapter<MessageThreeAdapter.MessageThreeViewHolder> {

  private Context context;
  private ArrayList<MessageListItem> items;

  private MessageThreeClickListener listener;

  /**
   * The adapter works on this exact list object, so setItems changes the caller's list as well.
   */
  MessageThreeAdapter(Context context, ArrayList<MessageListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public MessageThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(MessageThreeAdapter.MessageThreeViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MessageThreeAdapter.MessageThreeViewHolder createHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_message_three, parent, false);
    return new MessageThreeViewHolder(itemView);
  }

  public void bindHolder(MessageThreeViewHolder holder, int position) {
    holder.bind(items, position);
  }

  public void setItems(ArrayList<MessageListItem> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(MessageThreeAdapter.MessageThreeClickListener listener) {
    this.listener = listener;
  }


  public interface MessageThreeClickListener {
    void onItemClick(int item);
  }

  class MessageThreeViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView redTitleView;
    ImageView imageView;
    TextView timeView;

    public MessageThreeViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.item_message_three_title);
      imageView = (ImageView) itemView.findViewById(R.id.item_message_three_img);
      redTitleView = (TextView) itemView.findViewById(R.id.item_message_three_title_red);
      timeView = (TextView) itemView.findViewById(R.id.item_message_three_time);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position comes from the last layout pass, so the reported index matches the row as
          // displayed.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(ArrayList<MessageListItem> items, int position) {
      titleView.setText(items.get(position).title);
      timeView.setText(items.get(position).fbtime);
      // The image is loaded from nimages with no placeholder or error image set.
      Glide.with(context)
          .load(items.get(position).nimages).into(imageView);
      // The marker is hidden only when state is exactly "1"; null, empty or any other value, such
      // as "0", shows it. Every branch sets the visibility because holders are reused, and a
      // marker hidden for one item would otherwise stay hidden for the next.
      if (items.get(position).state == null || items.get(position).state.equals("")) {
        redTitleView.setVisibility(View.VISIBLE);
      } else {
        if (items.get(position).state.equals("1")) {
          redTitleView.setVisibility(View.GONE);
        } else {
          redTitleView.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
