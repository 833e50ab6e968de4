/*
 * Opens AddRecordActivity for the day picked on the calendar, and lists the records already
 * written today. The list reloads in onResume, so records added in AddRecordActivity show up when
 * the user comes back. A tapped record opens DetailsRecordActivity with its id.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.record.RecordByDateBody;
import com.zenvono.motherapp.module.record.RecordByDateListItem;
import com.zenvono.motherapp.module.record.RecordByDateListResponse;
import com.zenvono.motherapp.view.date.CalendarView;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Picks the day of a new growth record on a calendar and lists the records already written today.
 * Tapping a day opens AddRecordActivity for it; tapping a record opens its details.
 */
public class AddDateActivity extends BaseActivity {

    @BindView(R.id.add_date_back)
    ImageView mBack;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendar_today_rv)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_date);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // The custom CalendarView takes the framework's OnDateChangeListener type. Each change
        // starts a new AddRecordActivity, and this screen stays below it in the stack.
        mCalendarView.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                // AddRecordActivity reads the date as text, with the month 1-12.
                Intent intent = new Intent(mBaseActivity, AddRecordActivity.class);
                intent.putExtra("year", String.valueOf(year));
                intent.putExtra("month", String.valueOf(month + 1));
                intent.putExtra("day", String.valueOf(dayOfMonth));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in onCreate refreshes the list each time this screen returns
        // to the front.
        super.onResume();
        loadToday();
    }

    private void loadToday() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        RecordByDateBody body = new RecordByDateBody();
        // The user id is stored as text and parsed to the number the request needs.
        body.setUserid(Integer.parseInt(user.userID));
        // Today in the device's default time zone, as a four-digit year with zero-padded month and
        // day.
        body.setStrtime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        MotherAppApi.INSTANCE.getRecordsByDate(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                RecordByDateListResponse response = (RecordByDateListResponse) o;
                // A null list becomes empty. The list is final so the click listener can read it.
                final ArrayList<RecordByDateListItem> items = response.data == null ? new ArrayList<RecordByDateListItem>() : response.data;
                RecordByDateAdapter adapter = new RecordByDateAdapter(mBaseActivity, items);
                adapter.setOnItemClickListener(new RecordByDateAdapter.RecordByDateItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mBaseActivity, DetailsRecordActivity.class);
                        // position indexes the same list handed to the adapter, so the tapped
                        // row's id is passed on.
                        intent.putExtra("id", items.get(position).ids);
                        startActivity(intent);
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Failures are only logged; any adapter from an earlier load stays on screen.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view this screen handles here.
        if (view.getId() == R.id.add_date_back) {
            finish();
        }
    }
}
