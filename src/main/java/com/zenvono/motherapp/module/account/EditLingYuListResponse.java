/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditLingYuListResponse
* @Description: 修改专业领域
*/
public class EditLingYuListResponse extends BaseResponse {
	public String data;
}
