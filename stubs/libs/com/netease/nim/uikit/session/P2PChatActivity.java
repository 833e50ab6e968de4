// Stand-in for the NetEase IM UI kit's one-to-one chat screen, opened by NimUIKit.startP2PSession and written from
// the app's calls and the kit code in the tree: it stores the session as AskModel (read by KitEvaluateActivity and
// KitEvaluateCancelActivity), shows and sends the text of the chat through the in-process IM, reads the question's
// state (getStatusByQues), posts a teacher's first answer (addFirstAns), shows why a question was cancelled
// (getCancelReason), and offers cancel and rate (the kit screens) to a mother and end (overChat) to a teacher.
// Views are built in code.
package com.netease.nim.uikit.session;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynolia.httpclient.HttpCallback;
import com.netease.nim.uikit.evaluate.KitEvaluateActivity;
import com.netease.nim.uikit.evaluate.KitEvaluateCancelActivity;
import com.netease.nim.uikit.http.MotherAppRequestCenter;
import com.netease.nim.uikit.module.AddAnsBody;
import com.netease.nim.uikit.module.AskModel;
import com.netease.nim.uikit.module.CancelReasonBody;
import com.netease.nim.uikit.module.CancelReasonContent;
import com.netease.nim.uikit.module.CancelReasonListResponse;
import com.netease.nim.uikit.module.OverChatBody;
import com.netease.nim.uikit.module.OverChatListResponse;
import com.netease.nim.uikit.module.StatusQuesBody;
import com.netease.nim.uikit.module.StatusQuesListResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class P2PChatActivity extends AppCompatActivity {

    /** "partner#teacherID#questionID#userID#workState#userType" */
    public static final String EXTRA_ACCOUNT = "account";
    /** Question states as the server gives them, by number. */
    private static final String[] STATES = {"待回答", "咨询中", "已取消", "已结束，待评价", "已评价"};

    private String partner;
    private String teacherId;
    private String quesId;
    private String userID;
    private boolean mother;
    /** The question's state, null until the server has told it. */
    private String state;

    private TextView statusView;
    private LinearLayout messageList;
    private View sendBar;
    private EditText input;
    private Button cancelButton;
    private Button rateButton;
    private Button endButton;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            showMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] parts = getIntent().getStringExtra(EXTRA_ACCOUNT).split("#", -1);
        partner = parts[0];
        teacherId = parts[1];
        quesId = parts[2];
        userID = parts[3];
        mother = "0".equals(parts[5]);

        AskModel askModel = new AskModel();
        askModel.chatAccount = partner;
        askModel.teacherId = teacherId;
        askModel.quesId = quesId;
        askModel.userID = userID;
        askModel.workState = parts[4];
        askModel.userType = parts[5];
        DataStorageFactory.getInstance(getApplicationContext(), 0).storeOrUpdate(askModel, "AskModel");

        LinearLayout root = row(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        root.addView(statusView);
        ScrollView scroll = new ScrollView(this);
        messageList = row(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = row(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button(bar, "发送").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        sendBar = bar;
        root.addView(bar);
        LinearLayout actions = row(LinearLayout.HORIZONTAL);
        cancelButton = button(actions, "取消咨询");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(P2PChatActivity.this, KitEvaluateCancelActivity.class));
            }
        });
        rateButton = button(actions, "评价");
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(P2PChatActivity.this, KitEvaluateActivity.class));
            }
        });
        endButton = button(actions, "结束咨询");
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end();
            }
        });
        root.addView(actions);
        setContentView(root);
        showState();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(partner);
        showMessages();
        loadStatus();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    private LinearLayout row(int orientation) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(orientation);
        return layout;
    }

    private Button button(LinearLayout parent, String text) {
        Button button = new Button(this);
        button.setText(text);
        parent.addView(button);
        return button;
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessages(partner)) {
            boolean mine = userID.equals(message.getFromAccount());
            TextView line = new TextView(this);
            line.setText((mine ? "我" : message.getFromNick()) + "：" + message.getContent());
            line.setGravity(mine ? Gravity.END : Gravity.START);
            messageList.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Text and buttons for the state: chat while it is open, cancel before it ends, rate once answered. */
    private void showState() {
        boolean open = state == null || "0".equals(state) || "1".equals(state);
        String label = state != null && state.matches("[0-4]") ? "：" + STATES[Integer.parseInt(state)] : "";
        statusView.setText("问题 " + quesId + label);
        sendBar.setVisibility(open ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(mother && open && state != null ? View.VISIBLE : View.GONE);
        rateButton.setVisibility(mother && ("1".equals(state) || "3".equals(state)) ? View.VISIBLE : View.GONE);
        endButton.setVisibility(!mother && "1".equals(state) ? View.VISIBLE : View.GONE);
    }

    private void loadStatus() {
        StatusQuesBody body = new StatusQuesBody();
        body.setQuesid(Integer.parseInt(quesId));
        MotherAppRequestCenter.INSTANCE.getStatusByQues(body, new Reply() {
            @Override
            public void onSuccess(Object data) {
                StatusQuesListResponse response = (StatusQuesListResponse) data;
                state = response.data == null ? null : response.data.state;
                showState();
                if ("2".equals(state)) {
                    loadCancelReason();
                }
            }
        });
    }

    private void loadCancelReason() {
        CancelReasonBody body = new CancelReasonBody();
        body.setQuesid(Integer.parseInt(quesId));
        MotherAppRequestCenter.INSTANCE.getCancelReason(body, new Reply() {
            @Override
            public void onSuccess(Object data) {
                CancelReasonContent reason = ((CancelReasonListResponse) data).data;
                if (reason != null) {
                    statusView.append("\n取消原因：" + reason.canceltag + " " + reason.cancelyx);
                }
            }
        });
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(partner, SessionTypeEnum.P2P, text);
        Map<String, Object> extension = new HashMap<>();
        extension.put("questionID", quesId);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        input.setText("");
        showMessages();
        // a teacher's first reply to a question waiting for one is its answer
        if (!mother && "0".equals(state)) {
            AddAnsBody answer = new AddAnsBody();
            answer.setQuesid(Integer.parseInt(quesId));
            answer.setZjuserid(Integer.parseInt(teacherId));
            answer.setAnswer(text);
            MotherAppRequestCenter.INSTANCE.addFirstAns(new ArrayList<>(Collections.singletonList(answer)),
                    new Reply() {
                        @Override
                        public void onSuccess(Object data) {
                            loadStatus();
                        }
                    });
        }
    }

    private void end() {
        OverChatBody body = new OverChatBody();
        body.setQuesids(Integer.parseInt(quesId));
        MotherAppRequestCenter.INSTANCE.overChat(body, new Reply() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(P2PChatActivity.this, ((OverChatListResponse) data).msg, Toast.LENGTH_SHORT).show();
                loadStatus();
            }
        });
    }

    /** A request's failure is shown as a toast. */
    private abstract class Reply extends HttpCallback {

        @Override
        public void onNetworkAnomaly(String errorMsg) {
            Toast.makeText(P2PChatActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String failedCode, String failedMsg) {
            Toast.makeText(P2PChatActivity.this, failedMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onGetHeadersSuccess(Headers headers) {
        }
    }
}
