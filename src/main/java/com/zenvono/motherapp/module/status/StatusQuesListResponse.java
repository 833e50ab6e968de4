/*
 * Extends BaseResponse with one StatusQuesContent object in data, not a list.
 */
package com.zenvono.motherapp.module.status;

import com.cynolia.httpclient.modle.BaseResponse;

public class StatusQuesListResponse extends BaseResponse {
    public StatusQuesContent data;
}
