/*
 * Gathers one record's String fields with three nested lists: evaluateinfoModelList of
 * MtCommentListItem, articleModelList of MtPaperListItem and wendaList of MtAnstListItem. Each
 * list is null until assigned, so callers should check it before iterating.
 */
package com.zenvono.motherapp.module.teacher;

import java.util.ArrayList;

public class MtInfoListContent {
    public String hdcs;

    public String jianjie;
    public String keshi;
    public String uimage;
    public String userid;
    public ArrayList<MtCommentListItem> evaluateinfoModelList;
    public String sfgz;
    public String star;
    public String sc;
    public String zizhidengji;
    public ArrayList<MtPaperListItem> articleModelList;
    public String realname;
    public ArrayList<MtAnstListItem> wendaList;
    public String pjhfsc;
    public String totalhfsc;
    public String telphone;
}
