/*
 * Response that adds a single string payload, data, to whatever it inherits from BaseResponse.
 */
package com.zenvono.motherapp.module.attention;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: GoAttentionListResponse
* @Description: 关注医生
*/
public class GoAttentionListResponse extends BaseResponse {
	public String data;
}
