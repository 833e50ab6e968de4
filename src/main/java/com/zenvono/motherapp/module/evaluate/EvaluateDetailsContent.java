/*
 * Holds six public string fields; star stays text like the rest, so no numeric check happens here.
 */
package com.zenvono.motherapp.module.evaluate;

public class EvaluateDetailsContent {
    public String quesid;
    public String yuyingshiid;
    public String userid;
    public String tag;
    public String star;
    public String contents;

}
