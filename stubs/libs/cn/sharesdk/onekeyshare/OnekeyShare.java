// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), written from the app's calls: show shares the
// content on the platform set, which reports to its listener, and says so in a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void show(Context context) {
        ShareSDK.getPlatform(platform).share(params);
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }
}
