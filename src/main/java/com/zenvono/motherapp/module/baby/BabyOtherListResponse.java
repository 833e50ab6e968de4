/*
 * Response whose data is a list of BabyOtherListItem, each holding an ids string and a guanxiname
 * string.
 */
package com.zenvono.motherapp.module.baby;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: BabyOtherListResponse
* @Description: 获取其他关系
*/
public class BabyOtherListResponse extends BaseResponse {
	public ArrayList<BabyOtherListItem> data;
}
