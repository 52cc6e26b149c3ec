/*
 * Drives the recharge activity under Robolectric with the billing stub: a row click orders its
 * paycode, the stub answers at once, the listener queues the result on the main looper, and idling
 * that looper shows the dialog the tests read.
 */
package com.game.jhly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Shop shop;
	private ListView list;

	@Before
	public void open() {
		shop = Robolectric.buildActivity(Shop.class).setup().get();
		list = (ListView) shop.findViewById(R.id.internal_webview);
	}

	/**
	 * The counters and the stub's paid flag are static, so they outlive a test unless reset here.
	 */
	@After
	public void reset() {
		Shop.cishu = 0;
		Shop.cishu2 = 0;
		Purchase.setPaid(false);
	}

	/**
	 * The latest alert dialog holds the order's answer only after idle() has run the queued
	 * BILL_FINISH message.
	 */
	private String tap(int row) {
		list.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void opensWithTwelveRowsAndDropsProgressOnceInitFinishes() {
		TextView title = (TextView) shop.findViewById(R.id.head_title_textview);
		assertEquals("充        值", title.getText().toString());
		assertEquals(12, list.getAdapter().getCount());
		// Init finished during setup, but its INIT_FINISH message waited in the queue; after
		// idling, the progress dialog is the latest dialog and is dismissed.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void unpaidOrderShowsFailure() {
		// The stub answers unpaid by default, so the text is the failure message with code 401.
		assertTrue(tap(3).startsWith("购买失败"));
		assertEquals(0, Shop.mSharedPreferencesCoins.getInt("coins", 0));
	}

	@Test
	public void paidOrdersCreditCoinsAndOneTimeRowRefusesAgain() {
		Purchase.setPaid(true);
		// Coins come from the digits of the row's label: 1 plus 100 makes 101, and only row 0
		// bumps cishu.
		assertEquals("您已购买1金币", tap(0));
		assertEquals("您已购买100金币", tap(2));
		assertEquals(101, Shop.mSharedPreferencesCoins.getInt("coins", 0));
		assertEquals(1, Shop.cishu);
		// Clears earlier toasts so the refusal is the latest one; that tap's returned dialog text
		// is stale and is ignored.
		ShadowToast.reset();
		tap(0);
		assertEquals("该计费点不能重复购买", ShadowToast.getTextOfLatestToast());
		assertEquals(101, Shop.mSharedPreferencesCoins.getInt("coins", 0));
	}

	@Test
	public void backKeySavesCountersAndCloses() {
		Shop.cishu = 1;
		Shop.cishu2 = 2;
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, Shop.mSharedPreferencesCoins.getInt("cishu", 0));
		assertEquals(2, Shop.mSharedPreferencesCoins.getInt("cishu2", 0));
		assertTrue(shop.isFinishing());
	}
}
