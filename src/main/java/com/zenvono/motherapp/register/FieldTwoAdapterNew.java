/*
 * Adapter for a list of PicInfo items drawn with item_two_new, a layout whose root view is a
 * ChoiceItemLayoutField. Each bind copies item.isChecked into the root's checked state and uses it
 * to pick white or black text. When a listener is set, the bind also attaches a click handler that
 * reports the row view and its position. The adapter never changes the checked state itself, so a
 * redraw shows whatever the items hold at that moment.
 */
package com.zenvono.motherapp.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.ChoiceItemLayoutField;

import java.util.List;

public class FieldTwoAdapterNew extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    private Context context;

    /**
     * Holds the very list passed to the constructor, so changes made to it through this field or
     * by the caller show up once the adapter is notified.
     */
    public List<PicInfo> items;

    public FieldTwoAdapterNew(Context context, List<PicInfo> data) {
        this.context = context;
        items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_new, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myholder = (MyHolder) holder;
        PicInfo item = items.get(position);
        ((ChoiceItemLayoutField)myholder.itemView).setChecked(item.isChecked());
        myholder.nameText.setText("    "+item.getContent()+"    ");
        if(item.isChecked()){
            myholder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            myholder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no handler until they are bound again.
        if (listener != null) {
            myholder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, not read again at
                    // click time.
                    listener.onItemClick(v, position);

                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        ChoiceItemLayoutField itemLayout;

        public MyHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.item_field_two_name_new);
            // itemLayout is found by id, but onBindViewHolder works on itemView directly.
            itemLayout = (ChoiceItemLayoutField)v.findViewById(R.id.item_field_two_all_new);
        }
    }
}
