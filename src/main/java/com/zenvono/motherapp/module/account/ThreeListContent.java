/*
 * User record returned in ThreeListResponse.data; every field is a string, so flags such as sfsmrz
 * and usertype hold text like "1" and must be compared as strings, not numbers.
 */
package com.zenvono.motherapp.module.account;

/** 
* @ClassName: ThreeListContent
* @Description: 第三方登录
*/
public class ThreeListContent {
	public String userid;
	public String openid;
	public String unickname;
	public String qq;
	public String wx;
	public String weibo;
	public String token;
	public String sfsmrz;// 是否认证
	public String uimage;
	public String area;
	public String telphone;
	public String sex;
	public String birthday;
	public String enable;
	public String usertype;// 用户标示 1医生，0为非医生
}
