/*
 * Entry in CollectListResponse.data; every field is a string, including bannerModelList, which
 * DetailsPaperContent instead types as a list of DetailsBannerListItem, so the same key maps to
 * different shapes in the two classes.
 */
package com.zenvono.motherapp.module.collect;

/** 
* @ClassName: CollectListItem
* @Description: 收藏的文章类，此处可能为医生，需要用户判断
*/
public class CollectListItem {
	public String unickname;
	public String uimage;
	public String userid;
	public String ico;
	public String contents;
	public String type;// 0为文章，1为视频
	public String title;
	public String pubtime;
	public String look;
	public String dz;
	public String fx;
	public String sc;
	public String sfdz;// 是否点赞
	public String sfsc;// 是否收藏
	public String bannerModelList;
	
	public String ids;
	public String keshi;
	public String zizhidengji;
}
