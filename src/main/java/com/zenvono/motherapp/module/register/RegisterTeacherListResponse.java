/*
 * Response extending BaseResponse whose data field is a single string.
 */
package com.zenvono.motherapp.module.register;

import com.cynolia.httpclient.modle.BaseResponse;

public class RegisterTeacherListResponse extends BaseResponse {

    public String data;
}
