/*
 * A RecyclerView adapter that inflates item_home_ans for each entry and binds the question and
 * answer texts plus two avatars loaded with Glide. The count and each bind read the shared list
 * directly, so more pages appear by appending through addAnswers followed by a full refresh. A row
 * tap reports the holder's layout position to the listener, if one is set.
 */
package com.zenvono.motherapp.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.teacher.MtAnstListItem;

import java.util.ArrayList;

/**
 * Shows a teacher's answered questions, the asker's avatar and question above the teacher's
 * avatar and answer. The list passed in is held by reference, and addAnswers appends to it.
 */
public class TeacherOneAdapter extends RecyclerView.Adapter<TeacherOneAdapter.AnswerViewHolder> {

    private Context context;
    private ArrayList<MtAnstListItem> answers;
    private OnItemClickListener itemListener;

    public TeacherOneAdapter(Context context, ArrayList<MtAnstListItem> answers) {
        this.context = context;
        // The list must not be null, since getItemCount calls size on it.
        this.answers = answers;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ans, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        holder.bind(answers.get(position));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void addAnswers(ArrayList<MtAnstListItem> answers) {
        this.answers.addAll(answers);
        // Redraws every row rather than notifying only the inserted range.
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView questionImage;
        TextView questionText;
        RoundedImageView answerImage;
        TextView answerText;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            questionImage = itemView.findViewById(R.id.item_home_ans_img_one);
            questionText = itemView.findViewById(R.id.item_home_ans_text_one);
            answerImage = itemView.findViewById(R.id.item_home_ans_img_two);
            answerText = itemView.findViewById(R.id.item_home_ans_text_two);
            // The listener is read at click time, so one set after the holders exist still
            // receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // getLayoutPosition is the position as last laid out, which can lag an
                        // adapter change that has not been drawn yet.
                        itemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        void bind(MtAnstListItem item) {
            questionText.setText(item.question);
            answerText.setText(item.answer);
            // The question row's image comes from twztx and the answer row's image from zjtx.
            Glide.with(context).load(item.twztx).into(questionImage);
            Glide.with(context).load(item.zjtx).into(answerImage);
        }
    }
}
