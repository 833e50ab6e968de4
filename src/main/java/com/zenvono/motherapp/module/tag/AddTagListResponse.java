/*
 * Extends BaseResponse with data as one plain String value.
 */
package com.zenvono.motherapp.module.tag;

import com.cynolia.httpclient.modle.BaseResponse;

public class AddTagListResponse extends BaseResponse {
    public String data;
}
