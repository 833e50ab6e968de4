/*
 * Supplies the rows of the followed list. Each row shows an avatar, name, grade, a shortened
 * intro, reply time, count, star value and a wrapped set of tags. Clicks on the row, its ask
 * button and its two tag icons are passed to OnItemActionListener with the row's layout position;
 * navigation and tag expansion are left to the listener. setListener must be called before any
 * click, because the click handlers call the listener directly.
 */
package com.zenvono.motherapp.mine.mother.attention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.attention.AttentionListItem;
import com.zenvono.motherapp.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AttentionAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<AttentionListItem> items;

    private OnItemActionListener listener;
    /**
     * Collapsed tag limit. A row with more than 7 tags shows 7 of them plus the expand icon.
     */
    private int maxTags = 7;

    public AttentionAdapter(Context context, ArrayList<AttentionListItem> items) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's list and this adapter's rows
        // are the same object.
        this.items = items;
    }

    // 加载item布局
    public AttentionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false);
        AttentionViewHolder holder = new AttentionViewHolder(itemView);
        return holder;
    }

    // 将数据绑定到UI布局控件上
    public void bindItemViewHolder(final AttentionViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    // 总共的条数
    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder缓存类
    class AttentionViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarView;
        TextView nameView;
        TextView gradeView;
        TextView introView;
        Button askButton;
        RecyclerView tagRecyclerView;
        TextView timeView;
        TextView timesView;
        TextView starView;
        FlowLayout tagFlowLayout;
        ImageView tagOnView;
        ImageView tagOffView;

        public AttentionViewHolder(final View itemView) {
            super(itemView);
            // 在这个ViewHolder中找到并初始化itemView下的控件
            this.avatarView = (RoundedImageView)itemView.findViewById(R.id.item_attention_img);
            this.nameView = (TextView) itemView.findViewById(R.id.item_attention_name);
            this.gradeView = (TextView) itemView.findViewById(R.id.item_attention_grade);
            this.introView = (TextView)itemView.findViewById(R.id.item_attention_intro);
            this.askButton = (Button) itemView.findViewById(R.id.item_attention_btn_ask);
            this.tagRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_attention_rv);
            this.timeView = (TextView) itemView.findViewById(R.id.item_attention_text_time);
            this.timesView = (TextView) itemView.findViewById(R.id.item_attention_text_times);
            this.starView = (TextView) itemView.findViewById(R.id.item_attention_text_star);
            this.tagFlowLayout = (FlowLayout) itemView.findViewById(R.id.item_attention_flow_out);
            this.tagOnView = (ImageView) itemView.findViewById(R.id.item_attention_tag_on);
            this.tagOffView = (ImageView) itemView.findViewById(R.id.item_attention_tag_off);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current place in
                    // the layout.
                    listener.onItemClick(getLayoutPosition());
                }
            });

            this.askButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAskClick(getLayoutPosition());
                }
            });

            this.tagOnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole row view so the listener can find that row's icons and flow
                    // layout.
                    listener.onTagOnClick(itemView,getLayoutPosition());
                }
            });

            this.tagOffView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagOffClick(itemView, getLayoutPosition());
                }
            });
        }

        // 绑定数据和UI
        void bind(final AttentionListItem item, final int pos) {

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            // The default avatar is used both while loading and when the load fails.
            Glide.with(context).load(item.uimage).apply(options).into(avatarView);
            this.nameView.setText(item.realname);
            this.gradeView.setText("    "+item.zizhidengji+"    ");
            if(item.keshi!=null){
                // An intro longer than 12 characters is cut to its first 12 plus "..."; for
                // example, 15 characters show 12 and the ellipsis. A null intro shows an empty
                // text.
                if(item.keshi.length()>12){
                    this.introView.setText(item.keshi.substring(0,12)+"...");
                }else{
                    this.introView.setText(item.keshi);
                }
            }else{
                this.introView.setText("");
            }
            if(item.pjhfsc==null || item.pjhfsc.equals("")){
                this.timeView.setText("0");
            }else{
                // The value is parsed as a float and truncated toward zero, so "3.8" shows 3; a
                // null or empty value shows 0.
                int pjhfps = (int)Float.valueOf(item.pjhfsc).floatValue();
                this.timeView.setText(String.valueOf(pjhfps));
            }
            this.timesView.setText(item.hdcs);
            if(item.star==null || item.star.equals("")){
                this.starView.setText("0");
            }else{
                int zcxxs = (int)Float.valueOf(item.star).floatValue();
                this.starView.setText(String.valueOf(zcxxs));
            }

            try {
                List<String> tags = new ArrayList<String>();
                //先清空原有的视图
                tagFlowLayout.removeAllViews();
                // Both icons are hidden first because holders are recycled, and a row that was
                // expanded must not carry that state into a new binding.
                tagOnView.setVisibility(View.GONE);
                tagOffView.setVisibility(View.GONE);
                String sc = item.sc;
                String[] arr = sc.split(",");
                JSONArray array = new JSONArray(arr);
                int len = array.length();
                if (len > 0) {

                    int len1 = array.length();
                    // With 10 tags, only the first 7 are built and the expand icon shows. With 7
                    // or fewer, all are built and neither icon shows.
                    if(len>maxTags){
                        len1=maxTags;
                        tagOnView.setVisibility(View.VISIBLE);
                    }else{
                        tagOnView.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < len1 ; i++) {
                        String data = "    "+array.get(i).toString()+"    ";
                        tags.add(data);
                    }
                    for (String tag : tags) {
                        // 循环加载TextView
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, tagFlowLayout, false);
                        tv.setText(tag);
                        tv.setSingleLine();
                        tv.setMaxEms(22);
                        tv.setEllipsize(TextUtils.TruncateAt.END);

                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        tagFlowLayout.addView(tv);
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AttentionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // 增加数据
    public void addItems( ArrayList<AttentionListItem> items){
        // Adds to the shared list, then notifyDataSetChanged rebinds every visible row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    //注册监听
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    // 回调接口
    public interface OnItemActionListener {
        //点击进入立即咨询
        void onAskClick(int pos);

        //展开标签
        void onTagOnClick(View pview, int pos);

        //点击进入老师详情
        void onItemClick(int pos);

        //收起标签
        void onTagOffClick(View pview, int pos);

    }

}
