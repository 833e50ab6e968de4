/*
 * One entry in RecommendResponse.data; every field is a string, and it shares all its field names
 * with CollectListItem, which adds only bannerModelList.
 */
package com.zenvono.motherapp.module.details;

/** 
* @ClassName: RecommendListItem
* @Description: 推荐类
*/
public class RecommendListItem {
	public String ids;
	public String title;
	public String contents;
	public String type;// 0为文章，1为视频
	public String ico;
	public String keshi;
	public String zizhidengji;
	public String look;
	public String pubtime;
	public String dz;
	public String fx;
	public String sc;
	public String sfdz;// 是否点赞
	public String sfsc;// 是否收藏
	public String unickname;
	public String uimage;
	public String userid;
}
