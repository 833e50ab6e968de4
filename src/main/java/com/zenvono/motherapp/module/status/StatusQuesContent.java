/*
 * Holds the single payload of StatusQuesListResponse. It has the same String fields as
 * StatusListItem, except that ispub replaces iswarn, and it has no accessors.
 */
package com.zenvono.motherapp.module.status;

public class StatusQuesContent {
    public String userid;
    public String question;
    public String yysid;
    public String createtime;
    public String uimage;
    public String telphone;
    public String yysuimage;
    public String yysunickname;
    public String unickname;
    public String quesid;
    public String state;
    public String pjhfsc;
    public String workstate;
    public String ispub;
}
