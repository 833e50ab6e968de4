/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditIntroListResponse
* @Description: 修改个人介绍
*/
public class EditIntroListResponse extends BaseResponse {
	public String data;
}
