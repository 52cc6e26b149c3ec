package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK's callback (the billing service is not rebuilt): Purchase
 * reports here that init finished and how each order ended.
 */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	/** info holds the paycode that was ordered under Purchase.PAYCODE. */
	void onBillingFinish(int code, HashMap<String, String> info);
}
