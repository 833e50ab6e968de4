/*
 * Holds two strings, ids and tag, for one entry.
 */
package com.zenvono.motherapp.module.search;

public class SearchTagListItem {

    public String ids;
    public String tag;
}
