/*
 * Extends BaseResponse with a single WelcomeListContent object as data.
 */
package com.zenvono.motherapp.module.home;

import com.cynolia.httpclient.modle.BaseResponse;

public class WelcomeListResponse extends BaseResponse {
    public WelcomeListContent data;
}
