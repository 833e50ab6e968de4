/*
 * One entry of the babyList in InfoListContent; every field is kept as a string, dates included.
 */
package com.zenvono.motherapp.module.account;

public class InfoListItem {
	public String ids;
	public String userid;
	public String babyname;
	public String rship;
	public String guominshi;
	public String face;
	public String birthday;
	public String ycq;
	public String type;
}
