// Stand-in for youth banner 1.4's OnBannerClickListener (com.youth.banner.listener), written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position counts from 1: the first image is 1. */
    void OnBannerClick(int position);
}
