/*
 * Groups three separate lists, of SearchPicListItem, SearchAnsListItem and SearchTeacherListItem;
 * any list left unset stays null.
 */
package com.zenvono.motherapp.module.search;

import java.util.ArrayList;

public class SearchAllListContent {

    public ArrayList<SearchPicListItem> searchArticleModelList;
    public ArrayList<SearchAnsListItem> searchwendaList;
    public ArrayList<SearchTeacherListItem> searchyuyingshiList;
}
