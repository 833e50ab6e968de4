/*
 * Shows each entry of a JSONArray as one line of text in a RecyclerView row and reports row taps
 * by position to a listener set through setListener. createHolder inflates rows from
 * item_keshi_rv, and the holder's bind fills each row by reading the array at the bound position.
 */
package com.zenvono.motherapp.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;

import org.json.JSONArray;

public class KeShiRvAdapter extends RecyclerView.Adapter {

    private Context context;
    private JSONArray data;

    private OnItemClickListener listener;

    public KeShiRvAdapter(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((KeShiViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Reads the array's length on each call, so the row count follows the array passed to the
        // constructor.
        return data.length();
    }

    public KeShiViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keshi_rv, parent, false);
        KeShiViewHolder holder = new KeShiViewHolder(view);
        return holder;
    }

    public void bindHolder(KeShiViewHolder holder, int position) {
        holder.bind(data, position);
    }

    class KeShiViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public KeShiViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_kehsi_rv_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current place in the list; setListener is
                    // expected to have been called before any row is tapped.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(JSONArray data, int position) {
            try {
                // A non-string entry is shown through toString, so 3 becomes "3". A JSONException
                // from get is printed, and the row keeps whatever text it had.
                textView.setText(data.get(position).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
