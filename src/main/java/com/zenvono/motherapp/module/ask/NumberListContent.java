package com.zenvono.motherapp.module.ask;

/** 
* @ClassName: NumberListContent
* @Description: 待支付我的问诊数量
*/
public class NumberListContent {
	/**
	 * totalprice is a String, so parse it before any arithmetic.
	 */
	public String totalprice;
}
