/*
 * Response whose data field holds a single InfoListContent object, not a list.
 */
package com.zenvono.motherapp.module.account;

import com.cynolia.httpclient.modle.BaseResponse;

public class InfoListResponse extends BaseResponse {
	public InfoListContent data;
}
