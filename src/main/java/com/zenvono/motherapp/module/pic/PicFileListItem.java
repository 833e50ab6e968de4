/*
 * Pairs an original_name string with a thumbnail_name string for one file.
 */
package com.zenvono.motherapp.module.pic;

/**
 * 图片上传
 */
public class PicFileListItem {

    public String original_name;
    public String thumbnail_name;
}
