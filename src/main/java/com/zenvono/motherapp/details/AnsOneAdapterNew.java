/*
 * Lists only the text messages sent by the current user from a JSONArray of message objects, one
 * RecyclerView row per element, and binds every other element as a hidden row. onCreateViewHolder
 * inflates item_details_ans_one through createItemHolder, and onBindViewHolder hands the array and
 * the position to OneViewHolder.bindData through bindItem. A row tap is forwarded to the listener
 * field only when that field is non-null.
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

public class AnsOneAdapterNew extends RecyclerView.Adapter<AnsOneAdapterNew.OneViewHolder> {

    private Context context;
    private JSONArray items;
    private String selfId;

    // 点击事件监听器成员变量
    private OneItemClickListener listener;

    public AnsOneAdapterNew(Context context, JSONArray items, String selfId) {
        this.context = context;
        this.items = items;
        this.selfId = selfId;
    }

    @Override
    public OneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OneViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public OneViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_details_ans_one, parent, false);
        OneViewHolder viewHolder = new OneViewHolder(viewItem);
        return viewHolder;
    }

    public void bindItem(OneViewHolder holder, int position) {
        // 绑定具体数据
        holder.bindData(this.items, position);
    }

    @Override
    public int getItemCount() {
        // The count includes the elements that bindData hides, so hidden rows still take up
        // positions and indexes stay aligned with the array.
        return this.items.length();
    }

    public interface OneItemClickListener {
        void onItemClick(int position);
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView text;
        LinearLayout layout;

        public OneViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.item_details_ans_img_one);
            this.text = itemView.findViewById(R.id.item_details_ans_text_one);
            this.layout = itemView.findViewById(R.id.item_details_ans_all_one);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition gives the row's current index, which matches the array
                        // index used to bind it.
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        // 绑定数据
        void bindData(JSONArray jsonArray, int position) {
            try{
                // Because && short-circuits, "type" is read only for messages whose "from" equals
                // selfId. A null selfId, a missing key or a position outside the array throws, and
                // the catch hides the row.
                if (selfId.equals(jsonArray.getJSONObject(position).getString("from")) && jsonArray.getJSONObject(position).getString("type").equals("0")) {
                    // 是自己并且是文本消息
                    this.layout.setVisibility(View.VISIBLE);
                    String body = jsonArray.getJSONObject(position).getString("body");
                    // "body" holds JSON text, so a body of {"msg":"hi"} shows hi. Text that does
                    // not parse lands in the catch.
                    JSONObject jsonObject = new JSONObject(body);
                    this.text.setText(jsonObject.getString("msg"));
                } else {
                    // The row is set to GONE explicitly because a recycled holder may still be
                    // visible from an earlier text message.
                    this.layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.layout.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }
}
