/*
 * Response type whose data payload is one StatusQuesContent object.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

public class StatusQuesListResponse extends BaseResponse {

    public StatusQuesContent data;

}
