/*
 * Holds the billing point the game wants to pay for, as a price and a count.
 */
package com.lannoria.platform.pay;

/**
 * 支付对象，由调用方创建
 */
public class ZGPayObject {
	private PayInfo mPayInfo;

	public ZGPayObject(PayInfo payInfo) {
		mPayInfo = payInfo;
	}

	public PayInfo getPayInfo() {
		return mPayInfo;
	}

	/**
	 * 计费点信息：单价和数量
	 */
	public static class PayInfo {
		/**
		 * Kept as a string, such as "6" in the example, and RequestApi sends it as given.
		 */
		private String price;
		private int count;

		public PayInfo(String price, int count) {
			this.price = price;
			this.count = count;
		}

		public String getPrice() {
			return price;
		}

		public int getCount() {
			return count;
		}
	}
}
