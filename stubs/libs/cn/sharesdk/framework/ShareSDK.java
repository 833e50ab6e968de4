// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework), written from the app's calls: one Platform per name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    public static Platform getPlatform(String name) {
        if (!platforms.containsKey(name)) {
            platforms.put(name, new Platform(name));
        }
        return platforms.get(name);
    }
}
