/*
 * One evaluation tag; loadPage copies only tag into each PersonKit.
 */
package com.netease.nim.uikit.module;

public class EvaluateTagListItem {
    public String ids;
    public String tag;
}
