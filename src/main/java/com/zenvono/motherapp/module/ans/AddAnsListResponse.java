/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.ans;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: AddAnsListResponse
* @Description: 添加问诊单数据
*/
public class AddAnsListResponse extends BaseResponse {
	public String data;
}
