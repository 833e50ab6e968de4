/*
 * Single address record carried in AddressListResponse.data; all six fields are strings.
 */
package com.zenvono.motherapp.module.address;

public class AddressListContent {
	public String aid;
	public String userid;
	public String xxdz;
	public String szdz;
	public String shr;
	public String lxdh;
}
