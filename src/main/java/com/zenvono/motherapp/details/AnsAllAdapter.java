/*
 * Shows a chat history held in a JSONArray of message objects as a RecyclerView list, one row per
 * array element, where each row has a left bubble and a right bubble. onCreateViewHolder inflates
 * item_details_ans_all through createItemHolder, and onBindViewHolder passes the shared array and
 * the position through bindItem to AllViewHolder.bindData. bindData picks a bubble by comparing
 * the message's "from" with selfId and loads the two avatar URLs from the constructor into every
 * row. A row tap calls the listener without a null check, so setItemClickListener has to run
 * before any row can be tapped.
 */
package com.zenvono.motherapp.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnsAllAdapter extends RecyclerView.Adapter<AnsAllAdapter.AllViewHolder> {

    private Context context;
    /**
     * The caller's array is kept by reference, and getItemCount reads its length on every call, so
     * elements the caller appends appear once the adapter is notified.
     */
    private JSONArray items;
    private String selfId;
    private String sessionId;
    /**
     * Both avatar defaults are replaced by the constructor, so these hold whatever the caller
     * passed, null included.
     */
    private String selfAvatarUrl = "";
    private String otherAvatarUrl = "";
    private int mode;

    // 点击事件监听器成员变量
    private OnItemClickListener listener;

    public AnsAllAdapter(Context context, JSONArray items, String selfId, String sessionId, String selfAvatarUrl, String otherAvatarUrl, int mode) {
        this.context = context;
        this.items = items;
        this.selfId = selfId;
        this.sessionId = sessionId;
        this.selfAvatarUrl = selfAvatarUrl;
        this.otherAvatarUrl = otherAvatarUrl;
        this.mode = mode;
    }

    @Override
    public AllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AnsAllAdapter.AllViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public AnsAllAdapter.AllViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params be built for it.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_details_ans_all, parent, false);
        AnsAllAdapter.AllViewHolder viewHolder = new AnsAllAdapter.AllViewHolder(viewItem);
        return viewHolder;
    }

    public void bindItem(AnsAllAdapter.AllViewHolder holder, int position) {
        // 绑定具体数据
        holder.bindData(this.items, position);
    }

    @Override
    public int getItemCount() {
        // Every element gets a row, including elements whose bubbles bindData hides.
        return this.items.length();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 提供一个接口，为条目提供点击事件回调
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class AllViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageOne;
        TextView textOne;
        LinearLayout layoutOne;
        RoundedImageView imageTwo;
        TextView textTwo;
        LinearLayout layoutTwo;

        public AllViewHolder(View itemView) {
            super(itemView);
            this.imageOne = itemView.findViewById(R.id.item_details_ans_img_one_get);
            this.textOne = itemView.findViewById(R.id.item_details_ans_text_one_get);
            this.layoutOne = itemView.findViewById(R.id.item_details_ans_all_one_get);
            this.imageTwo = itemView.findViewById(R.id.item_details_ans_img_two_get);
            this.textTwo = itemView.findViewById(R.id.item_details_ans_text_two_get);
            this.layoutTwo = itemView.findViewById(R.id.item_details_ans_all_two_get);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition reports the row's position as it is currently laid out,
                    // which is the index into items that was used for the last bind.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        // 绑定数据
        void bindData(JSONArray jsonArray, int position) {
            // Any JSON error is printed and both bubbles of the row are hidden, so a recycled
            // row does not show the text of its previous binding.
            try{
                // 加载头像
                RequestOptions options = new RequestOptions();
                // One drawable serves both while an avatar loads and when its load fails.
                options.placeholder(R.drawable.morentouxiang_2);
                options.error(R.drawable.morentouxiang_2);
                // Both avatars load on every bind, including the one for the hidden bubble, so
                // whichever side is visible already has its image.
                Glide.with(context).load(selfAvatarUrl).apply(options).into(imageOne);
                Glide.with(context).load(otherAvatarUrl).apply(options).into(imageTwo);

                // 显示消息
                if (jsonArray.getJSONObject(position).getString("type") != null) {
                    // Only an exact match with selfId counts as the own side, and every other
                    // sender goes to the second bubble. A null selfId or a missing "from" throws,
                    // and the catch then hides the row.
                    if (selfId.equals(jsonArray.getJSONObject(position).getString("from"))) {
                        // 是自己
                        this.layoutOne.setVisibility(View.VISIBLE);
                        this.layoutTwo.setVisibility(View.GONE);
                        if (jsonArray.getJSONObject(position).getString("type").equals("0")) {
                            // The "body" field is itself JSON text. For a body of {"msg":"hello"}
                            // the bubble shows hello, while a body that is not valid JSON or lacks
                            // "msg" throws into the catch.
                            String body = jsonArray.getJSONObject(position).getString("body");
                            JSONObject jsonObject = new JSONObject(body);
                            this.textOne.setText(jsonObject.getString("msg"));
                        } else if (jsonArray.getJSONObject(position).getString("type").equals("1")) {
                            // Type "1" and type "2" messages show a fixed label instead of their
                            // content.
                            this.textOne.setText("图片");
                        } else if (jsonArray.getJSONObject(position).getString("type").equals("2")) {
                            this.textOne.setText("语音");
                        }
                    } else {
                        // 是对方
                        this.layoutOne.setVisibility(View.GONE);
                        this.layoutTwo.setVisibility(View.VISIBLE);
                        if (jsonArray.getJSONObject(position).getString("type").equals("0")) {
                            String body = jsonArray.getJSONObject(position).getString("body");
                            JSONObject jsonObject = new JSONObject(body);
                            // The other side's text is parsed the same way as the own side's:
                            // "msg" is read from the JSON held in "body".
                            this.textTwo.setText(jsonObject.getString("msg"));
                        } else if (jsonArray.getJSONObject(position).getString("type").equals("1")) {
                            this.textTwo.setText("图片");
                        } else if (jsonArray.getJSONObject(position).getString("type").equals("2")) {
                            this.textTwo.setText("语音");
                        }
                    }
                } else {
                    this.layoutOne.setVisibility(View.GONE);
                    this.layoutTwo.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.layoutOne.setVisibility(View.GONE);
                this.layoutTwo.setVisibility(View.GONE);
            }
        }
    }
}
