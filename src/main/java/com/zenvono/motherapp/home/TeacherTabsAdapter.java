package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusBody;
import com.zenvono.motherapp.module.status.StatusListResponse;
import com.cynolia.httpclient.HttpCallback;

import okhttp3.Headers;

/**
 * Teacher variant of the shortcut row. Unlike HomeTabsAdapter, every bind refreshes the question
 * badge from the server.
 */
class TeacherTabsAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnTeacherTabClickListener listener;

    TeacherTabsAdapter(Context context) {
        this.context = context;
    }

    public interface OnTeacherTabClickListener {
        void onQuesClick(int position);
        void onTeacherClick(int position);
        void onRecordClick(int position);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeacherTabsViewHolder((TeacherTabsAdapter.TeacherTabsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeacherTabsViewHolder(parent, viewType);
    }

    public TeacherTabsAdapter.TeacherTabsViewHolder createTeacherTabsViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_tabs_teacher, parent, false);
        return new TeacherTabsAdapter.TeacherTabsViewHolder(itemView);
    }

    public void setTabClickListener(OnTeacherTabClickListener onTabClickListener) {
        listener = onTabClickListener;
    }

    public void bindTeacherTabsViewHolder(TeacherTabsAdapter.TeacherTabsViewHolder holder, final int pos) {
        // Every bind, including each time this adapter is newly attached, starts a new status
        // request.
        holder.refreshRedDot();
    }

    class TeacherTabsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout quesLayout;
        LinearLayout teacherLayout;
        LinearLayout recordLayout;
        TextView quesRedText;

        TeacherTabsViewHolder(View itemView) {
            super(itemView);
            quesLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_ques_tea);
            teacherLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_teacher_tea);
            recordLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_record_tea);
            quesRedText = itemView.findViewById(R.id.home_convenient_ques_tea_text_red);

            quesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must have been set through setTabClickListener before a tap. It is
                    // called without a null check.
                    listener.onQuesClick(getLayoutPosition());
                }
            });
            teacherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTeacherClick(getLayoutPosition());
                }
            });
            recordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecordClick(getLayoutPosition());
                }
            });
        }

        /**
         * The badge shows how many status entries the server returns for the logged-in user. When
         * logged out, it is hidden without a request.
         */
        void refreshRedDot() {
            if (isLoggedIn()) {//登录后
                User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");

                // The query asks for progress 0 and type 0 for the stored user. userID must parse
                // as an int, or parseInt throws NumberFormatException.
                StatusBody body = new StatusBody();
                    body.setProgress(0);
                    body.setType(0);
                    body.setUserid(Integer.parseInt(user.userID));

                MotherAppApi.INSTANCE.getStatus(body, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        StatusListResponse response = (StatusListResponse) o;
                        // Null data leaves the badge as it was, and an empty list hides it. A list
                        // of 3 entries shows "3".
                        if (response.data != null) {
                            if (response.data.size() == 0 || response.data.toString().equals("[]")) {
                                quesRedText.setVisibility(View.GONE);
                            } else {
                                quesRedText.setVisibility(View.VISIBLE);
                                quesRedText.setText(String.valueOf(response.data.size()));
                            }
                        }
                    }

                    @Override
                    public void onNetworkAnomaly(String e) {
                        // Network errors and server failures hide the badge rather than keeping a
                        // stale count.
                        quesRedText.setVisibility(View.GONE);
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + e);
                    }

                    @Override
                    public void onFailure(String errCode, String errmsg) {
                        quesRedText.setVisibility(View.GONE);
                        Log.v("OkHttp", "onFailure failedMsg: " + errmsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
            } else {
                quesRedText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断当前用户是否已登录
     *
     * @return true 已登录 false 未登录
     */
    public boolean isLoggedIn() {

        // Logged in means a stored User with a non-empty userAccount. userAccount must not be null
        // when a user is stored.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");
        return user != null && !(user.userAccount.equals(""));
    }
}
