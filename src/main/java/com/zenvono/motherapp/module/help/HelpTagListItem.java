/*
 * Pairs an ids string with a helptag string; HelpTagListResponse carries a list of them.
 */
package com.zenvono.motherapp.module.help;

public class HelpTagListItem {
    public String ids;
    public String helptag;
}
