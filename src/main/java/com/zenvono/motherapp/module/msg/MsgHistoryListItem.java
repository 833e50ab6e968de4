package com.zenvono.motherapp.module.msg;

/**
 * “keshi” : “”, //科室
 * “star” : “”, //星级
 * “telphone” : “”, //电话
 * “uimage” : “”, //头像
 * “zizhidengji” : “”, //职位
 * “realname” : “”, //真实姓名
 * “userid” : “”, //用户id
 * “state” : “”, //状态(进行中、已完成)
 * “ids” : “”, //私信id
 * “question” : “”, //问题
 * “createtime” : “” //创建时间
 */
public class MsgHistoryListItem {

    /**
     * All fields are Strings, so star, userid and ids arrive as text and need parsing before any
     * arithmetic.
     */
    public String keshi;
    public String star;
    public String telphone;
    public String uimage;
    public String zizhidengji;
    public String realname;
    public String userid;
    public String state;
    public String ids;
    public String question;
    public String createtime;
}
