/*
 * Carries zizhiimgs and imgUri strings; both are Strings, so swapped constructor arguments still
 * compile.
 */
package com.zenvono.motherapp.module.event;

public class ImgEvent {
    public String zizhiimgs;
    public String imgUri;

    public ImgEvent(String zizhiimgs, String imgUri) {
        this.zizhiimgs = zizhiimgs;
        this.imgUri = imgUri;
    }
}
