/*
 * Extends BaseResponse with data as a single OrderListContent record.
 */
package com.zenvono.motherapp.module.jifen;

import com.cynolia.httpclient.modle.BaseResponse;

public class OrderListResponse extends BaseResponse {
    public OrderListContent data;
}
