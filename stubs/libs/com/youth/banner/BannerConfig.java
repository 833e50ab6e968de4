// Stand-in for youth banner 1.4's BannerConfig (com.youth.banner): the banner style the app sets.
package com.youth.banner;

public class BannerConfig {

    /** A row of dots over the bottom of the banner, the current page's dot lit. */
    public static final int CIRCLE_INDICATOR = 1;
}
