/*
 * Element type of evaluateinfoModelList in MtInfoListContent; all six of its fields, star
 * included, are Strings.
 */
package com.zenvono.motherapp.module.teacher;

public class MtCommentListItem {
    public String unickname;
    public String contents;
    public String uimage;
    public String star;
    public String tag;
    public String createtime;

}
