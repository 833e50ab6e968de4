/*
 * Holds ten string fields for one QuesHomeListResponse entry, with a twz-prefixed trio and a
 * zj-prefixed trio of mc, tel and tx fields side by side.
 */
package com.zenvono.motherapp.module.home;

public class QuesHomeListItem {
    public String ids;
    public String question;
    public String twzmc;
    public String twztel;
    public String twztx;
    public String zjmc;
    public String zjtel;
    public String zjtx;
    public String cztime;
    public String answer;
}
