/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: NameListResponse
* @Description: 设置备注
*/
public class NameListResponse extends BaseResponse {
	public String data;
}
