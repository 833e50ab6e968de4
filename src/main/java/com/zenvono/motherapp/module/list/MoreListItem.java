/*
 * One list entry of eight fields, every one of them held as a String.
 */
package com.zenvono.motherapp.module.list;

public class MoreListItem {
    public String ids;
    public String title;
    public String ico;
    public String dz;
    public String look;
    public String pubtime;
    public String uimage;
    public String unickname;
}
