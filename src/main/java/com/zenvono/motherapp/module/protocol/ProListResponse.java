/*
 * Response extending BaseResponse whose data is one ProContent object, not a list.
 */
package com.zenvono.motherapp.module.protocol;

import com.cynolia.httpclient.modle.BaseResponse;

public class ProListResponse extends BaseResponse {

    public ProContent data;
}
