/*
 * Response whose data is a DetailsAnsContent, whose msgs list holds DetailsAnsListItem messages.
 */
package com.zenvono.motherapp.module.details;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: DetailsAnsListResponse
* @Description: 问题详情
*/
public class DetailsAnsListResponse extends BaseResponse {
	public DetailsAnsContent data;
}
