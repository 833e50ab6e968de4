/*
 * Flat payload held by InfoTeacherListResponse.data; all ten fields are strings, so any numeric
 * value such as star must be parsed by whoever reads it.
 */
package com.zenvono.motherapp.module.account;

/** 
* @ClassName: InfoTeacherListContent
* @Description: 用户中心老师版--首页数据
*/
public class InfoTeacherListContent {
	public String userid;
	public String realname;
	public String uimage;
	public String star;
	public String hdcs;
	public String fensi;
	public String wenzhangs;
	public String videos;
	public String zhfsc;
	public String pjhfsc;
}
