/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditZhiListResponse
* @Description: 修改个人职称
*/
public class EditZhiListResponse extends BaseResponse {
	public String data;
}
