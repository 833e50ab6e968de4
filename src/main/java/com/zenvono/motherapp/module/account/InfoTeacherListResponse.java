/*
 * Response wrapping one InfoTeacherListContent in data, on top of what it inherits from
 * BaseResponse.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: InfoTeacherListResponse
* @Description: 用户中心老师版--首页数据
*/
public class InfoTeacherListResponse extends BaseResponse {
	public InfoTeacherListContent data;
}
