/*
 * Response type whose data payload is a plain string.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

public class AddAnsListResponse extends BaseResponse {

    public String data;

}
