/*
 * Holds four plain String fields that make up the data payload of CanSignListResponse.
 */
package com.zenvono.motherapp.module.sign;

public class CanSignListContent {
    public String totalprice;
    public String lxqdts;
    public String jrhqjb;
    public String mrhqjb;

}
