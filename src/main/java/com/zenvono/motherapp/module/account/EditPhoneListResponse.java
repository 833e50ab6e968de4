/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditPhoneListResponse
* @Description: 绑定手机号
*/
public class EditPhoneListResponse extends BaseResponse {
	public String data;
}
