package com.zenvono.motherapp.module.msg;

/**
 * “sc” : “”,
 * “sfgz” : “”,
 * “pjhfsc” : “”,
 * “keshi” : “”, //科室
 * “star” : “”, //星级
 * “hdcs” : “”, //活动次数
 * “uimage” : “”, //头像
 * “zizhidengji” : “”, //职位
 * “realname” : “”, //真实姓名
 * “userid” : “”, //用户id
 */
public class MsgTeacherContent {

    /**
     * sc, sfgz and pjhfsc share their names with MsgTeacherListItem, and all are kept as Strings.
     */
    public String sc;
    public String sfgz;
    public String pjhfsc;
    public String keshi;
    public String star;
    public String hdcs;
    public String uimage;
    public String zizhidengji;
    public String realname;
    public String userid;
}
