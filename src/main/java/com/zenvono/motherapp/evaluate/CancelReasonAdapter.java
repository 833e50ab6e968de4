/*
 * Shows evaluation tags as a list of chips and tracks which ones were tapped. Each tap marks that
 * row's flag, redraws every row and reports the position to the listener. bindTag first colours a
 * row by its flag. Then, if selectedTag is not empty, only rows whose tag is one of its
 * comma-separated entries stay visible, drawn pink. Every other row is hidden, and all rows are
 * hidden when selectedTag is empty.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter{

    private Context                    context;
    private ArrayList<EvaluateTagListItem> items;
    private OnTagClickListener         listener;
    private String                     selectedTag;
    /**
     * Sized to items in the constructor and indexed by adapter position. Entries only change from
     * false to true, so a tapped chip stays selected.
     */
    private   List<Boolean> isCheckedList;// 判断选中的list
    /**
     * Set after the first row whose tag equals the whole selectedTag string, so that exact-match
     * colouring happens at most once per adapter.
     */
    private   boolean isEvent;

    public CancelReasonAdapter(Context context, ArrayList<EvaluateTagListItem> items, String selectedTag) {
        this.context = context;
        this.items = items;
        this.selectedTag = selectedTag;
        // The flags are sized once here, so they cover only the items present at construction.
        isCheckedList = new ArrayList<>(Collections.nCopies(items.size(), false));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }


    // 定义点击事件
    public interface OnTagClickListener{
        void onTagClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((TagViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent,viewType);
    }

    public TagViewHolder createTagHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_tag, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        return holder;
    }

    public void bindTagHolder(TagViewHolder holder, int position) {
        holder.bindTag(items, position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
    class TagViewHolder extends RecyclerView.ViewHolder{

        TextView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = (TextView) itemView.findViewById(R.id.item_evaluate_tag);
            // Marks the tapped row's flag, then rebinds every row so it repaints pink before the
            // listener gets the position. setOnTagClickListener must be called before the first
            // tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int layoutPosition = getLayoutPosition();
                    isCheckedList.set(layoutPosition, true);//点击后，将对应位置index置为true
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                    listener.onTagClick(getLayoutPosition());
                }
            });
        }

        /**
         * Later steps override earlier ones: the flag colour comes first, but any row still
         * visible at the end is pink. For example, with selectedTag "a,c" and item tags a, b and
         * c, rows a and c show padded text and row b is hidden.
         */
        void bindTag(ArrayList<EvaluateTagListItem> items, int position){
            itemView.setTag(tagView);
            if(isCheckedList.get(position)) {
                tagView.setBackgroundResource(R.drawable.shape_pink_15);
                tagView.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            }else {
                tagView.setBackgroundResource(R.drawable.shape_grey_15);
                tagView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            if((!isEvent)&&selectedTag.equals(CancelReasonAdapter.this.items.get(position).tag)){
                isEvent=true;
                tagView.setBackgroundResource(R.drawable.shape_pink_15);
                tagView.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            }

            if(!selectedTag.equals("")){
                String[] split = selectedTag.split(",");
                // A non-matching entry hides the row, but a later match shows it again and ends
                // the loop, so the row is visible exactly when its tag equals one of the entries.
                for(int i=0;i<split.length;i++){
                    if(split[i].equals(CancelReasonAdapter.this.items.get(position).tag)){
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText("    "+items.get(position).tag+"    ");
                        tagView.setBackgroundResource(R.drawable.shape_pink_15);
                        tagView.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                        break;
                    }else {
                        tagView.setVisibility(View.GONE);
                    }
                }
            }else {
                tagView.setVisibility(View.GONE);
            }
        }
    }

}
