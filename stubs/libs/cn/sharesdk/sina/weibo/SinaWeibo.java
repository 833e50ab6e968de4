// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo): the app uses its name with ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
