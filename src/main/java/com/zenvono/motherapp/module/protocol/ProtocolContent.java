/*
 * Holds two strings, content and weixin, and nothing else.
 */
package com.zenvono.motherapp.module.protocol;

public class ProtocolContent {

    public String content;
    public String weixin;
}
