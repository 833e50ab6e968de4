/*
 * Extends BaseResponse with one CanSignListContent object in data, which is null until set.
 */
package com.zenvono.motherapp.module.sign;

import com.cynolia.httpclient.modle.BaseResponse;

public class CanSignListResponse extends BaseResponse {
    public CanSignListContent data;
}
