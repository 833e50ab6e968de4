package com.zenvono.motherapp.module.details;

/** 
* @ClassName: DetailsAnsMsgContent
* @Description: 问题详情msg数据
*/
public class DetailsAnsMsgContent {
	/**
	 * msg is the only field of a message body.
	 */
	public String msg;
}
