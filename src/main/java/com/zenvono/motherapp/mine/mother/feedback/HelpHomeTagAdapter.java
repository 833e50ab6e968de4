/*
 * Shows help tags as a single-choice list. selectedStates holds one flag per tag, all false at
 * start. A row click clears every flag, sets the clicked one, redraws all rows and reports the
 * position to the listener. bind styles each row from its flag and also highlights, once per
 * adapter, the first bound tag whose ids equals the ids given to the constructor.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.help.HelpTagListItem;

import java.util.ArrayList;
import java.util.List;

public class HelpHomeTagAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Sized once from tags in the constructor. Its length must match tags, because bind and the
     * click handler both index it by position.
     */
    private List<Boolean> selectedStates;
    private ArrayList<HelpTagListItem> tags;
    private HelpHomeTagAdapter.OnTagClickListener listener;
    private String selectedIds; //初始选中的标签id
    /**
     * Becomes true at the first ids match in bind. After that only the clicked flags decide
     * highlighting.
     */
    private boolean hasInitialSelection = false;

    public HelpHomeTagAdapter(Context context, ArrayList<HelpTagListItem> tags, String ids) {
        this.context = context;
        this.tags = tags;
        this.selectedIds = ids;

        selectedStates = new ArrayList<>();
        for (int i = 0; i < this.tags.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createTagViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagViewHolder((HelpHomeTagAdapter.TagViewHolder) holder, position);
    }

    /**
     * The second argument receives the view type from onCreateViewHolder, not a position, and is
     * not used.
     */
    public HelpHomeTagAdapter.TagViewHolder createTagViewHolder(ViewGroup parent, int position) {
        View photoView = LayoutInflater.from(context).inflate(R.layout.item_help_home_tag, parent, false);
        HelpHomeTagAdapter.TagViewHolder viewHolder = new HelpHomeTagAdapter.TagViewHolder(photoView);
        return viewHolder;
    }

    public void bindTagViewHolder(HelpHomeTagAdapter.TagViewHolder holder, int position) {
        holder.bind(tags.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setOnTagClickListener(HelpHomeTagAdapter.OnTagClickListener listener) {
        this.listener = listener;
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView checkIcon;

        public TagViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_help_home_text);
            checkIcon = itemView.findViewById(R.id.item_help_home_tab);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the clicked one keeps at most one tag
                    // selected.
                    int layoutPosition = getLayoutPosition();
                    for (int i = 0; i < selectedStates.size(); i++) {
                        selectedStates.set(i, false);
                    }
                    selectedStates.set(layoutPosition, true);
                    // Rebinds every row so the previously selected row loses its highlight.
                    notifyDataSetChanged();
                    // listener is called without a null check, so setOnTagClickListener must run
                    // before any row can be clicked.
                    listener.onTagSelected(getLayoutPosition());
                }
            });
        }

        void bind(HelpTagListItem info, int position) {
            // Spaces are added around the tag name as padding.
            title.setText("     " + info.helptag + "     ");

            itemView.setTag(title);
            // A selected row gets size 14, color_E9A9BA and a visible check icon. Otherwise it
            // gets size 12, color_999999 and the icon is hidden.
            if (selectedStates.get(position)) {
                title.setTextSize(14);
                title.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                checkIcon.setVisibility(View.VISIBLE);
            }else {
                title.setTextSize(12);
                title.setTextColor(context.getResources().getColor(R.color.color_999999));
                checkIcon.setVisibility(View.GONE);
            }

            // For example, with ids "1" and tags whose ids are "3" and "1", row 1 is highlighted
            // on its first bind although its flag is false. Later binds style it from its flag
            // alone.
            if (!hasInitialSelection && selectedIds.equals(info.ids)) {
                hasInitialSelection = true;
                title.setTextSize(14);
                title.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                checkIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    public interface OnTagClickListener {
        void onTagSelected(int position);
    }

}
