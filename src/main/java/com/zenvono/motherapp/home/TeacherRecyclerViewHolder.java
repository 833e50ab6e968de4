package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.main.mainTeacher.DoingActivity;
import com.zenvono.motherapp.main.mainTeacher.EndingActivity;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.util.ToastUtils;

/**
 * Holds the teacher shortcut row as a horizontal nested RecyclerView.
 */
class TeacherRecyclerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;

    TeacherRecyclerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.home_rv_convenient_teacher);

    }

    /**
     * A new adapter and layout manager are created on every bind. Attaching the adapter rebinds
     * its row, which requests the question badge again. The constructor's context is used, not the
     * parameter.
     */
    public void bindData(Context context) {
        TeacherTabsAdapter tabsAdapter = new TeacherTabsAdapter(this.context);
        tabsAdapter.setTabClickListener(new TeacherTabsAdapter.OnTeacherTabClickListener() {
            @Override
            public void onQuesClick(int position) {
                // Questions open DoingActivity and the teacher tab opens EndingActivity, both only
                // when logged in. Otherwise the login chooser opens. The position argument is
                // unused.
                if (isLoggedIn()) {//登录后
                    Intent intent = new Intent(TeacherRecyclerViewHolder.this.context, DoingActivity.class);
                    TeacherRecyclerViewHolder.this.context.startActivity(intent);
                } else {//未登录跳转到登录页
                    TeacherRecyclerViewHolder.this.context.startActivity(new Intent(TeacherRecyclerViewHolder.this.context, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onTeacherClick(int position) {
                if (isLoggedIn()) {//登录后
                    TeacherRecyclerViewHolder.this.context.startActivity(new Intent(TeacherRecyclerViewHolder.this.context, EndingActivity.class));
                } else {//未登录跳转到登录页
                    TeacherRecyclerViewHolder.this.context.startActivity(new Intent(TeacherRecyclerViewHolder.this.context, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onRecordClick(int position) {
                // The record shortcut has no screen yet and only shows a toast.
                ToastUtils.show(TeacherRecyclerViewHolder.this.context, "待开发");
            }
        });
        recyclerView.setAdapter(tabsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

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
