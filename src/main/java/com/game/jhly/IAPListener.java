package com.game.jhly;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Billing answers: a paid order adds its package's coins to the "coins" count and counts up the
 * one-time packages; every answer is shown by the handler.
 */
public class IAPListener implements OnPurchaseListener {
	/** In row order, as Shop's switch orders them. */
	private static final String[] PAYCODES = { Shop.LEASE_PAYCODE01, Shop.LEASE_PAYCODE02,
			Shop.LEASE_PAYCODE03, Shop.LEASE_PAYCODE04, Shop.LEASE_PAYCODE05, Shop.LEASE_PAYCODE06,
			Shop.LEASE_PAYCODE07, Shop.LEASE_PAYCODE08, Shop.LEASE_PAYCODE09, Shop.LEASE_PAYCODE10,
			Shop.LEASE_PAYCODE11, Shop.LEASE_PAYCODE12 };

	private final Context context;
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		iapHandler.sendEmptyMessage(IAPHandler.INIT_FINISH);
	}

	@Override
	public void onBillingFinish(int code, HashMap<String, String> info) {
		String title = "购买失败";
		String msg = "购买失败，错误码：" + code;
		int row = info == null ? -1 : Arrays.asList(PAYCODES).indexOf(info.get(Purchase.PAYCODE));
		if (code == Purchase.ORDER_OK && row >= 0) {
			String label = ((Shop) context).strChongzhi111[row];
			int coins = Integer.parseInt(label.replaceAll("\\D", ""));
			SharedPreferences prefs = Shop.mSharedPreferencesCoins;
			prefs.edit().putInt("coins", prefs.getInt("coins", 0) + coins).commit();
			if (row == 0)
				Shop.cishu++;
			else if (row == 1)
				Shop.cishu2++;
			title = "购买成功";
			msg = "您已购买" + label;
		}
		iapHandler.obtainMessage(IAPHandler.BILL_FINISH, new String[] { title, msg }).sendToTarget();
	}
}
