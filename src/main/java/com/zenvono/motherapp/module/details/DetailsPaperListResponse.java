/*
 * Response whose data is a single DetailsPaperContent rather than a list.
 */
package com.zenvono.motherapp.module.details;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: DetailsPaperListResponse
* @Description: 文章详情实体类
*/
public class DetailsPaperListResponse extends BaseResponse {
	public DetailsPaperContent data;
}
