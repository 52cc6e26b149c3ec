package com.game.jhly;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Carries the billing listener's results to the recharge screen on the main thread.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 1;
	public static final int BILL_FINISH = 2;

	private final Shop shop;

	public IAPHandler(Shop shop) {
		super(Looper.getMainLooper());
		this.shop = shop;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			shop.dismissProgressDialog();
			break;
		case BILL_FINISH:
			String[] dialog = (String[]) msg.obj;
			shop.showDialog(dialog[0], dialog[1]);
			break;
		}
	}
}
