/*
 * Declares the same seven fields as RecordByDateListItem, including its growupimgList of
 * RecordInfoImgListItem.
 */
package com.zenvono.motherapp.module.record;

import java.util.ArrayList;

public class RecordListContent {

    public String neirong;
    public String riqi;
    public String ids;
    public String time;
    public String userid;
    public String weekstr;
    public ArrayList<RecordInfoImgListItem> growupimgList;
}
