/*
 * Extends BaseResponse with one MtInfoListContent object in data, not a list.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

public class MtInfoListResponse extends BaseResponse {
    public MtInfoListContent data;
}
