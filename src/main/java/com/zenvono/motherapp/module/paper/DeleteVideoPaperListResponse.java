/*
 * Response extending BaseResponse whose data field is one plain string.
 */
package com.zenvono.motherapp.module.paper;

import com.cynolia.httpclient.modle.BaseResponse;

public class DeleteVideoPaperListResponse extends BaseResponse {

    public String data;
}
