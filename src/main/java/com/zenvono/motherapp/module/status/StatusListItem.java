/*
 * Holds one entry of the StatusListResponse list as fourteen public String fields. Each field has
 * a plain getter and setter that read or write it with no checks or conversion. Because the fields
 * are also public, code can skip the accessors, and both paths see the same value.
 */
package com.zenvono.motherapp.module.status;

public class StatusListItem {
    /**
     * Every field is a String, so time, state and flag values stay as text, and any parsing is
     * left to the caller. Each field starts as null.
     */
    public String userid;
    public String question;
    public String yysid;
    public String createtime;
    public String uimage;
    public String telphone;
    public String yysuimage;
    public String yysunickname;
    public String unickname;
    public String quesid;
    public String state;
    public String iswarn;
    public String pjhfsc;
    public String workstate;

    /**
     * Getters return the stored reference unchanged, so a field that was never set comes back as
     * null.
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Setters assign the argument directly and accept null or empty text without validation.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUimage() {
        return uimage;
    }

    public void setUimage(String uimage) {
        this.uimage = uimage;
    }

    public String getUnickname() {
        return unickname;
    }

    public void setUnickname(String unickname) {
        this.unickname = unickname;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getYysid() {
        return yysid;
    }

    public void setYysid(String yysid) {
        this.yysid = yysid;
    }

    public String getYysuimage() {
        return yysuimage;
    }

    public void setYysuimage(String yysuimage) {
        this.yysuimage = yysuimage;
    }

    public String getYysunickname() {
        return yysunickname;
    }

    public void setYysunickname(String yysunickname) {
        this.yysunickname = yysunickname;
    }

    public String getWorkstate() {
        return workstate;
    }

    public void setWorkstate(String workstate) {
        this.workstate = workstate;
    }

    public String getQuesid() {
        return quesid;
    }

    public void setQuesid(String quesid) {
        this.quesid = quesid;
    }

    public String getPjhfsc() {
        return pjhfsc;
    }

    public void setPjhfsc(String pjhfsc) {
        this.pjhfsc = pjhfsc;
    }

    /**
     * iswarn appears here but not in StatusQuesContent, which has ispub in its place.
     */
    public String getIswarn() {
        return iswarn;
    }

    public void setIswarn(String iswarn) {
        this.iswarn = iswarn;
    }
}
