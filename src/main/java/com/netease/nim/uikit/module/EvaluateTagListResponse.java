/*
 * doRefresh casts the tag request's result to this and passes data to loadPage.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class EvaluateTagListResponse extends BaseResponse {
    public ArrayList<EvaluateTagListItem> data;
}
