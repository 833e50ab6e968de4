/*
 * One entry in AttentionListResponse.data; all ten fields are strings, so values such as star or
 * sfgz need parsing or string comparison.
 */
package com.zenvono.motherapp.module.attention;

/** 
* @ClassName: AttentionListItem
* @Description: 关注的医生数据
*/
public class AttentionListItem {
	public String userid;
	public String realname;
	public String uimage;
	public String sc;
	public String sfgz;
	public String pjhfsc;
	public String star;
	public String zizhidengji;
	public String keshi;
	public String hdcs;
}
