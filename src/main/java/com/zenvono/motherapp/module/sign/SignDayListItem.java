/*
 * One entry of the SignDayListResponse list; all five of its fields are plain Strings.
 */
package com.zenvono.motherapp.module.sign;

public class SignDayListItem {
    public String days;
    public String jinbi;
    public String desc;
    public String sfdr;
    public String sfqd;
}
