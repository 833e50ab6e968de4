/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.baby;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: BabyAddListResponse
* @Description: 添加宝宝
*/
public class BabyAddListResponse extends BaseResponse {
	public String data;
}
