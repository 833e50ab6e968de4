/*
 * Response whose data is one RegisterIMListContent holding accid, name and token as strings.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: RegisterIMListResponse
* @Description: IM聊天注册接口
*/
public class RegisterIMListResponse extends BaseResponse {
	public RegisterIMListContent data;
}
