/*
 * Response whose data is a list of CoinListItem records, one object per returned entry.
 */
package com.zenvono.motherapp.module.coin;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

/** 
* @ClassName: CoinListResponse
* @Description: 充值记录
*/
public class CoinListResponse extends BaseResponse {
	public ArrayList<CoinListItem> data;
}
