// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends): the app uses its name with ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
