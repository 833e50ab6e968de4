/*
 * Response whose data is a list of AttentionListItem entries, added to what it inherits from
 * BaseResponse.
 */
package com.zenvono.motherapp.module.attention;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: AttentionListResponse
* @Description: 关注的医生数据
*/
public class AttentionListResponse extends BaseResponse {
	public ArrayList<AttentionListItem> data;
}
