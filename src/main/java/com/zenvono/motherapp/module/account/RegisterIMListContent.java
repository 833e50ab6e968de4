package com.zenvono.motherapp.module.account;

/** 
* @ClassName: RegisterIMListContent
* @Description: IM聊天注册接口
*/
public class RegisterIMListContent {
	/**
	 * accid, name and token are all Strings with no initializers.
	 */
	public String accid;
	public String name;
	public String token;
}
