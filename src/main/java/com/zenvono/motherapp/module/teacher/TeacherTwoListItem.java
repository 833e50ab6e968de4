/*
 * Element type of the hotNursery_teachers list in TeacherListItem; among its ten String fields are
 * field, ids and miaoshu, names the enclosing item also declares.
 */
package com.zenvono.motherapp.module.teacher;

public class TeacherTwoListItem {
    public String userid;
    public String uimage;
    public String miaoshu;
    public String telphone;
    public String fwkhstr;
    public String fwkh;
    public String field;
    public String zizhidengji;
    public String realname;
    public String ids;
}
