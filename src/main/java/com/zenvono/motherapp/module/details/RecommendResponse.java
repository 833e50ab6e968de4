/*
 * Response whose data is a list of RecommendListItem entries, each with string fields only.
 */
package com.zenvono.motherapp.module.details;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: RecommendResponse
* @Description: 推荐数据
*/
public class RecommendResponse extends BaseResponse {
	public ArrayList<RecommendListItem> data;
}
