package com.zenvono.motherapp.module.record;

/**
 * “neirong” : “”,
 * “riqi” : “”,
 * “ids” : “”,
 * “time” : “”,
 * “userid” : “”,
 * “weekstr” : “宝宝7个月”
 */
public class RecordListItem {

    /**
     * Carries no image list; RecordListContent adds growupimgList to these fields.
     */
    public String neirong;
    public String riqi;
    public String ids;
    public String time;
    public String userid;
    public String weekstr;
}
