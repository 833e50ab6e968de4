/*
 * Plain question status record; every field, including time and state, is held as a string.
 */
package com.netease.nim.uikit.module;

public class StatusQuesContent {

    public String workstate;
    public String createtime;
    public String ispub;
    public String question;
    public String quesid;
    public String userid;
    public String uimage;
    public String unickname;
    public String state;
    public String yysid;


}
