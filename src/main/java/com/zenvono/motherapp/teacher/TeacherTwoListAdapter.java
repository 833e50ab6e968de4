/*
 * Fills a grid of teacher cells with avatar, name, a padded level tag and a consultation count,
 * and reports a cell tap as its position. A displayType of "3" limits the grid to the first three
 * teachers.
 */
package com.zenvono.motherapp.teacher;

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
import com.zenvono.motherapp.module.teacher.TeacherTwoListItem;

import java.util.ArrayList;

class TeacherTwoListAdapter extends RecyclerView.Adapter<TeacherTwoListAdapter.TeacherTwoViewHolder> {

    private Context context;
    private ArrayList<TeacherTwoListItem> teacherList;
    /**
     * Must not be null, because getItemCount calls equals on it.
     */
    private String displayType;

    private TeacherTwoClickListener itemListener;

    public interface TeacherTwoClickListener {
        void onItemClick(int position);
    }

    TeacherTwoListAdapter(Context context, ArrayList<TeacherTwoListItem> teacherList, String displayType){
        this.context = context;
        this.teacherList = teacherList;
        this.displayType = displayType;
    }

    @Override
    public TeacherTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_list_two,parent,false);
        return new TeacherTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherTwoViewHolder holder, int position) {
        // Passes the whole list and the position, and bind indexes into it.
        holder.bind(teacherList,position);
    }

    @Override
    public int getItemCount() {
        // display type "3" shows at most three teachers
        if (displayType.equals("3")) {
            // For example, with "3" five teachers give 3 cells and two give 2. Any other
            // displayType shows all of them.
            if (teacherList.size() > 3) {
                return 3;
            }
            return teacherList.size();
        }
        return teacherList.size();
    }

    public void setItemListener(TeacherTwoClickListener listener){
        this.itemListener = listener;
    }

    class TeacherTwoViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarView;
        TextView nameView;
        TextView tagView;
        TextView introView;

        public TeacherTwoViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.item_teacher_list_two_img);
            nameView = itemView.findViewById(R.id.item_teacher_list_two_name);
            tagView = itemView.findViewById(R.id.item_teacher_list_two_tag);
            introView = itemView.findViewById(R.id.item_teacher_list_two_intro);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before a tap, and TeacherListAdapter sets it
                    // whenever it builds this adapter.
                    itemListener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(ArrayList<TeacherTwoListItem> item, int position){
            RequestOptions requestOptions = new RequestOptions();
            // The same default avatar is used while the image loads and when the load fails.
            requestOptions.placeholder(R.drawable.morentouxiang_2);
            requestOptions.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.get(position).uimage).apply(requestOptions).into(avatarView);
            nameView.setText(item.get(position).realname);
            // Four spaces on each side pad the tag text inside its view.
            tagView.setText("    "+item.get(position).zizhidengji+"    ");
            // Puts a fixed Chinese label for consultation count in front of the fwkhstr value.
            introView.setText("咨询次数："+item.get(position).fwkhstr);
        }
    }
}
