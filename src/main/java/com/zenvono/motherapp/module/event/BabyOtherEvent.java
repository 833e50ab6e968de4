/*
 * Carries a manId and manName pair, both set by the constructor in that order.
 */
package com.zenvono.motherapp.module.event;

public class BabyOtherEvent {
    public String manId;
    public String manName;

    public BabyOtherEvent(String manId, String manName) {
        this.manId = manId;
        this.manName = manName;
    }
}
