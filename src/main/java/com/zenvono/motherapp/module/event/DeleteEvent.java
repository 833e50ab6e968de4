/*
 * Wraps one intro string; same shape as IntroEvent but a distinct type.
 */
package com.zenvono.motherapp.module.event;

public class DeleteEvent {
    public String intro;
    public DeleteEvent(String intro) {
        this.intro = intro;
    }
}
