/*
 * One MoreTeacherListResponse entry made of eleven String fields; userid, uimage, telphone,
 * zizhidengji and realname also appear in TeacherTwoListItem.
 */
package com.zenvono.motherapp.module.teacher;

public class MoreTeacherListItem {
    public String hdcs;
    public String sc;
    public String uimage;
    public String userid;
    public String sfgz;
    public String keshi;
    public String star;
    public String zizhidengji;
    public String realname;
    public String pjhfsc;
    public String telphone;
}
