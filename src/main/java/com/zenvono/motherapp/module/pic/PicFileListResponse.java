/*
 * Response extending BaseResponse; its data holds a list of PicFileListItem name pairs.
 */
package com.zenvono.motherapp.module.pic;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/**
 * 图片上传
 */
public class PicFileListResponse extends BaseResponse {

    public ArrayList<PicFileListItem> data;
}
