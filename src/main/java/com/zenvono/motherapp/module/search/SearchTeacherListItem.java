package com.zenvono.motherapp.module.search;

/**
 * “sc”:22,//是否收藏	number
 * “pjhfsc”:444,  //平均回复时长	number
 * “keshi”:”骨科”,   //科室	string
 * “star”:”A”,   //星级	string
 * “hdcs”:”",            //活动次数	string
 * “uimage”:”", //头像	string
 * “zizhidengji”:”骨科一级”,//职位	string
 * “realname”:””, //真实姓名	string
 * “userid”:10022   //	string
 */
public class SearchTeacherListItem {


    /**
     * The header marks sc, pjhfsc and userid as numbers, yet all three are read into Strings here.
     */
    public String sc;
    public String pjhfsc;
    public String keshi;
    public String star;
    public String hdcs;
    public String uimage;
    public String zizhidengji;
    public String realname;
    public String userid;
}
