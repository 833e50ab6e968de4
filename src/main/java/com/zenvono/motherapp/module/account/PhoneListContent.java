package com.zenvono.motherapp.module.account;

/** 
* @ClassName: PhoneListContent
* @Description: 绑定手机号
*/
public class PhoneListContent {
	/**
	 * token is the only field, and it arrives as a String.
	 */
	public String token;
}
