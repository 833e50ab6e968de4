package com.zenvono.motherapp.module.baby;

/** 
* @ClassName: BabyOtherListItem
* @Description: 获取其他关系
*/
public class BabyOtherListItem {
	/**
	 * Pairs ids with guanxiname. Both are Strings.
	 */
	public String ids;
	public String guanxiname;
}
