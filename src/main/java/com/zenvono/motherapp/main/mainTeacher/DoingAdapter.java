package com.zenvono.motherapp.main.mainTeacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Each row shows the asker's avatar, name, time and question, plus at most one of the new, minute,
 * ping or end strips.
 */
public class DoingAdapter extends RecyclerView.Adapter<DoingAdapter.DoingViewHolder> {
    private Context context;
    private ArrayList<StatusListItem> items;
    private String timeLimit;
    private List<RecentContact> recentContacts;
    /**
     * timeLimit is a minute count held as a string. When recentContacts is null, state "1" rows
     * show no strip.
     */
    public DoingAdapter(Context context, ArrayList<StatusListItem> items, String timeLimit, List<RecentContact> recentContacts) {
        this.context = context;
        this.items = items;
        this.timeLimit = timeLimit;
        this.recentContacts = recentContacts;
    }

    public void setItems(ArrayList<StatusListItem> items) {
    }

    @Override
    public DoingAdapter.DoingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_doing, parent, false);
        return new DoingAdapter.DoingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoingAdapter.DoingViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class DoingViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
         TextView name; //名字
         TextView date;  //时间
         TextView content;  //内容
        LinearLayout newLayout; //信的界面
        LinearLayout minuteLayout; //1分钟界面
        LinearLayout pingLayout;
        LinearLayout endLayout; //问题关闭
        public DoingViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_doing_img);
            name = itemView.findViewById(R.id.item_doing_name);
            date = itemView.findViewById(R.id.item_doing_date);
            content = itemView.findViewById(R.id.item_doing_content);
            newLayout = itemView.findViewById(R.id.item_doing_linear_new);
            minuteLayout = itemView.findViewById(R.id.item_doing_linear_minute);
            pingLayout = itemView.findViewById(R.id.item_doing_linear_ping);
            endLayout = itemView.findViewById(R.id.item_doing_linear_end);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler calls clickListener without a null check, so
                    // setClickListener must run before any row can be tapped.
                    clickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(StatusListItem statusListItem, int position){

            RequestOptions options=new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(statusListItem.uimage).apply(options).into(image);
            name.setText(statusListItem.unickname);
            // d holds createtime as epoch milliseconds. If the dashed date fails to parse, d stays
            // 0. Then minute becomes the whole current time in minutes, so a state "0" row always
            // falls into the limit-reached branch.
            long d = 0;
            // createtime arrives either as a formatted date containing "-", which is shown as is,
            // or as a millisecond stamp. A stamp is divided by 1000 before formatting, e.g.
            // "1500000000000" is passed on as "1500000000".
            if (statusListItem.createtime.contains("-")) {
                // If parsing fails, d stays 0 and the date text is not set for this bind.
                try {
                    d = Long.parseLong(MyUtils.dateToStamp(statusListItem.createtime));
                    date.setText(statusListItem.createtime);
                } catch (Exception e) {
                }
            } else {
                d = Long.parseLong(statusListItem.createtime);
                date.setText(MyUtils.timeStamp2Date(d / 1000 + "", "yyyy-MM-dd HH:mm:ss"));
            }
            content.setText(statusListItem.question);
            if (statusListItem.state != null && !statusListItem.state.equals("") ) {

                    // State "3" is the closed question and shows only the end strip, whatever its
                    // age.
                    if (statusListItem.state.equals("3")) {
                        newLayout.setVisibility(View.GONE);
                        minuteLayout.setVisibility(View.GONE);
                        pingLayout.setVisibility(View.GONE);
                        endLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (statusListItem.createtime != null) {
                            // A non-numeric timeLimit makes Double.valueOf throw. That exception
                            // is swallowed here, and the strips keep whatever visibility they had
                            // before.
                            try {
                                // A blank or zero limit becomes 4 minutes. The value is written
                                // back to the field, so every later row bound by this adapter also
                                // uses "4.0".
                                if (timeLimit == null || timeLimit.equals("")||timeLimit.equals("0")||timeLimit.equals("0.0")) {
                                    timeLimit = "4.0";
                                }
                                if (statusListItem.state.equals("0")) {
                                    // This is whole minutes since creation, truncated: 150000 ms
                                    // gives 2. Below 1 minute no strip is shown.
                                    long minute = (System.currentTimeMillis()  - d) / 1000 / 60;
                                    if (minute < 1) {
                                        newLayout.setVisibility(View.GONE);
                                        minuteLayout.setVisibility(View.GONE);
                                        pingLayout.setVisibility(View.GONE);
                                        endLayout.setVisibility(View.GONE);
                                    } else if (minute == 1 || minute < Double.valueOf(timeLimit)) {
                                        newLayout.setVisibility(View.GONE);
                                        if (statusListItem.workstate.equals("2")) {
                                            minuteLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            minuteLayout.setVisibility(View.GONE);
                                        }
                                        pingLayout.setVisibility(View.GONE);
                                        endLayout.setVisibility(View.GONE);
                                    } else if (minute == Double.valueOf(timeLimit) || minute > Double.valueOf(timeLimit)) {
                                        newLayout.setVisibility(View.GONE);
                                        if (statusListItem.workstate.equals("1")) {
                                            pingLayout.setVisibility(View.VISIBLE);
                                            minuteLayout.setVisibility(View.GONE);
                                        } else if (statusListItem.workstate.equals("2")) {
                                            minuteLayout.setVisibility(View.VISIBLE);
                                            pingLayout.setVisibility(View.GONE);
                                        } else {
                                            minuteLayout.setVisibility(View.GONE);
                                            pingLayout.setVisibility(View.GONE);
                                        }
                                        endLayout.setVisibility(View.GONE);
                                    }
                                } else if (statusListItem.state.equals("1")) {
                                    // For state "1", the new strip shows only when a recent
                                    // contact has unread messages and its contact ID equals the
                                    // row's userid. The loop stops at the first match, so a later
                                    // non-matching contact cannot hide it. With no match, all
                                    // strips end hidden.
                                    if (recentContacts != null) {
                                        int length = 0;
                                        // Only the first min(items, contacts) contacts are
                                        // scanned. With 3 items and 10 contacts, contacts 0 to 2
                                        // are checked.
                                        if (items.size() > recentContacts.size() || items.size() == recentContacts.size()) {
                                            length = recentContacts.size();
                                        } else {
                                            length = items.size();
                                        }
                                        for (int i = 0; i < length; i++) {
                                            if (recentContacts.get(i) != null) {
                                                if (recentContacts.get(i).getUnreadCount() != 0) {
                                                    if (recentContacts.get(i).getContactId() != null && recentContacts.get(i).getContactId().equals(statusListItem.userid)) {
                                                        newLayout.setVisibility(View.VISIBLE);
                                                        minuteLayout.setVisibility(View.GONE);
                                                        pingLayout.setVisibility(View.GONE);
                                                        endLayout.setVisibility(View.GONE);
                                                        break;
                                                    } else {
                                                        newLayout.setVisibility(View.GONE);
                                                        minuteLayout.setVisibility(View.GONE);
                                                        pingLayout.setVisibility(View.GONE);
                                                        endLayout.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    newLayout.setVisibility(View.GONE);
                                                    minuteLayout.setVisibility(View.GONE);
                                                    pingLayout.setVisibility(View.GONE);
                                                    endLayout.setVisibility(View.GONE);
                                                }
                                            } else {
                                                newLayout.setVisibility(View.GONE);
                                                minuteLayout.setVisibility(View.GONE);
                                                pingLayout.setVisibility(View.GONE);
                                                endLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }else{
                                        newLayout.setVisibility(View.GONE);
                                        minuteLayout.setVisibility(View.GONE);
                                        pingLayout.setVisibility(View.GONE);
                                        endLayout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }




                    }
                }

            }

    }
}
