/*
 * Response whose data is a single ThreeListContent user record rather than a list.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: ThreeListResponse
* @Description: 第三方登录
*/
public class ThreeListResponse extends BaseResponse {
	public ThreeListContent data;
}
