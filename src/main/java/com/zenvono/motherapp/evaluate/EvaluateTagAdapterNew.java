/*
 * Shows EvaluateTag objects in a RecyclerView, using each tag's own checked flag for the row's
 * ChoiceItemLayout state and its pink or grey styling. The adapter never changes the flags itself.
 * A click is only forwarded, with the position the row was bound at, to a TagItemClickListener.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.ChoiceItemLayout;

import java.util.List;

public class EvaluateTagAdapterNew extends RecyclerView.Adapter {

    private Context context;
    private TagItemClickListener clickListener;
    /**
     * Public and read on each bind and count, so changes to it appear only after the adapter is
     * notified.
     */
    public List<EvaluateTag> tags;

    public EvaluateTagAdapterNew(Context context, List<EvaluateTag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_evaluate_tag_new;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        EvaluateTag tag = tags.get(position);
        ((ChoiceItemLayout) myHolder.itemView).setChecked(tag.isChecked());
        myHolder.tagText.setText("    " + tag.getText() + "    ");
        if (tag.isChecked()) {
            myHolder.tagText.setBackgroundResource(R.drawable.shape_pink_15);
            myHolder.tagText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
        } else {
            myHolder.tagText.setBackgroundResource(R.drawable.shape_grey_15);
            myHolder.tagText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        // A listener is attached only if one was registered before this bind. Rows bound earlier
        // get none until they are rebound. The captured position is the one at bind time.
        if (clickListener != null) {
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    public interface TagItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnTagClickListener(TagItemClickListener tagClickListener) {
        clickListener = tagClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ChoiceItemLayout choiceLayout;
        public TextView tagText;

        public MyHolder(View itemView) {
            super(itemView);
            choiceLayout = (ChoiceItemLayout) itemView.findViewById(R.id.item_evaluate_tag_new_all);
            tagText = itemView.findViewById(R.id.item_evaluate_tag_new);
        }
    }


}
