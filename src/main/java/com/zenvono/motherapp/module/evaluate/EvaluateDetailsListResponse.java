/*
 * Extends BaseResponse with a single EvaluateDetailsContent object, not a list, as its data.
 */
package com.zenvono.motherapp.module.evaluate;

import com.cynolia.httpclient.modle.BaseResponse;

public class EvaluateDetailsListResponse extends BaseResponse {
    public EvaluateDetailsContent data;
}
