/*
 * Callback for receiving the request code, result code and returned intent of a finished activity.
 */
package com.zenvono.motherapp.callback;

import android.content.Intent;

public interface ActivityResultListener {

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
