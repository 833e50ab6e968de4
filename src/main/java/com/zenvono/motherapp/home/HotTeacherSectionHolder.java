/*
 * Fills the hot-teacher section of the home list with a three-column grid. bind wires the change
 * image to open the teacher list screen and then calls loadHotTeachers, which requests the hot
 * list from MotherAppApi. A successful reply with data goes to showHotTeachers, which builds a new
 * HotTeacherAdapter and grid layout; anomalies and failures are only logged, leaving the section
 * as it was. Tapping a card logs click stats and opens that teacher's detail screen.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.home.HotListItem;
import com.zenvono.motherapp.module.home.HotListResponse;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.teacher.TeacherListActivity;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

class HotTeacherSectionHolder extends RecyclerView.ViewHolder {
    private ImageView changeImage;
    private RecyclerView hotList;
    /**
     * Set in the constructor and used by all handlers; the context parameter of bind is ignored.
     */
    private Context context;
    private HotTeacherAdapter adapter;

    HotTeacherSectionHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        changeImage = itemView.findViewById(R.id.home_rv_hot_img_change);
        hotList = itemView.findViewById(R.id.holder_home_hot_rv);
    }

    /**
     * Each call sends a fresh request and, once it succeeds, replaces the adapter.
     */
    public void bind(Context context) {
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with HotTeacherSectionHolder.this since the bind parameter of the same
                // name shadows the field.
                Intent smallClass = new Intent(HotTeacherSectionHolder.this.context, TeacherListActivity.class);
                smallClass.putExtra("name", "热门育婴师列表");
                smallClass.putExtra("number", "3");
                smallClass.putExtra("type", "首页");
                HotTeacherSectionHolder.this.context.startActivity(smallClass);
            }
        });
        loadHotTeachers();
    }

    /**
     * 加载热门育婴师
     */
    private void loadHotTeachers() {
        MotherAppApi.INSTANCE.getHot(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                HotListResponse response = (HotListResponse) o;
                // Null data leaves whatever the grid already shows.
                if (response.data != null) {
                    showHotTeachers(response.data);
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

    private void showHotTeachers(final ArrayList<HotListItem> list) {
        // The try covers only building and attaching the adapter; the click handler runs later,
        // outside it, so exceptions thrown there are not caught here.
        try {
            adapter = new HotTeacherAdapter(context, list);
            adapter.setItemClickListener(new HotTeacherAdapter.HotTeacherClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions 0 to 2 get their own event; a tap at position 5, for example, logs
                    // only the total event.
                    switch (position) {
                        case 0:
                            StatService.onEvent(context, "hotteacher1", "首页热门育婴师1点击次数", 1);
                            break;
                        case 1:
                            StatService.onEvent(context, "hotteacher2", "首页热门育婴师2点击次数", 1);
                            break;
                        case 2:
                            StatService.onEvent(context, "hotteacher3", "首页热门育婴师3点击次数", 1);
                            break;
                    }
                    StatService.onEvent(context, "hometeacherlist", "首页热门育婴师3个总点击次数（固定）", 1);
                    Intent teacherDetail = new Intent(context, DetailsTeacherActivity.class);
                    // The teacher id comes from the same list the adapter shows, so it belongs to
                    // the tapped card.
                    teacherDetail.putExtra("id", list.get(position).userid);
                    teacherDetail.putExtra("type", "0");
                    teacherDetail.putExtra("content", "");
                    context.startActivity(teacherDetail);
                }
            });
            hotList.setAdapter(adapter);
            // Three columns: six teachers fill two rows, and a seventh starts a third row.
            GridLayoutManager gm = new GridLayoutManager(context, 3);
            hotList.setLayoutManager(gm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
