/*
 * Banner entry listed in DetailsPaperContent.bannerModelList; every field, orderflag included, is
 * a string.
 */
package com.zenvono.motherapp.module.details;

public class DetailsBannerListItem {
	public String type;
	public String pic;
	public String ids;
	public String bimagetype;
	public String content;
	public String url;
	public String orderflag;
	public String p_fk;
}
