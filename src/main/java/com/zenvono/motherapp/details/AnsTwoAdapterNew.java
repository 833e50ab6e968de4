/*
 * Shows the current user's own text messages from a JSONArray of message objects, one RecyclerView
 * row per element, and binds every other element as a hidden row. onCreateViewHolder inflates
 * item_details_ans_two through createItemHolder, and onBindViewHolder passes the array and the
 * position to TwoViewHolder.bindData through bindItem. Taps reach the listener field only when
 * that field is non-null.
 */
package com.zenvono.motherapp.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnsTwoAdapterNew extends RecyclerView.Adapter<AnsTwoAdapterNew.TwoViewHolder> {

    private Context context;
    private JSONArray items;
    private String selfId;

    // 点击事件监听器成员变量
    private TwoItemClickListener listener;

    public AnsTwoAdapterNew(Context context, JSONArray items, String selfId) {
        this.context = context;
        this.items = items;
        this.selfId = selfId;
    }

    @Override
    public TwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TwoViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public TwoViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_details_ans_two, parent, false);
        TwoViewHolder viewHolder = new TwoViewHolder(viewItem);
        return viewHolder;
    }

    public void bindItem(TwoViewHolder holder, int position) {
        // 绑定具体数据
        holder.bindData(this.items, position);
    }

    @Override
    public int getItemCount() {
        // Every element counts here, even the elements bindData hides, which keeps row positions
        // equal to array indexes.
        return this.items.length();
    }

    public interface TwoItemClickListener {
        void onItemClick(int position);
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView text;
        LinearLayout layout;

        public TwoViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.item_details_ans_img_two);
            this.text = itemView.findViewById(R.id.item_details_ans_text_two);
            this.layout = itemView.findViewById(R.id.item_details_ans_all_two);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is the row's index as currently laid out, which is the
                        // array index of the message shown.
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        // 绑定数据
        void bindData(JSONArray jsonArray, int position) {
            try{
                // "type" is checked only after "from" matches selfId, because && short-circuits. A
                // null selfId, a missing key or an out-of-range position throws and ends in the
                // catch, which hides the row.
                if (selfId.equals(jsonArray.getJSONObject(position).getString("from")) && jsonArray.getJSONObject(position).getString("type").equals("0")) {
                    // 是自己并且是文本消息
                    this.layout.setVisibility(View.VISIBLE);
                    String body = jsonArray.getJSONObject(position).getString("body");
                    // The message text sits under "msg" inside the JSON string stored in "body",
                    // so a body of {"msg":"ok"} displays ok.
                    JSONObject jsonObject = new JSONObject(body);
                    this.text.setText(jsonObject.getString("msg"));
                } else {
                    // GONE is set on every non-matching bind so that a recycled row does not keep
                    // showing earlier text.
                    this.layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.layout.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }
}
