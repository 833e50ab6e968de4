/*
 * Response extending BaseResponse whose data is a list of EditAllListItem entries.
 */
package com.zenvono.motherapp.module.register;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class EditAllListResponse extends BaseResponse{

    public ArrayList<EditAllListItem> data;
}
