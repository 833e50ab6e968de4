package com.zenvono.motherapp.module.search;

/**
 * “ico” : “”,
 * “dz” : “”,
 * “sfdz” : “”,
 * “ids” : “”,
 * “sfsc” : “”,
 * “sc” : “”,
 * “fx” : “”,
 * “title” : “”,
 * “pubtime” : “”,
 * “look” : “”,
 * “type” : “”,
 * “userid” : “”,
 * “uimage ” : “”,
 * “contents” : “r”,
 * “unickname” : “”,
 * “zizhidengji” : “”
 * <p/>
 *  “sfdz” : “”,(是否点赞)
 *  “sfsc” : “”,（是否收藏）
 *  图片
 */
public class SearchPicListItem {

    public String ico;
    public String dz;
    /**
     * sfdz and sfsc are the liked and collected flags as Strings, kept apart from dz and sc.
     */
    public String sfdz;
    public String ids;
    public String sfsc;
    public String sc;
    public String fx;
    public String title;
    /**
     * pubtime stays unparsed text.
     */
    public String pubtime;
    public String look;
    public String type;
    public String userid;
    public String uimage;
    public String contents;
    public String unickname;
    public String zizhidengji;
}
