package com.zenvono.motherapp.module.search;

/**
 * “zjmc” : “”, //真实名称
 * “twzmc” : “”, //提问者名称
 * “question” : “”, //问题
 * “answer” : “”, //答案
 * “cztime” : “”, //操作时间
 * “ids” : “2”, //问答id
 * “twztx”:””,  //提问人头像
 * “twztel”：””,//提问人电话
 * “zjtel”：””, //专家电话
 * “zjtx”:””,  //专家头像
 */
public class SearchAnsListItem {

    /**
     * ids is text even when numeric, as the "2" in the header shows; parse before arithmetic.
     */
    public String zjmc;
    public String twzmc;
    public String question;
    public String answer;
    public String cztime;
    public String ids;
    public String twztx;
    public String twztel;
    public String zjtel;
    public String zjtx;
}
