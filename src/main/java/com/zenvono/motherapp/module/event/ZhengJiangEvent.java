/*
 * Carries uimage and garde strings, set once by the constructor in that order.
 */
package com.zenvono.motherapp.module.event;

public class ZhengJiangEvent {
    public String uimage;
    public String garde;

    public ZhengJiangEvent(String uimage, String garde) {
        this.uimage = uimage;
        this.garde = garde;
    }
}
