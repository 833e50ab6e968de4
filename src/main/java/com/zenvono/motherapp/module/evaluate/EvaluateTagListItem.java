/*
 * Pairs an ids string with a tag string; EvaluateTagListResponse holds a list of these.
 */
package com.zenvono.motherapp.module.evaluate;

public class EvaluateTagListItem {
    public String ids;
    public String tag;
}
