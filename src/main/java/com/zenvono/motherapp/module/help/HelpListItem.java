/*
 * Holds ids, title and content strings; HelpListResponse carries a list of them.
 */
package com.zenvono.motherapp.module.help;

public class HelpListItem {
    public String ids;
    public String title;
    public String content;
}
