/*
 * Response carrying exactly one AddressListContent in data, not a list of addresses.
 */
package com.zenvono.motherapp.module.address;

import com.cynolia.httpclient.modle.BaseResponse;

/** 
* @ClassName: AddressListResponse
* @Description: 地址管理
*/
public class AddressListResponse extends BaseResponse {
	public AddressListContent data;
}
