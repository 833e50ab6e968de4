/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.baby;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: BabyUpdateListResponse
* @Description: 修改宝宝
*/
public class BabyUpdateListResponse extends BaseResponse {
	public String data;
}
