/*
 * Wraps one intro string, set by the constructor and left public.
 */
package com.zenvono.motherapp.module.event;

public class IntroEvent {
    public String intro;

    public IntroEvent(String intro) {
        this.intro = intro;
    }
}
