/*
 * Response whose data is a PhoneListContent, a one-field object holding a token string.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: PhoneListResponse
* @Description: 绑定手机号
*/
public class PhoneListResponse extends BaseResponse {
	public PhoneListContent data;
}
