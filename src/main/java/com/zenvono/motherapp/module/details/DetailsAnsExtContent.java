package com.zenvono.motherapp.module.details;

/** 
* @ClassName: DetailsAnsExtContent
* @Description: 问题详情扩展数据
*/
public class DetailsAnsExtContent {
	/**
	 * questionID is the only field, and it is a String.
	 */
	public String questionID;
}
