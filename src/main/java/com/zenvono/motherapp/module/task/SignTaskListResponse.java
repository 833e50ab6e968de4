/*
 * Extends BaseResponse with data as a list of SignTaskListItem entries.
 */
package com.zenvono.motherapp.module.task;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SignTaskListResponse extends BaseResponse {
    public ArrayList<SignTaskListItem> data;
}
