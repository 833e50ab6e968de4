/*
 * Shows tag names as pill-shaped items and colors each one either pink (selected) or grey. The
 * colors come from two sources. selectedStates holds one Boolean per entry; all start false and an
 * entry turns true when its item is tapped. selectedTags is the comma-separated string passed to
 * the constructor. bind applies selectedStates first and then lets a non-empty selectedTags
 * override it: an entry whose tag appears in the string ends pink, and every other entry ends
 * grey. A tap also calls the registered OnTagClickListener with the tapped position.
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
import java.util.List;

public class EvaluateDetailsTagAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<EvaluateTagListItem> tagList;
    /**
     * Parallel to tagList by index and sized to it in the constructor; entries are only ever set
     * to true.
     */
    private List<Boolean> selectedStates;

    private OnTagClickListener onTagClickListener;
    /**
     * Becomes true at the first exact match between the whole selectedTags string and a tag, and
     * never resets, so that check stops after one hit.
     */
    private boolean initialMatched = false;
    private boolean pendingSelection = false;
    private String selectedTags;

    /**
     * tagList and yesOrnos must be non-null: the list's size fills selectedStates, and bind calls
     * equals on the string.
     */
    public EvaluateDetailsTagAdapter(Context context, ArrayList<EvaluateTagListItem> tagList, String yesOrnos) {
        this.context = context;
        this.tagList = tagList;
        this.selectedTags = yesOrnos;
        this.selectedStates = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createTagViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.bindTagViewHolder((EvaluateDetailsTagAdapter.TagViewHolder) viewHolder, i);
    }


    public  TagViewHolder createTagViewHolder(ViewGroup parent, int i) {
        // Inflated without being attached to parent, because the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_evaluate_tag, parent, false);
        return new TagViewHolder(view);
    }

    public  void bindTagViewHolder( TagViewHolder holder, int position) {
        holder.bind(tagList, position);
    }


    @Override
    public int getItemCount() {
        return tagList.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;


        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.item_evaluate_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's state is set to true and never back to false, so tapping
                    // the same tag again keeps it selected. The full refresh redraws every row.
                    // The listener is called without a null check, so setOnTagClickListener must
                    // run before any tap.
                    int position = getLayoutPosition();
                    selectedStates.set(position, true);
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                    onTagClickListener.onTagSelected(getLayoutPosition());

                }
            });

         }
        void bind(final ArrayList<EvaluateTagListItem> list , final int position) {
            // Four spaces on each side widen the pill around the text.
            tagText.setText("    "+list.get(position).tag+"    ");
            itemView.setTag(tagText);
            // 根据列表中存储的选中状态来更改该position的颜色
            boolean selected = selectedStates.get(position);
            if (selected) {
                tagText.setBackgroundResource(R.drawable.shape_pink_15);
                tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            }else {
                tagText.setBackgroundResource(R.drawable.shape_grey_15);
                tagText.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            if(!initialMatched){
                if (selectedTags.equals(tagList.get(position).tag)){
                    initialMatched =true;
                    tagText.setBackgroundResource(R.drawable.shape_pink_15);
                    tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                }
            }

            // Example with selectedTags "A,B". For tag "B", index 0 sets grey, then index 1
            // matches, sets pink and breaks, so "B" ends pink. For tag "C", both checks set grey,
            // so it ends grey.
            if (!selectedTags.equals("")) {
                String Strs[]=selectedTags.split(",");
                for(int index =0;index<Strs.length;index++) {
                    if (Strs[index].equals(tagList.get(position).tag)) {
                        tagText.setBackgroundResource(R.drawable.shape_pink_15);
                        tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                        break;
                    }else{
                        tagText.setBackgroundResource(R.drawable.shape_grey_15);
                        tagText.setTextColor(context.getResources().getColor(R.color.color_999999));
                    }
                }
            }
        }
    }

    /**
     * Must be set before the list is shown, because the tap handler uses it directly.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagSelected(int position);
    }

}
