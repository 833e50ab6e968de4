/*
 * Holds twenty-three public string fields returned as UserInfoListResponse data; enable, workstate
 * and sfsmrz stay strings, so any check on them compares text.
 */
package com.zenvono.motherapp.module.info;

public class UserInfoListContent {

    public String userid;
    public String usertype;
    public String enable;
    public String token;
    public String unickname;
    public String uimage;
    public String telphone;
    public String area;
    public String workstate;
    public String sex;
    public String birthday;
    public String jianjie;
    public String qq;
    public String wx;
    public String weibo;
    public String xueli;
    public String zizhidengji;
    /**
     * zizhiimgs shares its name with ImgEvent's field, and the three fields after openid match
     * ShengFengEvent's.
     */
    public String zizhiimgs;
    public String openid;
    public String shouchisfz;
    public String sfzzm;
    public String sfzfm;
    public String sfsmrz;

}
