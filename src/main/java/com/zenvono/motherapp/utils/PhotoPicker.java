/*
 * The screen creates one PhotoPicker, calls show with a view to anchor the sheet, and passes every
 * onActivityResult to onResult. A tap on a choice closes the sheet and then either starts the
 * camera with an output file in the external cache or opens the system image picker. captureFile
 * is the state that capture and onResult share: the camera writes into it, and the listener later
 * gets its path. Album results arrive as a content Uri and are copied into the internal cache
 * first, so the listener gets a file path in both cases.
 */
package com.zenvono.motherapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.ImagePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offers "take a photo" or "choose from the album" in an ImagePopupWindow and hands the chosen
 * picture back as a local file, ready for MotherAppApi.uploadFile. The screen forwards its
 * onActivityResult calls to onResult. Without the camera permission the first tap only asks for
 * it.
 */
public class PhotoPicker {

    public interface Listener {
        void onPhoto(String path);
    }

    /**
     * onResult uses these request codes to tell a camera result from an album result.
     * REQUEST_CAPTURE also tags the camera permission request, whose answer goes to the activity's
     * onRequestPermissionsResult, not to onResult.
     */
    private static final int REQUEST_CAPTURE = 7001;
    private static final int REQUEST_ALBUM = 7002;

    private final Activity activity;
    private final Listener listener;
    private ImagePopupWindow popupWindow;
    private File captureFile;

    public PhotoPicker(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow = new ImagePopupWindow(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (v.getId() == R.id.paizhao) {
                    capture();
                } else if (v.getId() == R.id.xiangce) {
                    Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(pick, REQUEST_ALBUM);
                }
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void capture() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAPTURE);
            return;
        }
        // The millisecond timestamp in the name keeps each capture from overwriting an earlier
        // one.
        captureFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera app gets the file as a content Uri rather than a bare path. The authority
        // must match the FileProvider declared in the manifest, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, "com.zenvono.motherapp.fileProvider", captureFile));
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // With EXTRA_OUTPUT the camera writes the picture into captureFile, and its result intent
        // may carry no data, so only the stored file is checked.
        if (requestCode == REQUEST_CAPTURE && captureFile != null) {
            listener.onPhoto(captureFile.getPath());
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The album hands out a content Uri; its bytes are copied to a file the upload can
            // read.
            File copy = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | NullPointerException e) {
                // When the copy fails, the listener is not called.
                Log.w("PhotoPicker", "album picture unreadable", e);
                return;
            }
            listener.onPhoto(copy.getPath());
        }
    }
}
