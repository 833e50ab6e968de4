/*
 * One record of five string fields: orderno, pname, pimage, shdz and ostate.
 */
package com.zenvono.motherapp.module.jifen;

public class OrderListContent {
    public String orderno;
    public String pname;
    public String pimage;
    public String shdz;
    public String ostate;
}
