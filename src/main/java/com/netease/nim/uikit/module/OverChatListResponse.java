/*
 * endChat casts the success result to this and toasts its msg.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

public class OverChatListResponse extends BaseResponse {
    public String data;
}
