package com.zenvono.motherapp.module.home;

/**
 * Holds eight string fields for one BannerListResponse entry; orderflag and url, like the rest,
 * stay unparsed text.
 */
public class BannerListItem {
    public String ids;
    public String p_fk;
    public String pic;
    public String content;
    public String orderflag;
    public String bimagetype;
    public String type;
    public String url;
}
