/*
 * Holds sixteen public string fields for one ArticleListResponse entry; every field, dz, sc, sfdz
 * and sfsc included, is a String, so no conversion or checking happens here.
 */
package com.zenvono.motherapp.module.home;

public class ArticleListItem {
    public String ids;
    public String dz;
    public String sc;
    public String pubtime;
    public String userid;
    public String uimage;
    public String unickname;
    public String sfdz;
    public String sfsc;
    public String zizhidengji;
    public String fx;
    public String ico;
    public String look;
    public String title;
    public String contents;
    public String type;

}
