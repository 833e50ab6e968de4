/*
 * Shows a list of groups, each row holding a title, a description and a nested three-column grid
 * of teachers built by TeacherTwoListAdapter. displayType is not used here; it is passed to every
 * nested adapter. Tapping a teacher cell opens DetailsTeacherActivity for that teacher's userid.
 * Tapping a row's look view passes the row position to the listener set through setItemListener.
 */
package com.zenvono.motherapp.teacher;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.teacher.TeacherListItem;

import java.util.ArrayList;

class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder> {

    private Context context;
    private ArrayList<TeacherListItem> teacherList;
    /**
     * Passed unchanged to each nested TeacherTwoListAdapter, where "3" caps a grid at three
     * teachers.
     */
    private String displayType;

    /**
     * Must be set before any look view can be tapped, because the click handler calls it with no
     * null check.
     */
    private TeacherItemClickListener itemListener;
    public interface TeacherItemClickListener {
        void onItemClick(int position);
    }

    TeacherListAdapter(Context context, ArrayList<TeacherListItem> teacherList, String displayType){
        this.context = context;
        this.teacherList = teacherList;
        this.displayType = displayType;
    }

    @Override
    public TeacherListAdapter.TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_list,parent,false);
        return new TeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        holder.bind(teacherList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public void setItemListener(TeacherItemClickListener listener){
        this.itemListener = listener;
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView introView;
        RecyclerView teacherRecycler;
        TextView lookView;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_teacher_list_name);
            introView = itemView.findViewById(R.id.item_teacher_list_intro);
            teacherRecycler = itemView.findViewById(R.id.item_teacher_list_rv);
            lookView = itemView.findViewById(R.id.item_teacher_list_look);

            lookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported position is the
                    // row's current one even if rows moved after binding.
                    itemListener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(final TeacherListItem item, final int position){
            nameView.setText(item.field);
            introView.setText(item.miaoshu);

            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // keeps nothing of the grid from the group it showed before.
            final TeacherTwoListAdapter adapter = new TeacherTwoListAdapter(context,item.hotNursery_teachers,displayType);
            adapter.setItemListener(new TeacherTwoListAdapter.TeacherTwoClickListener() {
                @Override
                public void onItemClick(int itemPosition) {
                    Intent intent = new Intent(context, DetailsTeacherActivity.class);
                    // itemPosition indexes the teacher list of the group bound to this row, which
                    // the anonymous listener holds through the final item parameter.
                    intent.putExtra("id", item.hotNursery_teachers.get(itemPosition).userid);
                    intent.putExtra("type", "0");
                    intent.putExtra("content", "");
                    context.startActivity(intent);
                }
            });
            teacherRecycler.setAdapter(adapter);
            // Three columns, so for example seven teachers fill three rows: 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
            teacherRecycler.setLayoutManager(gridLayoutManager);
        }
    }
}
