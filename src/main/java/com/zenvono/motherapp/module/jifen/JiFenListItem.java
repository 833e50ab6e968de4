/*
 * One list entry of four string fields: ids, pname, xprice and pimage.
 */
package com.zenvono.motherapp.module.jifen;

public class JiFenListItem {
    public String ids;
    public String pname;
    public String xprice;
    public String pimage;
}
