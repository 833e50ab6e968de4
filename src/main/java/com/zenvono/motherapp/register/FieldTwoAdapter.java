/*
 * Shows TwoListItem entries as tappable tags in a RecyclerView and reports each tap to a listener.
 * checkedStates holds one flag per item. A tap sets the flag for its position, redraws every
 * visible row and then passes the position to the listener, which must be set before the first
 * tap. Flags are only ever set to true, so highlights build up as the user taps.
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
import com.zenvono.motherapp.module.register.TwoListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows TwoListItem names. An item is drawn highlighted when it was tapped, when it is the first
 * item whose ids equals selectedId, or when its ids is one of those in selectedIds.
 */
public class FieldTwoAdapter extends RecyclerView.Adapter {
    /*绑定选择事件*/
    public interface OnPositionSelectedListener {
        /**
         * Receives the layout position of the tapped row, read when the tap happens.
         */
        void onPositionSelected(int position);
    }

    private OnPositionSelectedListener listener;

    private Context context;
    private String selectedId;
    private String selectedIds;
    private boolean initialSelectionDone;
    private ArrayList<TwoListItem> items;
    private List<Boolean> checkedStates; // 其中元素的顺序和 items 是一一对应的

    public FieldTwoAdapter(final Context context, final ArrayList<TwoListItem> items, String selectedId,String selectedIds) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
        this.selectedIds = selectedIds;
        // nCopies returns a list that cannot be changed, so it is copied into an ArrayList that
        // set() can update. The list is sized once from items, so items must keep the same length
        // while this adapter is in use.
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
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType makes no difference to the holder that is
        // created.
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_two, parent, false);
        ItemHolder holder = new ItemHolder(v);
        return holder;
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout allLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.item_field_two_all);
            nameText = (TextView) itemView.findViewById(R.id.item_field_two_name);

            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is the row as currently drawn. It is used both to store
                    // the flag and to tell the listener.
                    int position = getLayoutPosition();

                    // The flag is set rather than toggled, so tapping a highlighted item again
                    // leaves it highlighted.
                    checkedStates.set(position, true);
                    // Rebinds all visible rows so the new flag is drawn as the pink background.
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                    listener.onPositionSelected(getLayoutPosition());
                }
            });
        }

        void bind(final ArrayList<TwoListItem> list, final int position) {

            // Four spaces on each side of the field name pad the text inside the tag background.
            nameText.setText("    " + list.get(position).field + "    ");
            itemView.setTag(allLayout);
            // Each setTag call replaces the previous tag, so the tag left on itemView is nameText.
            itemView.setTag(nameText);
            // The base colours come from the flag. The two checks below can only add the pink
            // highlight, never remove it.
            if (checkedStates.get(position)) {
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                allLayout.setBackgroundResource(R.drawable.shape_4white);
                nameText.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The flag is adapter-wide. Once one item has matched, this branch never runs again;
            // that item keeps its highlight through checkedStates. selectedId must not be null.
            if (!initialSelectionDone && selectedId.equals(items.get(position).ids)) {
                initialSelectionDone = true; // 只处理第一次匹配
                checkedStates.set(position, true);
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
            // selectedIds must not be null. It holds the chosen ids joined by ",", and only a
            // whole id matches.
            if (("," + selectedIds + ",").contains("," + items.get(position).ids + ",")) {
                allLayout.setBackgroundResource(R.drawable.shape_4pink);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

    }
}
