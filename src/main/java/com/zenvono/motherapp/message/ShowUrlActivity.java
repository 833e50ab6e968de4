/*
 * Displays a titled page whose body is an HTML string passed in the starting intent, with the
 * HTML's images downloaded over the network. onCreate reads the "title" and "content" extras,
 * shows a loading dialog when the content mentions "img", and hands the text to setTextFromHtml.
 * That method first shows the HTML without images. A background thread then parses it again,
 * fetching and scaling each image through getImageFromNetwork, and posts the result to the UI
 * thread, where the dialog is dismissed. The back button finishes the activity.
 */
package com.zenvono.motherapp.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.cynolia.widget.base.BaseActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 内容展示
 */
public class ShowUrlActivity extends BaseActivity {

  /**
   * @BindView 使用注解的方式形式获取id，下面就省略了findViewById
   * 直接在前面添加;
   */
  @BindView(R.id.show_url_back)
  ImageView mBack;
  @BindView(R.id.show_url_name)
  TextView mShowUrlName;
  @BindView(R.id.show_url_text)
  TextView mShowUrlText;
  private String title = "";
  private String content = "";
  /**
   * Holds the image most recently fetched by the image getter; each image in the HTML overwrites
   * it.
   */
  private Drawable drawable;
  private LoadingDialog customDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_url);
      ButterKnife.bind(this);
      title = getIntent().getStringExtra("title");
      content = getIntent().getStringExtra("content");
      customDialog = new LoadingDialog(this, R.style.CustomDialog);
      mShowUrlName.setText(title);
    // The dialog is shown only for content containing "img", but setTextFromHtml dismisses it on
    // every path.
    if (content.contains("img")) {
      customDialog.show();
    }
    setTextFromHtml(mBaseActivity, mShowUrlText, content);
  }

  @OnClick
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.show_url_back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * 从网络上取一个图片Drawable
   */
  private static Drawable getImageFromNetwork(String imageUrl) {
    // Does blocking network I/O, so it runs on the background thread started in setTextFromHtml.
    // It returns the result of createFromStream, or null when the URL is malformed, the connection
    // fails or reading throws. The finally block closes the stream and disconnects on every path,
    // including the successful return.
    HttpURLConnection conn = null;
    InputStream is = null;
    try {
      URL url = new URL(imageUrl);
      conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      conn.connect();
      is = conn.getInputStream();
      Drawable d = Drawable.createFromStream(is, null);
      return d;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception ignored) {
        }
      }
      if (conn != null) {
        conn.disconnect();
      }
    }
    return null;
  }

  /**
   * 支持图片加载的Html解析
   */
  public void setTextFromHtml(final Activity activity, final TextView textView, final String text) {
    // Empty text, or a missing activity or view, ends the call here, dismissing any dialog that
    // onCreate showed.
    if (TextUtils.isEmpty(text) || activity == null || textView == null) {
      customDialog.dismiss();
      return;
    }

    // The lock covers only setting the first text and starting the thread; the downloads and the
    // second parse run after it is released.
    synchronized (ShowUrlActivity.class) {
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      // The text appears at once without its images while they download.
      textView.setText(Html.fromHtml(text));
      new Thread(new Runnable() {
        @Override
        public void run() {
          Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
              drawable = getImageFromNetwork(source);
              if (drawable == null) {
                return null;
              }
              // Images taller than wide are scaled to 400 pixels high, and images wider than tall
              // to 1000 wide, keeping the aspect ratio. Square images keep their intrinsic size.
              // For example, 200×800 gives a factor of 0.5 and bounds of 100×400, and 2000×500
              // gives 0.5 and 1000×250.
              int width = drawable.getIntrinsicWidth();
              int height = drawable.getIntrinsicHeight();
              int sacleHeight = height;
              int scaleWidth = width;
              // 如果高大于宽
              if (width < height && height > 0) {
                float scare = 400.0F / height;
                scaleWidth = (int) (width * scare);
                sacleHeight = (int) (height * scare);
              } else if (width > height && width > 0) {
                float scare = 1000.0F / width;
                scaleWidth = (int) (width * scare);
                sacleHeight = (int) (height * scare);
              }
              drawable.setBounds(0, 0, scaleWidth, sacleHeight);
              return drawable;
            }
          };
          // The second parse calls getDrawable for each img tag on this background thread, so
          // every download has finished before cs is ready.
          final CharSequence cs = Html.fromHtml(text, imgGetter,
              new UrlTagHandler(activity));

          // Views may only be changed on the UI thread, so the finished text and the dialog
          // dismissal are posted there.
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              textView.setText(cs);
              customDialog.dismiss();
            }
          });
        }
      }).start();
    }
  }

  private class UrlTagHandler implements Html.TagHandler {
    private Context context;

    public UrlTagHandler(Context context) {
      // Holds the application context rather than the activity passed in.
      this.context = context.getApplicationContext();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
      // For an img tag, the ImageSpan covering the last character of the output so far is taken as
      // this image, and its source URL is put on a clickable span over the same character. At
      // least one ImageSpan must end there, or images[0] throws.
      if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
        int len = output.length();
        ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
        String imgURL = images[0].getSource();
        output.setSpan(new UrlLinkSpan(context, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    /**
     * A clickable span carrying an image's URL; the LinkMovementMethod set on the text view sends
     * taps on the span to onClick.
     */
    private class UrlLinkSpan extends ClickableSpan {
      private String url;
      private Context context;

      public UrlLinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
      }

      @Override
      public void onClick(View widget) {

      }
    }
  }
}
