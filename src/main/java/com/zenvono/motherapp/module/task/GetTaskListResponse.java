/*
 * Extends BaseResponse with one GetTaskListContent object in data, which holds both task lists.
 */
package com.zenvono.motherapp.module.task;

import com.cynolia.httpclient.modle.BaseResponse;

public class GetTaskListResponse extends BaseResponse {
    public GetTaskListContent data;
}
