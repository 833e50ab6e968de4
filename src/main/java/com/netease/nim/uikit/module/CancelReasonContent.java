/*
 * Cancel reason holder with ids, canceltag and cancelyx, all as strings.
 */
package com.netease.nim.uikit.module;

public class CancelReasonContent {

    public String ids;
    public String canceltag;
    public String cancelyx;


}
