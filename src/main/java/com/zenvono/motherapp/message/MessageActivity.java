package com.zenvono.motherapp.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.fragment.PagerSlideAdapter;
import com.zenvono.motherapp.module.message.MessageBody;
import com.zenvono.motherapp.module.message.MessageListItem;
import com.zenvono.motherapp.module.message.MessageListResponse;
import com.zenvono.motherapp.module.message.MessageReadBody;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import org.greenrobot.eventbus.EventBus;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * The message centre: four tabs for message kinds (ntype) 1 to 4, each with its count of unread
 * messages, and a bar that marks them all read. Opened with the extra "type", "0" for a mother
 * and "1" for a teacher, whose home reloads its unread dot when this screen closes.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_back)
    ImageView mBack;
    @BindView(R.id.message_linear_one)
    LinearLayout mMessageLinearOne;
    @BindView(R.id.message_text_one)
    TextView mMessageTextOne;
    @BindView(R.id.message_text_one_red)
    TextView mMessageTextOneRed;
    @BindView(R.id.message_linear_two)
    LinearLayout mMessageLinearTwo;
    @BindView(R.id.message_text_two)
    TextView mMessageTextTwo;
    @BindView(R.id.message_text_two_red)
    TextView mMessageTextTwoRed;
    @BindView(R.id.message_linear_three)
    LinearLayout mMessageLinearThree;
    @BindView(R.id.message_text_three)
    TextView mMessageTextThree;
    @BindView(R.id.message_text_three_red)
    TextView mMessageTextThreeRed;
    @BindView(R.id.message_linear_four)
    LinearLayout mMessageLinearFour;
    @BindView(R.id.message_text_four)
    TextView mMessageTextFour;
    @BindView(R.id.message_text_four_red)
    TextView mMessageTextFourRed;
    @BindView(R.id.message_fragment_all)
    LinearLayout mMessageFragmentAll;
    @BindView(R.id.message_tab_line)
    ImageView mTabLine;
    @BindView(R.id.message_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.message_not_read_all)
    RelativeLayout mMessageNotReadAll;
    @BindView(R.id.message_not_read_text)
    TextView mMessageNotReadText;
    @BindView(R.id.message_mark_read)
    RelativeLayout mMessageMarkRead;

    private TextView[] tabTexts;
    private TextView[] unreadTexts;
    /**
     * Unread messages per tab; index i holds ntype i + 1.
     */
    private final int[] unread = new int[4];
    private int screenWidth;
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tabTexts = new TextView[]{mMessageTextOne, mMessageTextTwo, mMessageTextThree, mMessageTextFour};
        unreadTexts = new TextView[]{mMessageTextOneRed, mMessageTextTwoRed, mMessageTextThreeRed, mMessageTextFourRed};

        mFragmentList.add(new MessageOneFragment());
        mFragmentList.add(new MessageTwoFragment());
        mFragmentList.add(new MessageThreeFragment());
        mFragmentList.add(new MessageFourFragment());
        mViewPager.setAdapter(new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        lp.width = screenWidth / 4;
        mTabLine.setLayoutParams(lp);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The line is a quarter of the screen wide and follows the pages at a quarter of
                // their speed.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                lp.leftMargin = screenWidth / 4 * position + positionOffsetPixels / 4;
                mTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnread();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post("0".equals(getIntent().getStringExtra("type")) ? "EVENT_RED_MOTHER" : "EVENT_RED_TEACHER");
        super.onDestroy();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextSize(i == position ? 14 : 12);
            tabTexts[i].setTextColor(ContextCompat.getColor(mBaseActivity, i == position ? R.color.black : R.color.color_9B9B9B));
        }
    }

    /**
     * A tab's unread count is the number of its messages whose state is not "1".
     */
    private void loadUnread() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (user == null || user.userID == null || user.userID.equals("")) {
            return;
        }
        for (int i = 0; i < unread.length; i++) {
            final int tab = i;
            MessageBody messageBody = new MessageBody();
            messageBody.setNtype(tab + 1);
            messageBody.setUserid(Integer.parseInt(user.userID));
            MotherAppApi.INSTANCE.getMessages(messageBody, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    MessageListResponse response = (MessageListResponse) o;
                    int count = 0;
                    if (response.data != null) {
                        for (MessageListItem item : response.data) {
                            if (!"1".equals(item.state)) {
                                count++;
                            }
                        }
                    }
                    unread[tab] = count;
                    showUnread();
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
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
    }

    private void showUnread() {
        int total = 0;
        for (int i = 0; i < unread.length; i++) {
            total += unread[i];
            unreadTexts[i].setText(String.valueOf(unread[i]));
            unreadTexts[i].setVisibility(unread[i] > 0 ? View.VISIBLE : View.GONE);
        }
        mMessageNotReadText.setText("您有" + total + "条未读消息");
        mMessageNotReadAll.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks every kind that has unread messages as read, then asks the consultation tab to reload.
     */
    private void markAllRead() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        for (int i = 0; i < unread.length; i++) {
            if (unread[i] == 0) {
                continue;
            }
            final int tab = i;
            MessageReadBody readBody = new MessageReadBody();
            readBody.setType(tab + 1);
            readBody.setUserid(Integer.parseInt(user.userID));
            MotherAppApi.INSTANCE.readMessage(readBody, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    unread[tab] = 0;
                    showUnread();
                    Intent intent = new Intent("com.zenvono.fragment.enchange");
                    intent.putExtra("name", "1");
                    sendBroadcast(intent);
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_back:
                finish();
                break;
            case R.id.message_linear_one:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.message_linear_two:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.message_linear_three:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.message_linear_four:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.message_mark_read:
                markAllRead();
                break;
        }
    }
}
