/*
 * Extends BaseResponse with a single UserInfoListContent object as data.
 */
package com.zenvono.motherapp.module.info;

import com.cynolia.httpclient.modle.BaseResponse;

public class UserInfoListResponse extends BaseResponse {
    public UserInfoListContent data;
}
