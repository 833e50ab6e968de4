/*
 * Shows EditAllListItem entries as tags. A tap flips that item's flag in checkedStates, redraws
 * the list and then reports the position to the listener, which must be set before the first tap.
 * Each row is first drawn from its flag. The pink highlight is then added if the id equals
 * selectedId, if containsId finds the id in selectedIds, or if ischoose marks the item. These
 * three checks only ever add the highlight, so an item matched by any of them stays pink even
 * after a tap clears its flag.
 */
package com.zenvono.motherapp.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.register.EditAllListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Like FieldTwoAdapter, with one difference: a tap checks or unchecks the tapped item.
 * Items whose ischoose marks them as chosen are also highlighted.
 */
public class FieldTwoEditAdapter extends RecyclerView.Adapter {
    /*绑定选择事件*/
    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    private OnPositionSelectedListener listener;

    private Context context;
    private String selectedId;
    private String selectedIds;
    private boolean initialSelectionDone;
    private ArrayList<EditAllListItem> items;
    private List<Boolean> checkedStates; // 其中元素的顺序和 items 是一一对应的

    public FieldTwoEditAdapter(final Context context, final ArrayList<EditAllListItem> items, String selectedId, String selectedIds) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
        this.selectedIds = selectedIds;
        // nCopies gives a list that cannot be changed, so it is copied to allow set(). The list is
        // sized once, so items must keep the same length.
        checkedStates = new ArrayList<>(Collections.<Boolean>nCopies(items.size(), false));

    }

    /**
     * 设定监听器
     */
    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((EditItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public EditItemHolder createItemHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_two, parent, false);
        EditItemHolder holder = new EditItemHolder(v);
        return holder;
    }

    public void bindItemHolder(EditItemHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class EditItemHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout allLayout;

        public EditItemHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.item_field_two_all);
            nameText = (TextView) itemView.findViewById(R.id.item_field_two_name);

            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();

                    // Toggles the flag: false becomes true, and true becomes false.
                    checkedStates.set(position, !checkedStates.get(position));

                    notifyDataSetChanged();
                    notifyDataSetChanged();
                    listener.onPositionSelected(getLayoutPosition());
                }
            });
        }

        void bind(final ArrayList<EditAllListItem> list, final int position) {

            nameText.setText("    " + list.get(position).field + "    ");
            itemView.setTag(allLayout);
            itemView.setTag(nameText);
            if (checkedStates.get(position)) {
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                allLayout.setBackgroundResource(R.drawable.shape_4white);
                nameText.setTextColor(context.getResources().getColor(R.color.black));
            }
            /** 单选属性 */
            if (selectedId.equals(items.get(position).ids)) {
                initialSelectionDone = true; // 记录已处理初始选中项
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
            /** 多选属性 */
            if (containsId(selectedIds, items.get(position).ids)) {
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }

            /** 数据中已选中的项 */
            if (items.get(position).ischoose != null && !items.get(position).ischoose.equals("") && !items.get(position).ischoose.equals("0")) {
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        /**
         * Looks for id inside joined as a whole token. A hit counts only if the character just
         * before it and the character just after it are not letters or digits, or if the hit
         * touches an end of the string. Example: for joined "13,2" and id "3", the hit at index 1
         * follows '1' and is rejected, and no later hit exists, so the result is false. For id
         * "2", the hit at index 3 follows ',' and ends the string, so the result is true.
         */
        private boolean containsId(String joined, String id) {
            // An empty id is contained in any string, so it always matches. joined must not be
            // null.
            if (id.isEmpty()) {
                return joined.contains(id);
            }
            int from = 0;
            int idx;
            while ((idx = joined.indexOf(id, from)) >= 0) {
                int end = idx + id.length();
                boolean startOk = idx == 0 || !Character.isLetterOrDigit(joined.charAt(idx - 1));
                boolean endOk = end == joined.length() || !Character.isLetterOrDigit(joined.charAt(end));
                if (startOk && endOk) {
                    return true;
                }
                // The search restarts one character past the last hit, so overlapping occurrences
                // are also checked.
                from = idx + 1;
            }
            return false;
        }

    }
}
