/*
 * Response extending BaseResponse whose data field holds a single string.
 */
package com.zenvono.motherapp.module.msg;

import com.cynolia.httpclient.modle.BaseResponse;

public class MsgDeleteListResponse extends BaseResponse {

    public String data;
}
