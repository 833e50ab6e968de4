/*
 * A process-wide singleton logout handler that clears all stored HTTP cookies and removes the
 * saved account and token preferences.
 */
package com.zenvono.motherapp.message2;

import com.cynolia.comm.base.PreferenceStore;
import com.cynolia.httpclient.CookieStore;

public class UserSessionManager implements com.cynolia.httpclient.LogoutHandler {

    private static volatile UserSessionManager instance;

    private UserSessionManager() {
    }

    /**
     * Double-checked locking: the volatile field lets threads outside the lock see only a fully
     * built instance, and the lock allows only one instance to be created.
     */
    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }


    @Override
    public synchronized void onLogout(String loginOut) {
        CookieStore.clearAll();
        PreferenceStore.getInstance().remove("UserAccount");
        PreferenceStore.getInstance().remove("UserToken");

    }

   }
