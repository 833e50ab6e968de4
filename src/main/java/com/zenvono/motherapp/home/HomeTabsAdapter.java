package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvono.motherapp.R;

/**
 * Single-row adapter for the question, teacher and record shortcuts. All wiring happens once in
 * the ViewHolder constructor, since the bind method is empty.
 */
class HomeTabsAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnTabClickListener listener;

    HomeTabsAdapter(Context context) {
        this.context = context;
    }

    public interface OnTabClickListener {
        void onQuesClick(int position);
        void onTeacherClick(int position);
        void onRecordClick(int position);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, so getLayoutPosition() in the click handlers is 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTabsViewHolder((HomeTabsAdapter.TabsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabsViewHolder(parent, viewType);
    }

    public HomeTabsAdapter.TabsViewHolder createTabsViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_tabs, parent, false);
        return new HomeTabsAdapter.TabsViewHolder(itemView);
    }

    /**
     * Set this before any tab can be tapped, because the click handlers call listener without a
     * null check.
     */
    public void setTabClickListener(OnTabClickListener onTabClickListener) {
        listener = onTabClickListener;
    }

    public void bindTabsViewHolder(HomeTabsAdapter.TabsViewHolder holder, final int pos) {

    }

    class TabsViewHolder extends RecyclerView.ViewHolder {
         LinearLayout quesLayout;
         LinearLayout teacherLayout;
         LinearLayout recordLayout;

        TabsViewHolder(View itemView) {
            super(itemView);
            quesLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_ques);
            teacherLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_teacher);
            recordLayout = (LinearLayout) itemView.findViewById(R.id.home_convenient_linear_record);

            quesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tab reports the row position. Which callback fires tells the caller
                    // which shortcut was tapped.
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
    }
}
