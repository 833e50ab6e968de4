package com.zenvono.motherapp.module.record;

import java.util.ArrayList;

/**
 * “neirong” : “”,
 * “riqi” : “”,
 * “ids” : “”,
 * “time” : “”,
 * “userid” : “”,
 * “weekstr” : “宝宝7个月”
 * growupimgList 回忆录中图片列表
 */
public class RecordByDateListItem {

    public String neirong;
    public String riqi;
    public String ids;
    public String time;
    public String userid;
    public String weekstr;
    /**
     * Same fields as RecordListItem, plus the record's images as RecordInfoImgListItem entries.
     */
    public ArrayList<RecordInfoImgListItem> growupimgList;
}
