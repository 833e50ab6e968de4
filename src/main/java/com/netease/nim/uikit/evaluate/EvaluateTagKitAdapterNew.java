/*
 * Adapts a list of PersonKit tags to the parent adapter EvaluateTagAdapterNew. Rows are inflated
 * from item_evaluate_tag_new, with a holder that also exposes the tag text as
 * item_evaluate_tag_kit_new.
 */
package com.netease.nim.uikit.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.zenvono.motherapp.evaluate.EvaluateTag;
import com.zenvono.motherapp.evaluate.EvaluateTagAdapterNew;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's name for EvaluateTagAdapterNew: the same tag rows, with the holder's text under the
 * name item_evaluate_tag_kit_new and the listener under the name OnItemClickListener.
 */
public class EvaluateTagKitAdapterNew extends EvaluateTagAdapterNew {

    public EvaluateTagKitAdapterNew(Context context, List<PersonKit> tags) {
        // Copies the caller's list into a new ArrayList<EvaluateTag>, so adding to or removing
        // from the original list later does not reach the adapter.
        super(context, new ArrayList<EvaluateTag>(tags));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_tag_new, parent, false);
        return new MyHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Registers through the parent's setOnTagClickListener, which accepts any
        // OnItemClickListener because it extends TagItemClickListener.
        setOnTagClickListener(listener);
    }

    public interface OnItemClickListener extends TagItemClickListener {
    }

    public class MyHolder extends EvaluateTagAdapterNew.MyHolder {

        public TextView item_evaluate_tag_kit_new;

        public MyHolder(View itemView) {
            super(itemView);
            // Points at the same TextView as the parent holder's tagText, which is set by the time
            // super returns.
            item_evaluate_tag_kit_new = tagText;
        }
    }
}
