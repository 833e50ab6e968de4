/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: EditPswListResponse
* @Description: 修改用户密码数据
*/
public class EditPswListResponse extends BaseResponse {
	public String data;
}
