/*
 * Shows a titled text page whose body is an HTML string fetched over the API. onCreate reads the
 * title and type extras. Type "99" loads nothing, "0" calls getProtocolList, and any other value
 * is parsed as an int and sent to getProtocols. On success, setTextFromHtml renders the HTML
 * twice: at once as styled text, then again on a background thread that downloads the images, with
 * the result posted back to the UI thread. The loading dialog is shown only when the content
 * contains "img", and it is dismissed when rendering finishes or the content is empty.
 */
package com.zenvono.motherapp.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.protocol.ProContentBody;
import com.zenvono.motherapp.module.protocol.ProListResponse;
import com.zenvono.motherapp.module.protocol.ProtocolListResponse;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import okhttp3.Headers;

import org.xml.sax.XMLReader;

public class LoadActivity extends BaseActivity {

    @BindView(R.id.load_back)
    ImageView mBack;
    @BindView(R.id.load_name)
    TextView mLoadName;
    @BindView(R.id.load_text)
    TextView mLoadText;
    /**
     * Written by the image getter for each image it downloads. It holds the most recently fetched
     * image.
     */
    private Drawable drawable;
    private String title = "";
    /**
     * onCreate overwrites this default with the "type" extra before it is used.
     */
    private String type = "99";
    /**
     * Created in onCreate. The success callbacks show it, and setTextFromHtml dismisses it.
     */
    private LoadingDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        customDialog = new LoadingDialog(this, R.style.CustomDialog);
        mLoadName.setText(title);
        // The comparisons are on the string itself. "99" leaves the text view empty, "0" uses the
        // endpoint without a request body, and every other value goes to the typed endpoint.
        if (!type.equals("99"))
            if (type.equals("0")) {
                doRefresh();
            } else {
                doRefreshType();
            }
    }
    @OnClick({
            R.id.load_back
    })
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.load_back:
                finish();
                break;
        }
    }
    private void doRefresh() {

        MotherAppApi.INSTANCE.getProtocolList( new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                ProtocolListResponse success =(ProtocolListResponse)data;
                // A null content leaves the text view empty and never touches the dialog.
                if (success.data.content!= null) {
                    // This is a plain substring test, so "img" anywhere in the content shows the
                    // dialog. setTextFromHtml dismisses it later on every path.
                    if (success.data.content.contains("img")){
                        customDialog.show();
                    }
                    setTextFromHtml(mBaseActivity, mLoadText, success.data.content);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly " + "errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String failCode, String failedMsg) {
                Log.v("OkHttp", "onFailure " + "failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

        });
    }
    private void doRefreshType() {
        ProContentBody verify = new ProContentBody();
        // Only "99" and "0" are filtered out before this call, so a non-numeric type makes
        // parseInt throw NumberFormatException here.
        verify.setType(Integer.parseInt(type));
        MotherAppApi.INSTANCE.getProtocols(verify, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                ProListResponse success =(ProListResponse)data;

                if (success.data.content!= null) {
                    if (success.data.content.contains("img")){
                        customDialog.show();
                    }
                    setTextFromHtml(mBaseActivity, mLoadText, success.data.content);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly " + "errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String failCode, String failedMsg) {
                Log.v("OkHttp", "onFailure " + "failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }


    /**
     * Opens an HttpURLConnection to imageUrl and decodes the response stream into a Drawable. Any
     * exception along the way is printed and yields null. The network I/O blocks the thread, which
     * is why only the background thread in setTextFromHtml calls this.
     */
    private static Drawable getImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (Exception e) {
            // 返回 null
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return drawable;
    }

    /**
     * 加载含图片的富文本，为确保图片能正常加载，需要在读取html字符串的Activity中，
     * 新建一个子线程，将图片地址和标签识别处理放在子线程运行，因为图片网络链接不能
     * 直接放主线程中运行
     */
    public void setTextFromHtml(Activity mActivity, TextView tv, String context) {
        // Returning early with the dialog dismissed means a dialog shown by the success callback
        // is still closed when there is nothing to render.
        if (TextUtils.isEmpty(context) || mActivity == null || tv == null ) {
            customDialog.dismiss();
            return;
        }

        synchronized (LoadActivity.class) {
            // LinkMovementMethod makes links and clickable spans in the text respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // First pass: parsing without an image getter shows the text at once, with
            // placeholders where the images go, while the images download.
            tv.setText(Html.fromHtml(context));
            // Second pass: runs off the main thread because the image getter downloads each image
            // synchronously.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 定义ImageGetter对象实现自定义图片的Drawable
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(final String source) {
                            // source 是图片的地址
                            drawable = getImageFromNetwork(source);
                            // 设置图片显示的大小
                            if (drawable != null) {
                                int w = drawable.getIntrinsicWidth();
                                int h = drawable.getIntrinsicHeight();
                                // Taller images are scaled to 400 px high and wider ones to 1000
                                // px wide, keeping the aspect ratio. For example, 200x800 gives
                                // scale 0.5 and becomes 100x400, and 500x250 gives scale 2 and
                                // becomes 1000x500. Images with equal sides keep their intrinsic
                                // size.
                                if ((w < h) && h > 0) {
                                    float scale = 400f / h;
                                    w = (int) (w * scale);
                                    h = (int) (scale * h);
                                } else if (w > h && w > 0) {
                                    float scale = 1000f / w;
                                    w = (int) (w * scale);
                                    h = (int) (scale * h);
                                }
                                // Html draws the image span inside these bounds, so they are set
                                // here from the scaled size.
                                drawable.setBounds(0, 0, w, h);
                            } else if (drawable == null) {
                                // A null from the getter makes Html fall back to its default
                                // placeholder for that image.
                                return null;
                            }
                            return drawable;
                        }
                    };

                    // Parsing again with the getter blocks this thread until every image has been
                    // fetched, one after another.
                    CharSequence html = Html.fromHtml(context, imgGetter, new ImageTagHandler(mActivity));

                    // A TextView may only be changed on the UI thread, so the finished text and
                    // the dialog dismissal are posted there together.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(html);
                            customDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 自定义图片标签ImageTagHandler
     */
    private class ImageTagHandler implements Html.TagHandler {
        private Context appContext;

        public ImageTagHandler(Context mActivity) {
            // The span stores the application context, not the activity, so it does not keep the
            // activity alive.
            this.appContext = mActivity.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // For an img tag, the last character of output is taken as the image's position. The
            // ImageSpan on that character supplies the URL for a clickable span placed over the
            // same character.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ImageClickSpan(appContext, imgURL), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ImageClickSpan extends ClickableSpan {

            private Context context;
            private String source;

            public ImageClickSpan(Context context, String source) {
                this.context = context;
                this.source = source;
            }

            @Override
            public void onClick(View widget) {

            }
        }
    }

}
