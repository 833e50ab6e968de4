/*
 * Response extending BaseResponse whose data is a single ProtocolContent object.
 */
package com.zenvono.motherapp.module.protocol;

import com.cynolia.httpclient.modle.BaseResponse;

public class ProtocolListResponse extends BaseResponse {

    public ProtocolContent data;
}
