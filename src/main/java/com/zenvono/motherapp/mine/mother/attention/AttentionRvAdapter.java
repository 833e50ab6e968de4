/*
 * Shows each entry of a JSONArray as a padded text row and reports row clicks through
 * OnTagClickListener with the clicked position. The array is held by reference, and its length is
 * the item count. setListener must be called before any row is clicked, because the click handler
 * calls the listener directly.
 */
package com.zenvono.motherapp.mine.mother.attention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;

import org.json.JSONArray;

public class AttentionRvAdapter extends RecyclerView.Adapter {

    private Context context;
    private JSONArray tags;

    private OnTagClickListener listener;

    public AttentionRvAdapter(Context context, JSONArray tags) {
        this.context = context;
        this.tags = tags;
    }

    // 加载item布局
    public TagViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_attention_rv, parent, false);
        TagViewHolder holder = new TagViewHolder(itemView);
        return holder;
    }

    // 将数据绑定到UI布局控件上
    public void bindItemViewHolder(final TagViewHolder holder, int position) {
        holder.bind(tags, position);
    }

    // 总共的条数
    @Override
    public int getItemCount() {
        return tags.length();
    }

    // ViewHolder缓存类
    class TagViewHolder extends RecyclerView.ViewHolder {


        TextView tagView;

        public TagViewHolder(final View itemView) {
            super(itemView);
            // 在这个ViewHolder中找到并初始化itemView下的控件
            this.tagView = (TextView) itemView.findViewById(R.id.item_attention_rv_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the holder's current layout
                    // position.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        // 绑定数据和UI
        void bind(final JSONArray tags, final int i) {

            try {
                // Each tag is padded with four spaces on both sides. If get fails, the exception
                // is printed and the previous text stays in the view.
                this.tagView.setText("    "+tags.get(i).toString()+"    ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    //注册监听
    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    // 回调接口
    public interface OnTagClickListener {
        void onItemClick(int pos);
    }

}
