package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK (a billing service, not rebuilt). init reports that it
 * finished; every order answers unpaid, unless a test's own call to setPaid(true) says otherwise.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;
	public static final String PAYCODE = "Paycode";

	private static Purchase instance;
	private static boolean paid = false;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	/** For tests only: the answer that later orders get. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put(PAYCODE, paycode);
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_UNPAID, info);
	}
}
