/*
 * Holds five string fields, userid through fwrs, for one HotListResponse entry.
 */
package com.zenvono.motherapp.module.home;

public class HotListItem {
    public String userid;
    public String unickname;
    public String uimage;
    public String zizhidengji;
    public String fwrs;
}
