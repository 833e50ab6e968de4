/*
 * Element type of articleModelList in MtInfoListContent, with sixteen String fields. Any numeric
 * or flag value therefore stays as text for the caller to parse.
 */
package com.zenvono.motherapp.module.teacher;

public class MtPaperListItem {
    public String unickname;
    public String dz;
    public String contents;
    public String fx;
    public String type;
    public String uimage;
    public String ico;
    public String userid;
    public String ids;
    public String sc;
    public String zizhidengji;
    public String look;
    public String pubtime;
    public String title;
    public String sfdz;
    public String sfsc;
}
