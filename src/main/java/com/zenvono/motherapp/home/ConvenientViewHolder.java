/*
 * Shows the home screen's shortcut tabs as a horizontal row driven by HomeTabsAdapter. Each of the
 * three tab callbacks checks isLoggedIn first: a signed-in user goes to quick ask, the teacher
 * list or the record screen, and anyone else is sent to the login chooser instead. isLoggedIn
 * reads the stored User record on each call, so the check follows the latest saved login.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.mine.mother.record.RecordActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.teacher.TeacherListActivity;

class ConvenientViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context from the constructor, used for the adapter, every intent and the storage lookup.
     */
    private Context appContext;
    private RecyclerView convenientList;

    ConvenientViewHolder(View itemView, Context context) {
        super(itemView);
        appContext = context;
        convenientList = itemView.findViewById(R.id.home_rv_convenient);
    }

    /**
     * The context parameter is unused; each call makes a new adapter with fresh tab listeners.
     */
    public void bindConvenient(Context context) {
        HomeTabsAdapter adapter = new HomeTabsAdapter(appContext);
        adapter.setTabClickListener(new HomeTabsAdapter.OnTabClickListener() {
            @Override
            public void onQuesClick(int position) {
                if (isLoggedIn()) {
                    Intent kuaiwen = new Intent(appContext, AskActivity.class);
                    kuaiwen.putExtra("title", "快速提问");
                    // teacherId carries the same text as the title here.
                    kuaiwen.putExtra("teacherId", "快速提问");
                    appContext.startActivity(kuaiwen);
                } else {
                    appContext.startActivity(new Intent(appContext, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onTeacherClick(int position) {
                if (isLoggedIn()) {
                    Intent teacher = new Intent(appContext, TeacherListActivity.class);
                    teacher.putExtra("name", "找育婴师");
                    // The hot-teacher section sends the same three extras to TeacherListActivity,
                    // with its own name and type values.
                    teacher.putExtra("number", "3");
                    teacher.putExtra("type", "找");
                    appContext.startActivity(teacher);
                } else {
                    appContext.startActivity(new Intent(appContext, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onRecordClick(int position) {
                if (isLoggedIn()) {
                    appContext.startActivity(new Intent(appContext, RecordActivity.class));
                } else {
                    appContext.startActivity(new Intent(appContext, ChooseLoginActivity.class));
                }
            }
        });
        convenientList.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false);
        convenientList.setLayoutManager(lm);
    }

    public boolean isLoggedIn() {
        // Reads the object saved under the key "User" through the application context.
        User localUser = xiaofei.library.datastorage.DataStorageFactory.getInstance(appContext.getApplicationContext(), 0)
                .load(User.class, "User");
        // A missing record or an empty userAccount both count as logged out; any other account
        // string counts as logged in.
        if (localUser == null || localUser.userAccount.equals("")) {
            return false;
        } else {
            return true;
        }
    }
}
