/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.ask;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: AddAskListResponse
* @Description: 添加问诊单数据
*/
public class AddAskListResponse extends BaseResponse {
	public String data;
}
