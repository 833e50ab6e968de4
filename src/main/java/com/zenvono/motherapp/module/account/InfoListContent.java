/*
 * Account payload held by InfoListResponse.data: user fields as strings plus a babyList of
 * InfoListItem entries.
 */
package com.zenvono.motherapp.module.account;

import java.util.ArrayList;

public class InfoListContent {
	public String userid;
	public String unickname;
	public String uimage;
	public String jinbi;
	public ArrayList<InfoListItem> babyList;
}
