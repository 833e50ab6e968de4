/*
 * Shows tags in a RecyclerView, pink when the tag's flag in selectedStatusArray is set and grey
 * otherwise. The constructor creates one false flag per item. A bind marks the first tag whose
 * text equals selectedTag. A click sets the clicked row's flag, redraws all rows and reports the
 * position to the TagClickListener. Within this class, flags are only ever set and never cleared.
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

public class EvaluateTagAdapter extends RecyclerView.Adapter<EvaluateTagAdapter.TagViewHolder>{

    private Context context;
    private ArrayList<EvaluateTagListItem> toolsList;
    /**
     * Parallel to toolsList by index; its size is fixed in the constructor, so toolsList must not
     * grow afterwards or the get in bind goes out of range.
     */
    private List<Boolean> selectedStatusArray;
    private String selectedTag;
    /**
     * Set on the first matching bind. After that the preselected tag is styled only by its flag,
     * which that first bind sets to true.
     */
    private boolean defaultSelected = false;
    private TagClickListener clickListener;
    private boolean selectedBackground = false;

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.bind(toolsList,position);
    }



    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView evaluateTagName;
        public TagViewHolder(View itemView) {
            super(itemView);
            evaluateTagName = itemView.findViewById(R.id.item_evaluate_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = getLayoutPosition();
                    // The flag is set before the redraw so the rebinding of this row paints it
                    // pink.
                    selectedStatusArray.set(i, true);
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                    // clickListener is used without a null check, so setOnTagClickListener must be
                    // called before any row can be clicked.
                    clickListener.onTagClick(getLayoutPosition());
                }
            });
        }

        void bind(final ArrayList<EvaluateTagListItem> tools, int position) {
            // The four spaces on each side pad the label inside its background.
            evaluateTagName.setText("    " + tools.get(position).tag + "    ");
            itemView.setTag(evaluateTagName);
            if (selectedStatusArray.get(position)) {
                evaluateTagName.setBackgroundResource(R.drawable.shape_pink_15);
                evaluateTagName.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            } else {
                evaluateTagName.setBackgroundResource(R.drawable.shape_grey_15);
                evaluateTagName.setTextColor(context.getResources().getColor(R.color.color_999999));

            }

            // the preselected tag gets its flag set on its first bind
            if (!defaultSelected && selectedTag.equals(toolsList.get(position).tag)) {
                defaultSelected = true;
                selectedStatusArray.set(position, true);
                evaluateTagName.setBackgroundResource(R.drawable.shape_pink_15);
                evaluateTagName.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            }
        }
    }


    public EvaluateTagAdapter(Context context, ArrayList<EvaluateTagListItem> toolsList, String selectedTag){
        this.context = context;
        this.toolsList = toolsList;
        this.selectedTag = selectedTag;
        //构造方法初始化List，设置一个布尔值，这里我是都设置成了false
        selectedStatusArray = new ArrayList<>();
        for (int i = 0; i < toolsList.size(); i++) {
            selectedStatusArray.add(false);
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.item_evaluate_tag, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return toolsList.size();
    }

    public void setOnTagClickListener(TagClickListener tagClickListener){
        clickListener = tagClickListener;
    }

    public interface TagClickListener{
        void onTagClick(int position);
    }

}
