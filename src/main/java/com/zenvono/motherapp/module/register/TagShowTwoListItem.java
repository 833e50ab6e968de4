/*
 * Child tag entry holding ids, field and a parid string.
 */
package com.zenvono.motherapp.module.register;

public class TagShowTwoListItem {

    public String ids;
    public String field;
    public String parid;
}
