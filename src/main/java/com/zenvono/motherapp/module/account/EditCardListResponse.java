/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditCardListResponse
* @Description: 实名认证
*/
public class EditCardListResponse extends BaseResponse {
	public String data;
}
