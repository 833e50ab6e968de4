/*
 * Shows the user's question history in a swipeable RecyclerView list and routes taps on each row
 * to a follow-up screen, a chat session, a reminder request or a delete request. Each bind fills
 * the row from its MsgHistoryListItem and shows or hides labels by the item's state. It also
 * starts two network requests whose callbacks later write askerImage and workStates. Those fields
 * are read only inside click handlers, so a click gets whatever values have arrived by then. The
 * delete callback removes the item from the shared list that the constructor received and notifies
 * the adapter of the removed index.
 */
package com.zenvono.motherapp.msgMother;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.evaluate.AgainActivity;
import com.zenvono.motherapp.evaluate.CancelReasonActivity;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.msg.MsgDeleteBody;
import com.zenvono.motherapp.module.msg.MsgDeleteListResponse;
import com.zenvono.motherapp.module.msg.MsgHistoryListItem;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.zenvono.motherapp.module.teacher.GoWarnBody;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;

/**
 * MsgHistoryAdapter是宝妈端消息_历史的Adapter
 */
public class MsgHistoryAdapter extends RecyclerSwipeAdapter {

    /**
     * Used for Glide loads, toasts, reading the stored User and starting activities.
     */
    private Context context;

    /**
     * Held by reference, not copied, so addItems and a successful delete change the caller's list
     * as well.
     */
    private ArrayList<MsgHistoryListItem> items;

    /**
     * Needed only for the RECORD_AUDIO permission check and request in the row click handler.
     */
    private Activity activity;

    /**
     * Stays empty until loadUserPhoto gets a non-null uimage, and is sent as the "tiwenImg" extra
     * to the cancel and again screens.
     */
    private String askerImage = "";

    /**
     * Default used when no status reply has arrived yet for a question. Every bind starts a status
     * request, and each reply with a non-null workstate is kept for its own question in
     * workStates. The chat id is built from the tapped question's value at click time.
     */
    private String workState = "2";

    /**
     * Keyed by the item's ids string and filled by loadWorkState; the chat click reads it and
     * falls back to workState when a key is absent.
     */
    private HashMap<String, String> workStates = new HashMap<>();

    /**
     * The list is kept as given; it must be non-null because getItemCount calls size on it.
     */
    public MsgHistoryAdapter(Context context, ArrayList<MsgHistoryListItem> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Tells the swipe base class which view in each row is the SwipeLayout, so it can track which
     * rows are open.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_history_swipe;
    }

    @Override
    public int getItemCount() {
        // Changes only through addItems and a successful delete, which each notify the adapter.
        return items.size();
    }

    public SimpleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_history, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns only SimpleViewHolder instances.
        bindItem((SimpleViewHolder) viewHolder, position);
    }

    public void bindItem(final SimpleViewHolder holder, final int position) {
        // Runs on every bind, so scrolling through many rows sends one user-info request per bind;
        // the last success to arrive sets askerImage.
        loadUserPhoto();
        // ids must be a decimal integer string, because loadWorkState parses it with
        // Integer.parseInt.
        loadWorkState(items.get(position).ids);
        holder.timeText.setText(items.get(position).createtime);
        holder.questionText.setText(items.get(position).question);
        // The placeholder shows while the image loads and the error drawable replaces it when the
        // load fails, for example on a null or unreachable uimage.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.morentouxiang_2);
        options.error(R.drawable.morentouxiang_2);
        Glide.with(context).load(items.get(position).uimage).apply(options).into(holder.manImage);
        holder.manNameText.setText(items.get(position).realname);
        // The spaces pad the grade text on both sides inside its view.
        holder.manGradeText.setText("    " + items.get(position).zizhidengji + "    ");
        holder.manKeshiText.setText(items.get(position).keshi);
        // state must be non-null here, because equals is called on it. States "0", "1" and "3"
        // hide the swipe layout and the holder's item_history_view child.
        if (items.get(position).state.equals("0")) {
            holder.swipeLayout.setVisibility(View.GONE);
            holder.itemView.setVisibility(View.GONE);
        } else if (items.get(position).state.equals("1")) {
            holder.swipeLayout.setVisibility(View.GONE);
            holder.itemView.setVisibility(View.GONE);
        } else if (items.get(position).state.equals("2")) {
            // A cancelled item shows only stateText; the tip, reply, end and rating texts are all
            // hidden.
            holder.swipeLayout.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.goTipsText.setVisibility(View.GONE);
            holder.replyOneText.setVisibility(View.GONE);
            holder.replyTwoText.setVisibility(View.GONE);
            holder.endOneText.setVisibility(View.GONE);
            holder.endTwoText.setVisibility(View.GONE);
            holder.ratingOneText.setVisibility(View.GONE);
            holder.ratingTwoText.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText("已取消");
        } else if (items.get(position).state.equals("3")) {
            holder.swipeLayout.setVisibility(View.GONE);
            holder.itemView.setVisibility(View.GONE);
        } else if (items.get(position).state.equals("4")) {
            // A finished item also shows both rating texts; for star "5", ratingTwoText reads "5"
            // followed by the fixed suffix.
            holder.swipeLayout.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.goTipsText.setVisibility(View.GONE);
            holder.replyOneText.setVisibility(View.GONE);
            holder.replyTwoText.setVisibility(View.GONE);
            holder.endOneText.setVisibility(View.GONE);
            holder.endTwoText.setVisibility(View.GONE);
            holder.ratingOneText.setVisibility(View.VISIBLE);
            holder.ratingTwoText.setVisibility(View.VISIBLE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText("已结束");
            holder.ratingTwoText.setText(items.get(position).star + "星");
        }

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Holders are recycled, so the null check makes sure each holder adds its swipe listener
        // once rather than once per bind.
        if (holder.swipeListener == null) {
            holder.swipeListener = new com.daimajia.swipe.SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);
        }

        // Uses the position captured at bind time and chains two requests: loadYysidThenWarn
        // fetches yysid, then warnTeacher sends the reminder.
        holder.goTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ids = items.get(position).ids;
                loadYysidThenWarn(ids);
            }
        });
        // Routes by state: "2" opens CancelReasonActivity, "3" and "4" open AgainActivity, and any
        // other non-null state opens a chat session.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
                // A null state makes the tap do nothing.
                if (items.get(position).state != null) {
                    if(items.get(position).state.equals("2")) {
                        Intent intent = new Intent(context, CancelReasonActivity.class);
                        intent.putExtra("tiWenTel", user.userID);
                        intent.putExtra("huiDaTel", items.get(position).userid);
                        intent.putExtra("quesId", items.get(position).ids);
                        intent.putExtra("tiwenImg", askerImage);
                        intent.putExtra("huidaImg", items.get(position).uimage);
                        context.startActivity(intent);
                    } else if (!items.get(position).state.equals("3")
                            && !items.get(position).state.equals("4")) {
                        User user1 = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
                        // Both UIKit account setters get the stored user's id before any chat
                        // session is started.
                        NimUIKitImpl.setAccount(user1.userID);
                        NimUIKit.setAccount(user1.userID);
                        // Without the permission this tap only requests it with code 300; this
                        // branch does not start the session.
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 300);
                        } else {
                            String askerTel = items.get(position).userid;
                            String answerTel = items.get(position).userid;
                            String ques_id = items.get(position).ids;
                            // For example, if workStates maps "15" to "1", quesState is "1"; if
                            // "15" has no entry yet, the default "2" is used.
                            String quesState = workStates.containsKey(ques_id) ? workStates.get(ques_id) : workState;
                            // With userid "100", ids "15", own id "7" and quesState "2", the
                            // account string is "100#100#15#7#2#" followed by userType.
                            NimUIKit.startP2PSession(context, askerTel + "#" + answerTel + "#" + ques_id + "#"
                                    + user1.userID + "#" + quesState + "#" + user1.userType, null);
                        }
                    } else {
                        // Unlike the cancel screen, this intent also carries the row's userid as
                        // "teacherId".
                        Intent intent = new Intent(context, AgainActivity.class);
                        intent.putExtra("tiWenTel", user.userID);
                        intent.putExtra("huiDaTel", items.get(position).userid);
                        intent.putExtra("quesId", items.get(position).ids);
                        intent.putExtra("tiwenImg", askerImage);
                        intent.putExtra("huidaImg", items.get(position).uimage);
                        intent.putExtra("teacherId", items.get(position).userid);
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position at click time rather than the bound
                // position. NO_POSITION means the row is not attached to a valid position, so
                // nothing is sent.
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item itself is captured because the list can change while the request runs;
                // the callback finds it again by identity.
                final MsgHistoryListItem item = items.get(clickPosition);
                MsgDeleteBody body = new MsgDeleteBody();
                // ids must parse as an int, or parseInt throws before any request is sent.
                body.setIds(Integer.parseInt(item.ids));
                MotherAppApi.INSTANCE.deleteMsg(body, new HttpCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        MsgDeleteListResponse msgDeleteListResponse = (MsgDeleteListResponse) o;
                        ToastUtils.show(context, msgDeleteListResponse.msg);
                        // Tells the swipe item manager to drop this layout from its set of open
                        // rows before the row goes away.
                        mItemManger.removeShownLayouts(holder.swipeLayout);
                        // indexOf returns -1 if the item is already gone, for example after two
                        // delete successes for the same row, so the list is left unchanged.
                        int index = items.indexOf(item);
                        if (index >= 0) {
                            items.remove(index);
                            notifyItemRemoved(index);
                            // Rebinds the rows from index onward so their click listeners capture
                            // their new index. Without this they keep the index from before the
                            // removal and act on the wrong item.
                            notifyItemRangeChanged(index, items.size());
                        }
                        // Closes every open row so recycled views are not shown swiped open.
                        mItemManger.closeAllItems();
                    }

                    @Override
                    public void onNetworkAnomaly(String s) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        Log.v("OkHttp", "onFailure failedMsg: " + s1);
                        // Shows the server's failure message (the second argument); network
                        // anomalies are only logged.
                        ToastUtils.show(context, s1);
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return inflateViewHolder(viewGroup, position);
    }

    /**
     * Appends to the shared list and rebinds every row, which starts two status and user requests
     * per visible row.
     */
    public void addItems(ArrayList<MsgHistoryListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * All three ids must parse as ints; the stored user's id is sent as userid. Success and
     * failure each show a fixed message and ignore the response content.
     */
    private void warnTeacher(String ques_id, String yysId) {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        GoWarnBody body = new GoWarnBody();
        body.setQuesid(Integer.parseInt(ques_id));
        body.setUserid(Integer.parseInt(user.userID));
        body.setYysid(Integer.parseInt(yysId));
        MotherAppApi.INSTANCE.goWarn(body, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(context, "已经提醒该育婴师了，请耐心等待");
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("OkHttp", "onFailure failedMsg: " + s1);
                ToastUtils.show(context, "该育婴师已下线。");
            }
        });
    }

    /**
     * Only a non-null workstate is stored for the question. Failures and null values leave the previous
     * value in place.
     */
    private void loadWorkState(final String ques_id) {
        StatusQuesBody body = new StatusQuesBody();
        // ques_id must be numeric, the same as for the delete request.
        body.setQuesid(Integer.parseInt(ques_id));
        // The answer arrives later, so rows bound before it arrives use the default workState for
        // any click made in between.
        MotherAppApi.INSTANCE.getStatusQuestion(body, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                StatusQuesListResponse statusQuesListResponse = (StatusQuesListResponse) o;
                // Assumes the response's data is non-null; only workstate is checked for null.
                if (statusQuesListResponse.data.workstate != null) {
                    workStates.put(ques_id, statusQuesListResponse.data.workstate);
                }
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("OkHttp", "onFailure failedMsg: " + s1);
            }
        });
    }

    /**
     * Sends the same status request as loadWorkState but uses yysid instead of workstate. The
     * reminder is sent only on success; failures are logged and the user sees nothing.
     */
    private void loadYysidThenWarn(final String ques_id) {
        StatusQuesBody body = new StatusQuesBody();
        body.setQuesid(Integer.parseInt(ques_id));
        MotherAppApi.INSTANCE.getStatusQuestion(body, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                StatusQuesListResponse statusQuesListResponse = (StatusQuesListResponse) o;
                // yysid goes straight into warnTeacher, which parses it as an int.
                warnTeacher(ques_id, statusQuesListResponse.data.yysid);

            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("OkHttp", "onFailure failedMsg: " + s1);
            }
        });
    }

    /**
     * Reads the stored User again and requests its info by userID; a null uimage leaves the
     * previous askerImage in place.
     */
    private void loadUserPhoto() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                UserInfoListResponse userInfoListResponse = (UserInfoListResponse) o;
                if (userInfoListResponse.data.uimage != null) {
                    askerImage = userInfoListResponse.data.uimage;
                }
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("OkHttp", "onFailure failedMsg: " + s1);
            }
        });
    }

    /**
     * Looks up every row view once when the holder is created, so bind only sets values and
     * listeners.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;

        /**
         * Kept on the holder so bindItem can tell whether this recycled holder already has its
         * swipe listener.
         */
        com.daimajia.swipe.SimpleSwipeListener swipeListener;

        LinearLayout contentLayout;

        TextView deleteButton;

        TextView timeText;

        TextView stateText;

        TextView questionText;

        RoundedImageView manImage;

        TextView manNameText;

        TextView manGradeText;

        TextView manKeshiText;

        TextView goTipsText;

        TextView replyOneText;

        TextView replyTwoText;

        TextView endOneText;

        TextView endTwoText;

        TextView ratingOneText;

        TextView ratingTwoText;

        /**
         * Shadows ViewHolder.itemView; it holds the item_history_view child, not the row root, so
         * the visibility changes in bind act on that child.
         */
        View itemView;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.item_history_swipe);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.item_history_ll);
            deleteButton = (TextView) itemView.findViewById(R.id.item_history_delete);
            timeText = (TextView) itemView.findViewById(R.id.item_history_time);
            stateText = (TextView) itemView.findViewById(R.id.item_history_state);
            questionText = (TextView) itemView.findViewById(R.id.item_history_ques);
            manImage = (RoundedImageView) itemView.findViewById(R.id.item_history_man_img);
            manNameText = (TextView) itemView.findViewById(R.id.item_history_man_name);
            manGradeText = (TextView) itemView.findViewById(R.id.item_history_man_grade);
            manKeshiText = (TextView) itemView.findViewById(R.id.item_history_man_keshi);
            goTipsText = (TextView) itemView.findViewById(R.id.item_history_go_tips);
            replyOneText = (TextView) itemView.findViewById(R.id.item_history_huifu_one);
            replyTwoText = (TextView) itemView.findViewById(R.id.item_history_huifu_two);
            endOneText = (TextView) itemView.findViewById(R.id.item_history_jiesu_one);
            endTwoText = (TextView) itemView.findViewById(R.id.item_history_jiesu_two);
            ratingOneText = (TextView) itemView.findViewById(R.id.item_history_pingjia_one);
            ratingTwoText = (TextView) itemView.findViewById(R.id.item_history_pingjia_two);
            // Only the field points to the child; the constructor parameter, the row root, gets
            // the click listener below.
            this.itemView = itemView.findViewById(R.id.item_history_view);

            // The listener makes the root clickable; its empty body means taps that reach the root
            // and not a child with its own handler do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
