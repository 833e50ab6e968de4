/*
 * Shows a list of SearchTeacherListItem entries in a RecyclerView, with each row inflated from
 * item_attention and filled by the inner ItemViewHolder. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, which pass each item to ItemViewHolder.bind. Each
 * holder wires its click listeners once, when it is built, and forwards every click with the row's
 * current layout position to the ItemActionListener given through setListener. The adapter keeps
 * the list passed to its constructor, and addItems appends to that same list before asking for a
 * full rebind.
 */
package com.zenvono.motherapp.search;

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
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.search.SearchTeacherListItem;
import com.zenvono.motherapp.view.FlowLayout;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchTeacherAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SearchTeacherListItem> items;
    private ItemActionListener listener;
    /**
     * Caps how many tags from item.sc are drawn in a row; when an item has more, the rest are
     * dropped and tagOnView is shown.
     */
    private int maxTags = 7;

    public SearchTeacherAdapter(Context context, ArrayList<SearchTeacherListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns an ItemViewHolder.
        bindHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView name;
        TextView grade;
        TextView intro;
        Button askButton;
        RecyclerView tagRecyclerView;
        TextView timeText;
        TextView timesText;
        TextView starText;
        FlowLayout tagFlowLayout;
        ImageView tagOnView;
        ImageView tagOffView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_attention_img);
            name = itemView.findViewById(R.id.item_attention_name);
            grade = itemView.findViewById(R.id.item_attention_grade);
            intro = itemView.findViewById(R.id.item_attention_intro);
            askButton = itemView.findViewById(R.id.item_attention_btn_ask);
            tagRecyclerView = itemView.findViewById(R.id.item_attention_rv);
            timeText = itemView.findViewById(R.id.item_attention_text_time);
            timesText = itemView.findViewById(R.id.item_attention_text_times);
            starText = itemView.findViewById(R.id.item_attention_text_star);
            tagFlowLayout = itemView.findViewById(R.id.item_attention_flow_out);
            tagOnView = itemView.findViewById(R.id.item_attention_tag_on);
            tagOffView = itemView.findViewById(R.id.item_attention_tag_off);
            // Listeners are set once per holder, not on each bind; they read getLayoutPosition at
            // click time, so a recycled holder reports the row it currently shows.
            setListener();
        }

        /**
         * Holders are recycled, so every view state touched here is set on every path, even when a
         * field is null or empty; otherwise values from the row bound before would show through.
         */
        void bind(SearchTeacherListItem item, int position) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            // The same drawable is used as placeholder and error image, so it shows while loading
            // and when the load fails.
            Glide.with(context).load(item.uimage).apply(options).into(avatar);
            name.setText(item.realname);
            grade.setText("    " + item.zizhidengji + "    ");
            // The stored User is read again on every bind. askButton is hidden only for a stored
            // user with a non-empty userAccount and userType "1"; with no user or an empty account
            // it is shown.
            User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
            if (user == null || user.userAccount.equals("")) {
                askButton.setVisibility(View.VISIBLE);
            } else {
                if (user.userType.equals("1")) {
                    askButton.setVisibility(View.GONE);
                } else {
                    askButton.setVisibility(View.VISIBLE);
                }
            }
            if (item.keshi != null) {
                // Longer text is cut to 12 characters plus "...", so a 15-character keshi shows as
                // 12 characters followed by three dots.
                if (item.keshi.length() > 12) {
                    String str = item.keshi.substring(0, 12) + "...";
                    intro.setText(str);
                } else {
                    intro.setText(item.keshi);
                }
            } else {
                intro.setText("");
            }
            if (item.pjhfsc != null && !item.pjhfsc.equals("")) {
                // The value is parsed as a float and truncated toward zero, so "3.7" shows "3".
                // This sits outside the try below, so a value that is not a number throws
                // NumberFormatException out of bind.
                Float f = Float.valueOf(item.pjhfsc);
                timeText.setText(String.valueOf(f.intValue()));
            } else {
                timeText.setText("0");
            }
            timesText.setText(item.hdcs);
            if (item.star != null && !item.star.equals("")) {
                Float f = Float.valueOf(item.star);
                starText.setText(String.valueOf(f.intValue()));
            } else {
                starText.setText("0");
            }
            try {
                // Clearing first makes sure no tags or toggle from the previous item remain; if
                // parsing fails below, the row is left with no tags and both toggles hidden.
                tagFlowLayout.removeAllViews();
                tagOnView.setVisibility(View.GONE);
                tagOffView.setVisibility(View.GONE);
                // sc is split on commas, so "a,b,c" yields three tags. A null sc throws a
                // NullPointerException that the catch swallows, and an empty sc yields one empty
                // tag.
                String split[] = item.sc.split(",");
                JSONArray jsonArray = new JSONArray(split);
                List<String> ret = new ArrayList<>();
                int j = jsonArray.length();
                if (j > 0) {
                    int length = jsonArray.length();
                    // With 9 tags the first 7 are drawn and tagOnView becomes visible; with 7 or
                    // fewer all are drawn and it stays hidden.
                    if (j > maxTags) {
                        length = maxTags;
                        tagOnView.setVisibility(View.VISIBLE);
                    } else {
                        tagOnView.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < length; i++) {
                        ret.add("    " + jsonArray.get(i).toString() + "    ");
                    }
                    for (String str :
                            ret) {
                        // Each tag gets its own TextView inflated into the flow layout; it is kept
                        // to one line at most 22 ems wide, and longer text is cut with an ellipsis
                        // at the end.
                        TextView t = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, tagFlowLayout, false);
                        t.setText(str);
                        t.setSingleLine();
                        t.setMaxEms(22);
                        t.setEllipsize(TextUtils.TruncateAt.END);
                        t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        tagFlowLayout.addView(t);
                    }
                }
            } catch (Exception e) {
                // tags that cannot be read are left out
            }
        }

        private void setListener() {
            askButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAskClick(ItemViewHolder.this.getLayoutPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            tagOnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag toggles pass the whole row view, not just the clicked image, so the
                    // listener can change anything inside the row.
                    listener.onTagOnClick(itemView, getLayoutPosition());
                }
            });
            tagOffView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagOffClick(itemView, getLayoutPosition());
                }
            });
        }
    }

    /**
     * Adds to the list shared with the constructor's caller; notifyDataSetChanged rebinds all
     * rows, not just the new ones.
     */
    public void addItems(ArrayList<SearchTeacherListItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every click handler calls this listener directly, so it has to be set before rows can be
     * tapped.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions given to these callbacks are layout positions taken at the moment of the click.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        void onAskClick(int position);

        void onTagOnClick(View v, int position);

        void onTagOffClick(View v, int position);
    }

}
