/*
 * Tag entry with ids, field and ischoose, plus a nested list of TagShowTwoListItem.
 */
package com.zenvono.motherapp.module.register;

import java.util.ArrayList;

public class TagShowListItem {

    public String ids;
    public String field;
    public String ischoose;
    public ArrayList<TagShowTwoListItem> fieldMyModelList;
}
