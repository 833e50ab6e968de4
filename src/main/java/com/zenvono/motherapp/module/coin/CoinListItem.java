/*
 * One record in CoinListResponse.data; price and totalprice are strings, not numbers.
 */
package com.zenvono.motherapp.module.coin;

/** 
* @ClassName: CoinListItem
* @Description: 充值记录
*/
public class CoinListItem {
	public String cztime;
	public String price;
	public String totalprice;
	public String reamk;
	public String orderno;
}
