/*
 * One VideoListResponse entry made of nine public String fields, videocover among them, with no
 * accessors.
 */
package com.zenvono.motherapp.module.video;

public class VideoListItem {
    public String type;
    public String videocover;
    public String dz;
    public String fx;
    public String ico;
    public String title;
    public String sc;
    public String ids;
    public String look;
}
