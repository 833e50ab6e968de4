/*
 * Response extending BaseResponse whose data is a list of MsgTeacherListItem entries.
 */
package com.zenvono.motherapp.module.msg;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class MsgTeacherListResponse extends BaseResponse {

    public ArrayList<MsgTeacherListItem> data;
}
