package com.cynolia.httpclient.modle;

/**
 * The common part of every reply {success, code, msg, data}; subclasses add their own data field.
 */
public class BaseResponse {

    public String msg;
}
