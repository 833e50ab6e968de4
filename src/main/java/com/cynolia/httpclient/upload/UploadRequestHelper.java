package com.cynolia.httpclient.upload;

import com.cynolia.httpclient.HttpCallback;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRequestHelper {

    /**
     * One multipart form part named formField carrying the file, typed by its name's extension.
     * The listener gets the reply of the request the part is sent with, not anything from here.
     */
    public static MultipartBody.Part create(String filePath, String formField, File file, HttpCallback listener) {
        String type = URLConnection.guessContentTypeFromName(filePath);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData(formField, file.getName(), body);
    }
}
