/*
 * Binds a list of tag items to text labels in a RecyclerView and tracks which ones were clicked in
 * a parallel list of flags. A click marks its position selected, never unselects it, rebinds the
 * whole list and reports the position to the registered listener. During binding, the first item
 * whose tag equals the string given to the constructor is also marked selected once, which shows a
 * preselected tag.
 */
package com.netease.nim.uikit.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.module.EvaluateTagListItem;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTagKitAdapter extends RecyclerView.Adapter<EvaluateTagKitAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<EvaluateTagListItem> mListItem;
    /**
     * One flag per item, all false from the constructor. It is sized to mListItem at construction,
     * so bindData needs the list not to grow afterwards.
     */
    private List<Boolean> isClicks;
    /**
     * Becomes true once the preselected tag has been matched, so later binds stop comparing.
     */
    private boolean isFlag = false;
    private boolean isRead = false;
    private ItemClickListener mListener;
    private String mString;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_tag_kit, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * bindData calls mString.equals, so string must not be null.
     */
    public EvaluateTagKitAdapter(Context Context, ArrayList<EvaluateTagListItem> mListItem ,String string){
        mContext =Context;
        this.mListItem =mListItem;
        this.mString =string;
        isClicks = new ArrayList<>();
        for (int i = 0; i < this.mListItem.size(); i++) {
            isClicks.add(false);
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindData(mListItem, position);
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_evaluate_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            item_evaluate_tag = (TextView) itemView.findViewById(R.id.item_evaluate_tag_kit);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The holder's position at click time is flagged and the list is rebound so
                    // the highlight updates. setItemClickListener has to be called before the
                    // first click, because the listener is then called directly.
                    int position = getLayoutPosition();
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    notifyDataSetChanged();

                    mListener.lookItem(getLayoutPosition());
                }
            });
        }
        void bindData(ArrayList<EvaluateTagListItem> bb, int i) {
            // The spaces around the tag text widen the label inside its background shape.
            item_evaluate_tag.setText("    " + bb.get(i).tag + "    ");
            itemView.setTag(item_evaluate_tag);

                // Drawing follows the flag: pink background and text for selected items, grey for
                // the rest.
                if (isClicks.get(i)){
                    item_evaluate_tag.setBackgroundResource(R.drawable.shape_pink_15);
                    item_evaluate_tag.setTextColor(mContext.getResources().getColor(R.color.color_E9A9BA));
                }else{
                    item_evaluate_tag.setBackgroundResource(R.drawable.shape_grey_15);
                    item_evaluate_tag.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }

            // Preselection: the first bound item whose tag equals mString is flagged and drawn
            // pink. isFlag then stays true, so at most one item is ever preselected, and only once
            // that item is bound.
            if (!isFlag) {
                if (mString.equals(mListItem.get(i).tag)) {
                    isFlag = true;
                    isClicks.set(i, true);
                    item_evaluate_tag.setBackgroundResource(R.drawable.shape_pink_15);
                    item_evaluate_tag.setTextColor(mContext.getResources().getColor(R.color.color_E9A9BA));
                }
            }
        }
    }

    public void setItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }
    public interface ItemClickListener {
        //点击字段
        void lookItem(int position);
    }
}
