/*
 * Wraps one name string, set by the constructor and left public.
 */
package com.zenvono.motherapp.module.event;

public class SelectEvent {
    public String name;
    public SelectEvent(String name) {
        this.name = name;
    }
}
