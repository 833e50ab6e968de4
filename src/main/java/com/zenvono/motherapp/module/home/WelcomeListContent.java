/*
 * Holds androidurl and iosurl strings; WelcomeListResponse carries one instance as data.
 */
package com.zenvono.motherapp.module.home;

public class WelcomeListContent {
    public String androidurl;
    public String iosurl;
}
