// Stand-in for the NetEase IM UI kit's UserInfoObserver (com.netease.nim.uikit.api.model.user), from the app's calls.
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
