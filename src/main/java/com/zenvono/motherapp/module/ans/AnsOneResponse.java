/*
 * Response whose data is a flat list of AnsOneListItem, with no nested articletaglist.
 */
package com.zenvono.motherapp.module.ans;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: AnsOneResponse
* @Description: 问诊一级标签类
*/
public class AnsOneResponse extends BaseResponse {
	public ArrayList<AnsOneListItem> data;
}
