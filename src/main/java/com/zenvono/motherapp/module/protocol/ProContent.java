/*
 * Holds three strings, content, ids and type, with no behaviour.
 */
package com.zenvono.motherapp.module.protocol;

/**
 * “content” : “”,
 * “ids” : “”,
 * “type” : “”,
 */
public class ProContent {

    public String content;
    public String ids;
    public String type;
}
