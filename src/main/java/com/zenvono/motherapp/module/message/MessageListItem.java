/*
 * One message record of twelve string fields; the same type serves as a list entry and as the
 * single record in MessageInfoListResponse.
 */
package com.zenvono.motherapp.module.message;

public class MessageListItem {
    public String nid;
    public String title;
    public String fbcontent;
    public String fbtime;
    public String nimages;
    public String state;
    public String msgtype;
    public String cilckid;
    public String twztel;
    public String zjtel;
    public String uimage;
    public String unickname;
}
