/*
 * Binds a list of comments to item_comment rows: a Glide-loaded avatar, nickname, optional text,
 * star count, time and a row of tag chips. The adapter keeps the list it is given, and addComments
 * appends to that same list before redrawing. Row taps are passed by layout position to the
 * listener set through setItemClickListener.
 */
package com.zenvono.motherapp.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.teacher.MtCommentListItem;
import com.zenvono.motherapp.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TeacherThreeAdapter extends RecyclerView.Adapter<TeacherThreeAdapter.CommentViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as given, so addComments also grows the list the caller holds.
     */
    private ArrayList<MtCommentListItem> comments;
    /**
     * Must be set before any row is tapped, because the row click calls it directly.
     */
    private TeacherThreeAdapter.OnItemClickListener itemClickListener;

    public TeacherThreeAdapter(Context context, ArrayList<MtCommentListItem> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public TeacherThreeAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TeacherThreeAdapter.CommentViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    public TeacherThreeAdapter.CommentViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against parent so layout params come from the RecyclerView, but not attached,
        // since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_comment, parent, false);
        return new TeacherThreeAdapter.CommentViewHolder(view);
    }

    public void bindHolder(TeacherThreeAdapter.CommentViewHolder viewHolder, int position) {
        viewHolder.bind(comments.get(position), position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void addComments(ArrayList<MtCommentListItem> comments) {
        // Appends to the stored list and then redraws every row with notifyDataSetChanged.
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void setItemClickListener(TeacherThreeAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView nameView;
        TextView contentView;
        RecyclerView replyRecycler;
        TextView starView;
        TextView timeView;
        LinearLayout contentContainer;
        FlowLayout tagFlow;

        public CommentViewHolder(final View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.item_comment_img);
            nameView = itemView.findViewById(R.id.item_comment_name);
            contentView = itemView.findViewById(R.id.item_comment_content);
            replyRecycler = itemView.findViewById(R.id.item_comment_rv);
            starView = itemView.findViewById(R.id.item_comment_star);
            timeView = itemView.findViewById(R.id.item_comment_time);
            contentContainer = itemView.findViewById(R.id.item_comment_content_all);
            tagFlow = itemView.findViewById(R.id.item_comment_flow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, which indexes into the
                    // adapter's list.
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(MtCommentListItem item, int position) {
            RequestOptions options = new RequestOptions();
            // The same default drawable shows while the avatar loads and when the load fails.
            options.placeholder(R.drawable.morentouxiang_2);
            options.error(R.drawable.morentouxiang_2);
            Glide.with(context).load(item.uimage).apply(options).into(avatar);

            nameView.setText(item.unickname);

            // The content block is shown only for non-null, non-empty text; otherwise it is GONE,
            // so no empty box is left behind.
            if (item.contents != null) {
                if (!item.contents.equals("")) {
                    contentContainer.setVisibility(View.VISIBLE);
                    contentView.setText(item.contents);
                } else {
                    contentContainer.setVisibility(View.GONE);
                }
            } else {
                contentContainer.setVisibility(View.GONE);
            }

            // Star count gets the suffix 星, so star 5 is shown as "5星".
            starView.setText(item.star + "星");
            timeView.setText(item.createtime);

            // 复用的条目先清掉上一次的标签
            tagFlow.removeAllViews();

            // Tags arrive as one comma-separated string; for example "a,b" becomes two chips with
            // the texts "    a    " and "    b    ".
            if (item.tag != null && !item.tag.equals("")) {
                try {
                    String tagStr = item.tag;
                    String[] tags = tagStr.split(",");

                    // Wraps the split pieces so each one is read back with get(index) in the loop
                    // below.
                    JSONArray tagJSONArray = new JSONArray(tags);
                    List<String> knowledgeList = new ArrayList<String>();

                    final int tagCount = tagJSONArray.length();
                    if (tagCount > 0) {
                        String knowledge;

                        for (int index = 0; index < tagCount; index++) {
                            knowledge = "    " + tagJSONArray.get(index).toString() + "    ";

                            knowledgeList.add(knowledge);
                        }

                        TextView view;

                        for (String string : knowledgeList) {
                            // Each chip is inflated with tagFlow's layout params but is added
                            // explicitly by addView.
                            view = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, tagFlow, false);
                            view.setText(string);

                            view.setSingleLine();
                            // Each chip stays on one line, at most 22 ems wide, and long text ends
                            // in an ellipsis.
                            view.setMaxEms(22);
                            view.setEllipsize(android.text.TextUtils.TruncateAt.END);

                            view.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            });

                            tagFlow.addView(view);
                        }
                    }
                } catch (Exception e) {

                }
            }

        }
    }
}
