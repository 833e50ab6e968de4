/*
 * Response whose data is a NumberListContent carrying one string field, totalprice.
 */
package com.zenvono.motherapp.module.ask;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: NumberListResponse
* @Description: 待支付我的问诊数量
*/
public class NumberListResponse extends BaseResponse {
	public NumberListContent data;
}
