/*
 * Extends BaseResponse with data as a list of VideoListItem entries.
 */
package com.zenvono.motherapp.module.video;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class VideoListResponse extends BaseResponse{
    public ArrayList<VideoListItem> data;
}
