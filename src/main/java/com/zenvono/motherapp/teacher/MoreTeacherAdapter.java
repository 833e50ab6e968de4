/*
 * Fills RecyclerView rows of teacher cards from a list of MoreTeacherListItem, inflating one
 * item_attention row per item. The holder finds its views once. For the item at the position, bind
 * sets the avatar, name, grade, department text, numeric stats and a row of up to seven tags. Taps
 * on the row, the ask button and the two tag icons go to an OnItemActionListener set through
 * setListener, each with the row's current layout position. addItems appends to the list the
 * adapter was built with and redraws every row.
 */
package com.zenvono.motherapp.teacher;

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
import com.zenvono.motherapp.module.teacher.MoreTeacherListItem;
import com.zenvono.motherapp.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MoreTeacherAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MoreTeacherListItem> items;
    /**
     * The most tags drawn in one row's FlowLayout; an item with more shows the first seven plus
     * the tagOn icon.
     */
    private int maxTagCount = 7;

    private OnItemActionListener listener;

    public MoreTeacherAdapter(Context context, ArrayList<MoreTeacherListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MoreTeacherViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MoreTeacherViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false);
        MoreTeacherViewHolder holder = new MoreTeacherViewHolder(view);
        return holder;
    }

    public void bindHolder(MoreTeacherViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class MoreTeacherViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatarImg;
        TextView nameText;
        TextView gradeText;
        TextView introText;
        Button askButton;
        RecyclerView tagRecycler;
        TextView timeText;
        TextView timesText;
        TextView starText;
        FlowLayout flowLayout;
        ImageView tagOnImg;
        ImageView tagOffImg;

        public MoreTeacherViewHolder(final View itemView) {
            super(itemView);
            avatarImg = (RoundedImageView) itemView.findViewById(R.id.item_attention_img);
            nameText = (TextView) itemView.findViewById(R.id.item_attention_name);
            gradeText = (TextView) itemView.findViewById(R.id.item_attention_grade);
            introText = (TextView) itemView.findViewById(R.id.item_attention_intro);
            askButton = (Button) itemView.findViewById(R.id.item_attention_btn_ask);
            tagRecycler = (RecyclerView) itemView.findViewById(R.id.item_attention_rv);
            timeText = (TextView) itemView.findViewById(R.id.item_attention_text_time);
            timesText = (TextView) itemView.findViewById(R.id.item_attention_text_times);
            starText = (TextView) itemView.findViewById(R.id.item_attention_text_star);
            flowLayout = (FlowLayout) itemView.findViewById(R.id.item_attention_flow_out);
            tagOnImg = (ImageView) itemView.findViewById(R.id.item_attention_tag_on);
            tagOffImg = (ImageView) itemView.findViewById(R.id.item_attention_tag_off);

            askButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click reports getLayoutPosition, the row's place in the current layout;
                    // setListener is expected to have been called before the first tap.
                    listener.onAskClick(getLayoutPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });

            // The two tag icon handlers pass the row's root view along with its position, so the
            // handler gets both the row and its index.
            tagOnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagOnClick(itemView, getLayoutPosition());
                }
            });

            tagOffImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagOffClick(itemView, getLayoutPosition());
                }
            });
        }

        void bind(MoreTeacherListItem item, int position) {
            // The same default avatar serves as the placeholder while loading and as the error
            // image when loading fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);

            Glide.with(context).load(item.uimage).apply(options).into(avatarImg);

            nameText.setText(item.realname);

            // Grade is padded with four spaces on each side, so "A" shows as "    A    ".
            gradeText.setText("    " + item.zizhidengji + "    ");

            // A null keshi clears introText, so a recycled row does not keep the previous item's
            // text. Text over 12 chars is cut to 12 plus "...": a 15-char value shows 12 chars and
            // then the dots.
            if (item.keshi != null) {
                if (item.keshi.length() > 12) {
                    String a = item.keshi.substring(0, 12) + "...";
                    introText.setText(a);
                } else {
                    introText.setText(item.keshi);
                }
            } else {
                introText.setText("");
            }

            // pjhfsc is parsed as a float and truncated toward zero by the int cast: "12.7" shows
            // as 12, and null or empty shows 0.
            if (item.pjhfsc != null && !item.pjhfsc.equals("")) {
                int a = (int) Float.valueOf(item.pjhfsc).floatValue();
                String b = String.valueOf(a);
                timeText.setText(b);
            } else {
                timeText.setText("0");
            }

            timesText.setText(item.hdcs);

            // star follows the same rule, so "4.5" shows as 4.
            if (item.star != null && !item.star.equals("")) {
                int a = (int) Float.valueOf(item.star).floatValue();
                String b = String.valueOf(a);
                starText.setText(b);
            } else {
                starText.setText("0");
            }


            try {
                // The flow and both icons are reset first so a recycled row drops the previous
                // item's tags. If sc is null, split throws inside the try, and the row is left
                // with no tags and both icons hidden.
                flowLayout.removeAllViews();
                tagOnImg.setVisibility(View.GONE);
                tagOffImg.setVisibility(View.GONE);
                // Tags come from sc split on commas, so "a,b,c" gives three entries; they are
                // wrapped in a JSONArray and read back with get(i).toString().
                String[] str = item.sc.split(",");
                JSONArray array = new JSONArray(str);

                List<String> tags = new ArrayList<>();

                int totalCount = array.length();
                int length = 0;

                if (totalCount > 0) {
                    length = array.length();

                    // Only the first maxTagCount tags are shown; the expand icon marks the rest
                    if (totalCount > maxTagCount) {
                        length = maxTagCount;
                        tagOnImg.setVisibility(View.VISIBLE);
                    } else {
                        tagOnImg.setVisibility(View.GONE);
                    }

                    // With 10 tags, length is 7 and tagOn shows; with 5 tags, all 5 are drawn and
                    // the icon stays hidden.
                    for (int i = 0; i < length; i++) {
                        String a =  "    " + array.get(i).toString() + "    ";
                        tags.add(a);
                    }

                    for (String tag : tags) {
                        // Each tag is a new TextView inflated without being attached, then added
                        // to the flow. It is a single line at most 22 ems wide, with an ellipsis
                        // at the end for longer text.
                        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, flowLayout, false);
                        view.setText(tag);
                        view.setSingleLine();
                        view.setMaxEms(22);
                        view.setEllipsize(TextUtils.TruncateAt.END);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        flowLayout.addView(view);
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too;
     * notifyDataSetChanged then rebinds every visible row rather than only the new ones.
     */
    public void addItems(ArrayList<MoreTeacherListItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onAskClick(int position);

        void onTagOnClick(View view, int position);

        void onTagOffClick(View view, int position);
    }
}
