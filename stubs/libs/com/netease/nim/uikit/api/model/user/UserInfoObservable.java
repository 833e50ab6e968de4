// Stand-in for the NetEase IM UI kit's UserInfoObservable (com.netease.nim.uikit.api.model.user), written from the
// app's calls. The in-process IM keeps no user profiles, so no change is ever reported to the observers it holds.
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    public void registerObserver(UserInfoObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
