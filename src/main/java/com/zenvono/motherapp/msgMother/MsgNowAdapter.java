package com.zenvono.motherapp.msgMother;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.status.StatusListItem;
import com.zenvono.motherapp.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MsgNowAdapter是宝妈端消息_进行中的Adapter
 */
public class MsgNowAdapter extends RecyclerView.Adapter {

    private Context context;

    private ArrayList<StatusListItem> items;

    /**
     * May be null, and then all reply indicators are hidden.
     */
    private List<RecentContact> recentContacts;

    public interface OnItemActionListener {
        void onRatingClick(int position);
        void onReminderClick(int position);
        void onItemClick(int position);
    }

    /**
     * Must be set through setListener before any tap, since every click handler calls it directly.
     */
    private OnItemActionListener mListener;

    public MsgNowAdapter(Context context, ArrayList<StatusListItem> items, List<RecentContact> recentContacts) {
        this.context = context;
        this.items = items;
        this.recentContacts = recentContacts;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NowViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_now, parent, false);
        return new NowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((NowViewHolder) viewHolder, position);
    }

    public void bindItem(NowViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class NowViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarImage;

        TextView nameText;

        TextView dateText;

        TextView replyImageText;

        TextView replyText;

        TextView reminderButton;

        TextView ratingButton;

        TextView contentText;

        TextView cancelText;

        TextView ratingText;

        public NowViewHolder(View itemView) {
            super(itemView);
            avatarImage = (RoundedImageView) itemView.findViewById(R.id.item_msg_now_img);
            nameText = (TextView) itemView.findViewById(R.id.item_msg_now_name);
            dateText = (TextView) itemView.findViewById(R.id.item_msg_now_date);
            replyImageText = (TextView) itemView.findViewById(R.id.item_msg_now_huifu_img);
            replyText = (TextView) itemView.findViewById(R.id.item_msg_now_huifu_text);
            reminderButton = (TextView) itemView.findViewById(R.id.item_msg_now_btn_tixing);
            ratingButton = (TextView) itemView.findViewById(R.id.item_msg_now_btn_pingjia);
            contentText = (TextView) itemView.findViewById(R.id.item_msg_now_content);
            cancelText = (TextView) itemView.findViewById(R.id.item_msg_now_cancel);
            ratingText = (TextView) itemView.findViewById(R.id.item_msg_now_pingjia);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the current layout rather
                    // than the index at bind.
                    mListener.onItemClick(getLayoutPosition());
                }
            });
            reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onReminderClick(getLayoutPosition());
                }
            });
            ratingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRatingClick(getLayoutPosition());
                }
            });
        }
        void bind(StatusListItem item, int position) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.yysuimage).apply(options).into(avatarImage);
            nameText.setText(item.yysunickname);
            dateText.setText(item.createtime);
            contentText.setText(item.question);

            // State "3" shows only the rating button. Every other state goes through the unread
            // check, and "0" also goes through the reminder logic first.
            if (!item.state.equals("3")) {
                if (item.state.equals("0")) {
                    // The reminder can only appear while iswarn is "0".
                    if (item.iswarn != null && item.iswarn.equals("0")) {
                        long date0 = 0;
                        // A value containing "-" is converted by dateToStamp. If that conversion
                        // fails, date0 stays 0, which makes the elapsed time very large. A plain
                        // millisecond value is parsed directly, outside any try, and a non-numeric
                        // one throws.
                        if (item.createtime.contains("-")) {
                            try {
                                date0 = Long.parseLong(MyUtils.dateToStamp(item.createtime));
                            } catch (Exception e) {
                            }
                        } else {
                            date0 = Long.parseLong(item.createtime);
                        }
                        try {
                            // minutes since the question was asked
                            long date = (System.currentTimeMillis() - date0 ) / 1000 / 60;
                            if (item.workstate.equals("2")) {
                                // With workstate "2" the reminder shows after at least one minute.
                                // Below that no visibility is set here.
                                if (date == 1 || date > 1) {
                                    cancelText.setVisibility(View.GONE);
                                    ratingText.setVisibility(View.GONE);
                                    reminderButton.setVisibility(View.VISIBLE);
                                    ratingButton.setVisibility(View.GONE);
                                }
                            } else if (item.workstate.equals("1")) {
                                // The threshold is pjhfsc minutes, e.g. with "5", 4 minutes shows
                                // nothing and 5 shows the reminder. A non-numeric pjhfsc throws
                                // and is swallowed, leaving visibility unchanged.
                                if ((double)date == Double.valueOf(item.pjhfsc) || (double)date > Double.valueOf(item.pjhfsc)) {
                                    cancelText.setVisibility(View.GONE);
                                    ratingText.setVisibility(View.GONE);
                                    reminderButton.setVisibility(View.VISIBLE);
                                    ratingButton.setVisibility(View.GONE);
                                }
                            } else {
                                cancelText.setVisibility(View.GONE);
                                ratingText.setVisibility(View.GONE);
                                reminderButton.setVisibility(View.GONE);
                                ratingButton.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                        }
                    } else {
                        cancelText.setVisibility(View.GONE);
                        ratingText.setVisibility(View.GONE);
                        reminderButton.setVisibility(View.GONE);
                        ratingButton.setVisibility(View.GONE);
                    }
                }

                if (recentContacts != null) {
                    // Takes the smaller of the two sizes, e.g. 3 items with 5 contacts gives 3, 5
                    // with 3 gives 3, and 4 with 4 gives 4.
                    int size = items.size() <= recentContacts.size() && items.size() != recentContacts.size() ?
                            items.size() : recentContacts.size();
                    for (int i = 0; i < size; i++) {
                        // The loop stops at the first contact with unread messages, and only that
                        // contact is compared with this item's yysid. Contacts after it are never
                        // checked.
                        if (recentContacts.get(i) != null && recentContacts.get(i).getUnreadCount() != 0) {
                            if (recentContacts.get(i).getContactId() != null &&
                                    recentContacts.get(i).getContactId().equals(item.yysid)) {
                                replyImageText.setVisibility(View.VISIBLE);
                                replyText.setVisibility(View.VISIBLE);
                                cancelText.setVisibility(View.GONE);
                                ratingText.setVisibility(View.GONE);
                                // The reminder is hidden only when the unread contact matches. The
                                // other branches leave it as the reminder logic above set it.
                                reminderButton.setVisibility(View.GONE);
                                ratingButton.setVisibility(View.GONE);
                            } else {
                                replyImageText.setVisibility(View.GONE);
                                replyText.setVisibility(View.GONE);
                                cancelText.setVisibility(View.GONE);
                                ratingText.setVisibility(View.GONE);
                                ratingButton.setVisibility(View.GONE);
                            }
                            break;
                        } else {
                            replyImageText.setVisibility(View.GONE);
                            replyText.setVisibility(View.GONE);
                            cancelText.setVisibility(View.GONE);
                            ratingText.setVisibility(View.GONE);
                            ratingButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    replyImageText.setVisibility(View.GONE);
                    replyText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.GONE);
                    ratingText.setVisibility(View.GONE);
                    ratingButton.setVisibility(View.GONE);
                }
            } else {
                replyImageText.setVisibility(View.GONE);
                replyText.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
                ratingText.setVisibility(View.GONE);
                reminderButton.setVisibility(View.GONE);
                ratingButton.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setListener(OnItemActionListener listener) {
        mListener = listener;
    }

    public void updateItems(ArrayList<StatusListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
