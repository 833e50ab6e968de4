/*
 * Element type of the wendaList in MtInfoListContent, holding ten String fields that include
 * question and answer.
 */
package com.zenvono.motherapp.module.teacher;

public class MtAnstListItem {
    public String question;
    public String cztime;
    public String ids;
    public String answer;
    public String zjtel;
    public String zjmc;
    public String twztx;
    public String zjtx;
    public String twztel;
    public String twzmc;
}
