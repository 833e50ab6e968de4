/*
 * Extends BaseResponse with data as a list of MessageListItem entries.
 */
package com.zenvono.motherapp.module.message;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class MessageListResponse extends BaseResponse {
    public ArrayList<MessageListItem> data;
}
