/*
 * Holds nine public string fields, birthday included, and each instance sits in a FansListItem's
 * getBabyList.
 */
package com.zenvono.motherapp.module.fans;

public class FansTwoListItem {

    public String ids;
    public String userid;
    public String type;
    public String rship;
    public String babyname;
    public String ycq;
    public String birthday;
    public String face;
    public String guominshi;

}
