/*
 * Holds userid, unickname and uimage strings plus a nested FansTwoListItem list in getBabyList.
 */
package com.zenvono.motherapp.module.fans;

import java.util.ArrayList;

public class FansListItem {
    public String userid;
    public String unickname;
    public String uimage;
    public ArrayList<FansTwoListItem> getBabyList;
}
