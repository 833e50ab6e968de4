/*
 * One list item with nine public string fields and no logic; any field left unset stays null.
 */
package com.zenvono.motherapp.module.paper;

/**
 * 文章、视屏朋友圈的item
 */
public class PaperListItem {

    public String ico;
    public String dz;
    public String ids;
    public String sc;
    public String title;
    public String look;
    public String type;
    public String fx;
    public String videocover;
}
