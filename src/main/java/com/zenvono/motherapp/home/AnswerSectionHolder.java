/*
 * Fills the hot question-and-answer section of the home list. bind first wires the change image to
 * log a stat event and open the question list screen, then starts loadQuestions, which asks
 * MotherAppApi for the home questions. A successful reply with data goes to showQuestions, which
 * builds a new AnswerAdapter and a vertical layout for it; network anomalies and failures are only
 * logged, leaving the section as it was. Tapping a row logs click stats and opens the answer
 * details screen with that row's data.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AnsListActivity;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.module.home.QuesHomeListItem;
import com.zenvono.motherapp.module.home.QuesHomeListResponse;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

class AnswerSectionHolder extends RecyclerView.ViewHolder {
    private ImageView changeImage;
    private RecyclerView answerList;
    /**
     * Set once in the constructor and used by every handler; the context passed to bind is
     * ignored.
     */
    private Context context;
    private AnswerAdapter adapter;

    AnswerSectionHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        changeImage = itemView.findViewById(R.id.home_rv_ans_img_change);
        answerList = itemView.findViewById(R.id.holder_home_ans_rv);
    }

    /**
     * Each call sends a new request and, once it succeeds, replaces the adapter, so rebinding the
     * holder reloads the section.
     */
    public void bind(Context context) {
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with AnswerSectionHolder.this because the bind parameter of the same
                // name would otherwise shadow the field.
                StatService.onEvent(AnswerSectionHolder.this.context, "hotaskclass", "热门问答分类页面", 1);
                Intent anslist = new Intent(AnswerSectionHolder.this.context, AnsListActivity.class);
                anslist.putExtra("title", "热门问答分类");
                AnswerSectionHolder.this.context.startActivity(anslist);
            }
        });
        loadQuestions();
    }

    /**
     * 加载热门问答
     */
    private void loadQuestions() {
        MotherAppApi.INSTANCE.getQuesHome(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                QuesHomeListResponse response = (QuesHomeListResponse) o;
                // With null data nothing is shown or replaced, so a previously set adapter stays
                // on screen.
                if (response.data != null) {
                    showQuestions(response.data);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void showQuestions(final ArrayList<QuesHomeListItem> list) {
        adapter = new AnswerAdapter(context, list);
        adapter.setItemClickListener(new AnswerAdapter.AnswerClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only positions 0 to 2 have their own event; any later position, say 4, logs just
                // the total event below.
                switch (position) {
                    case 0:
                        StatService.onEvent(context, "hotquestion1", "首页热门问答1点击次数", 1);
                        break;
                    case 1:
                        StatService.onEvent(context, "hotquestion2", "首页热门问答2点击次数", 1);
                        break;
                    case 2:
                        StatService.onEvent(context, "hotquestion3", "首页热门问答3点击次数", 1);
                        break;
                }
                StatService.onEvent(context, "hotquestion", "首页热门问答3个总点击数（固定）", 1);
                Intent details = new Intent(context, DetailsAnsActivity.class);
                // position indexes the same list the adapter was built from, so these extras come
                // from the row that was tapped.
                details.putExtra("tiWenTel", list.get(position).twztel);
                details.putExtra("huiDaTel", list.get(position).zjtel);
                details.putExtra("quesId", list.get(position).ids);
                details.putExtra("tiwenImg", list.get(position).twztx);
                details.putExtra("huidaImg", list.get(position).zjtx);
                context.startActivity(details);
            }
        });
        answerList.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        answerList.setLayoutManager(lm);
    }
}
