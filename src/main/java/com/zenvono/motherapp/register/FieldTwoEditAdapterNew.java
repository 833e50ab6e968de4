/*
 * Works like the PicInfo adapter but for FormField items. The subtitle is shown as the text, and
 * isRequired drives both the checked state of the ChoiceItemLayoutField root and the white or
 * black text colour. The adapter stores no selection of its own. A tap only reports the row view
 * and its position to the listener, if one was set before the row was bound.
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

public class FieldTwoEditAdapterNew extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    private Context context;

    public List<FormField> items;

    public FieldTwoEditAdapterNew(Context context, List<FormField> data) {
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
        FormField item = items.get(position);
        ((ChoiceItemLayoutField)myholder.itemView).setChecked(item.isRequired());
        myholder.nameText.setText("    "+item.getSubtitle()+"    ");
        if(item.isRequired()){
            myholder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            myholder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A row bound while no listener is set gets no click handler until it is bound again.
        if (listener != null) {
            myholder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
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
            itemLayout = (ChoiceItemLayoutField)v.findViewById(R.id.item_field_two_all_new);
        }
    }
}
