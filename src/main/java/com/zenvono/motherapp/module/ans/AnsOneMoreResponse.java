/*
 * Response whose data is a list of AnsOneMoreListItem, each nesting AnsOneTwoListItem and then
 * AnsOneThreeListItem.
 */
package com.zenvono.motherapp.module.ans;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: AnsOneMoreResponse
* @Description: 问诊一级+二级+三级标签类
*/
public class AnsOneMoreResponse extends BaseResponse {
	public ArrayList<AnsOneMoreListItem> data;
}
