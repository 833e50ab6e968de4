/*
 * Wraps one aid string, set by the constructor and left public and mutable.
 */
package com.zenvono.motherapp.module.event;

public class AddressEvent {
    public String aid;

    public AddressEvent(String aid) {
        this.aid = aid;
    }
}
