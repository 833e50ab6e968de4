/*
 * Carries sfzzm, sfzfm and shouchisfz strings, the same three names UserInfoListContent declares;
 * the constructor takes them in declared order.
 */
package com.zenvono.motherapp.module.event;

public class ShengFengEvent {
    public String sfzzm;
    public String sfzfm;
    public String shouchisfz;

    public ShengFengEvent(String sfzzm, String sfzfm, String shouchisfz) {
        this.sfzzm = sfzzm;
        this.sfzfm = sfzfm;
        this.shouchisfz = shouchisfz;
    }
}
