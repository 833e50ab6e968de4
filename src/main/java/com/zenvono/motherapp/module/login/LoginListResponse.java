/*
 * Extends BaseResponse with data as one ThreeListContent object from the account module.
 */
package com.zenvono.motherapp.module.login;

import com.cynolia.httpclient.modle.BaseResponse;
import com.zenvono.motherapp.module.account.ThreeListContent;

public class LoginListResponse extends BaseResponse {
    public ThreeListContent data;
}
