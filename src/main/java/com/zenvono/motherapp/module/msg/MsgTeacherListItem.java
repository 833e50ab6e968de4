/*
 * Holds ten public string fields, the same set MsgTeacherContent declares, with no methods or
 * checks.
 */
package com.zenvono.motherapp.module.msg;

public class MsgTeacherListItem {


    public String keshi;
    public String sfgz;
    public String pjhfsc;
    public String uimage;
    public String zizhidengji;
    public String sc;
    public String realname;
    public String hdcs;
    public String userid;
    public String star;
}
