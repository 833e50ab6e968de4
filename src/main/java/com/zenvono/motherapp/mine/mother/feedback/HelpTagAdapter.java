/*
 * Shows help tags as single-choice chips, the chosen one pink and the rest grey. selectedStates
 * keeps one Boolean per tag; a tap clears every entry, sets the tapped one, redraws all rows and
 * then reports the position to the registered OnTagClickListener. During the first binds, the tag
 * whose ids equal the constructor's selectedId is marked selected, so a preselected tag shows
 * before any tap.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.help.HelpTagListItem;

import java.util.ArrayList;
import java.util.List;

public class HelpTagAdapter extends RecyclerView.Adapter<HelpTagAdapter.HelpTagViewHolder> {
    private Context context;
    private ArrayList<HelpTagListItem> tags;
    /**
     * Indexed like tags and sized from it in the constructor, so one adapter position indexes both
     * lists.
     */
    private List<Boolean> selectedStates; //保存item的点击状态
    private OnTagClickListener listener;
    private String selectedId;
    /**
     * Set once the preselected tag has been found; from then on binding follows selectedStates
     * alone.
     */
    private boolean initialTagApplied = false;

    public HelpTagAdapter(Context context, ArrayList<HelpTagListItem> tags, String selectedId) {
        this.context = context;
        this.tags = tags;
        this.selectedId = selectedId;

        //初始化状态集合
        selectedStates = new ArrayList<>();
        // Every entry starts false; the preselection is applied while binding, not here.
        for (int i = 0; i < this.tags.size(); i++) {
            selectedStates.add(false);
        }

    }

    @Override
    public HelpTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_tag, parent, false);
        return new HelpTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpTagViewHolder holder, int position) {
        holder.bind(tags.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class HelpTagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        public HelpTagViewHolder(final View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.item_help_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  得到当前点击项的位置
                    int currentPosition = getLayoutPosition();
                    // 将全部的状态全部先复位
                    for (int i = 0; i < selectedStates.size(); i++) {
                        // Clearing every entry before setting the tapped one leaves at most one
                        // tag selected after a tap.
                        selectedStates.set(i, false);
                    }
                    //  设置当期点击项的状态 并刷新界面
                    selectedStates.set(currentPosition, true);
                    // Rebinding every row turns the previously pink chip grey and the tapped one
                    // pink.
                    notifyDataSetChanged();
                    listener.onTagClick(getLayoutPosition());
                }
            });
        }

        void bind(HelpTagListItem helpTagListItem, int position) {
            tagText.setText("     " + helpTagListItem.helptag + "     ");
            itemView.setTag(tagText);
            // Example: tags with ids A, B, C and selectedId "B"; binding position 1 sets its entry
            // true, a later tap on position 2 clears it, and position 1 redraws grey because the
            // preselection is not applied again.
            if (selectedStates.get(position)) {
                tagText.setBackgroundResource(R.drawable.shape_pink_15);
                tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            } else {
                tagText.setBackgroundResource(R.drawable.shape_grey_15);
                tagText.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            // 首次绑定时高亮传入 id 对应的标签
            if (!initialTagApplied) {
                // This runs after the state-based colors above, and records the matching tag in
                // selectedStates so later binds keep it pink.
                if (selectedId.equals(helpTagListItem.ids)) {
                    initialTagApplied = true;
                    selectedStates.set(position, true);
                    tagText.setBackgroundResource(R.drawable.shape_pink_15);
                    tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.listener =  onTagClickListener;
    }
    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
