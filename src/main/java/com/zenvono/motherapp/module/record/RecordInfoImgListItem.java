/*
 * Holds four strings for one image entry; indexs is text, not a number.
 */
package com.zenvono.motherapp.module.record;

public class RecordInfoImgListItem {

    public String growupuid;
    public String imgs;
    public String indexs;
    public String imgb;//:“” //图片大图
}
