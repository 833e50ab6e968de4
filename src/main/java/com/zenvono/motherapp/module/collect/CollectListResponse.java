/*
 * Response whose data is a list of CollectListItem entries, all of whose fields arrive as strings.
 */
package com.zenvono.motherapp.module.collect;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: CollectListResponse
* @Description: 收藏的文章类，此处可能为医生，需要用户判断
*/
public class CollectListResponse extends BaseResponse {
	public ArrayList<CollectListItem> data;
}
