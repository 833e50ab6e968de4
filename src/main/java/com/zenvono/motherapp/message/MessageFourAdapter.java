/*
 * Shows message items as rows with an avatar, a nickname, content text and a time, and reports row
 * taps to a listener. RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass
 * straight on to createHolder and bindHolder. Each new holder looks up its four views once, and
 * each bind fills them from the item at that position. setItems replaces the contents of the list
 * the adapter was built with and redraws every row. A listener has to be set before any row is
 * tapped, since the click handler calls it directly.
 */
package com.zenvono.motherapp.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.message.MessageListItem;

import java.util.ArrayList;

class MessageFourAdapter extends RecyclerView.Adapter<MessageFourAdapter.MessageFourViewHolder> {

  private Context context;
  private ArrayList<MessageListItem> items;

  private MessageFourClickListener listener;

  /**
   * Keeps the caller's list object rather than a copy, so setItems later changes that same list in
   * place for anyone else holding it.
   */
  MessageFourAdapter(Context context, ArrayList<MessageListItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public MessageFourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(MessageFourAdapter.MessageFourViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MessageFourAdapter.MessageFourViewHolder createHolder(ViewGroup parent, int viewType) {

    // attachToRoot is false because the parent only supplies layout parameters; RecyclerView adds
    // the row to itself.
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_message_four, parent, false);
    return new MessageFourViewHolder(itemView);
  }

  public void bindHolder(MessageFourViewHolder holder, int position) {
    holder.bind(items, position);
  }

  public void setItems(ArrayList<MessageListItem> items) {
    this.items.clear();
    this.items.addAll(items);
    // notifyDataSetChanged rebinds every visible row, since no finer change is reported.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(MessageFourClickListener listener) {
    this.listener = listener;
  }


  public interface MessageFourClickListener {
    void onItemClick(int item);
  }

  class MessageFourViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView contentView;
    TextView timeView;
    RoundedImageView imageView;

    public MessageFourViewHolder(View itemView) {
      super(itemView);
      imageView = (RoundedImageView) itemView
          .findViewById(R.id.item_msg_four_img);
      nameView = (TextView) itemView.findViewById(R.id.item_msg_four_name);
      contentView = (TextView) itemView.findViewById(R.id.item_msg_four_content);
      timeView = (TextView) itemView.findViewById(R.id.item_msg_four_time);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getLayoutPosition gives the row's index from the last layout pass, so a tap reports
          // the position the user actually saw, even if the data changed after binding.
          listener.onItemClick(getLayoutPosition());
        }
      });
    }

    void bind(ArrayList<MessageListItem> items, int position) {
      nameView.setText(items.get(position).unickname);
      contentView.setText(items.get(position).fbcontent);
      timeView.setText(items.get(position).fbtime);

      // The default avatar is shown while loading and again if the load fails, so a reused row
      // does not keep showing the previous item's picture.
      RequestOptions options = new RequestOptions();
      options.placeholder(R.drawable.morentouxiang_2);
      options.error(R.drawable.morentouxiang_2);
      Glide.with(context)
          .load(items.get(position).uimage)
          .apply(options)
          .into(imageView);
    }
  }
}
