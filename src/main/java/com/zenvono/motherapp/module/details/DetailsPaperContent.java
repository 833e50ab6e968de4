/*
 * Detail payload held by DetailsPaperListResponse.data; apart from bannerModelList, every field is
 * a string, so any numeric value needs parsing.
 */
package com.zenvono.motherapp.module.details;

import java.util.ArrayList;

public class DetailsPaperContent {
	public String contents;
	public String type;
	public String title;
	public String pubtime;
	public String look;
	public String dz;
	public String sc;
	public String ico;
	public String unickname;
	public String uimage;
	public String videourl;
	public String videocover;
	public String fx;
	public String sfdz;
	public String sfsc;
	public String sffx;
	/**
	 * Unlike CollectListItem, where bannerModelList is a plain string, here it is a list of
	 * DetailsBannerListItem.
	 */
	public ArrayList<DetailsBannerListItem> bannerModelList;

	public String ids;// 仅供本地传值使用
	public String userid;// 仅供本地传值使用，收藏与点赞特有的
	public String keshi;// 仅供本地传值使用
	public String zizhidengji;// 仅供本地传值使用
}
