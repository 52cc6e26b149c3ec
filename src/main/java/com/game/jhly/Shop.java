/*
 * Runs the coin top-up screen: a portrait list of twelve priced entries, where tapping an entry
 * picks a paycode by its position and sends it to the purchase SDK's order call together with an
 * IAPListener. onCreate loads two counters from the "cishu" preferences, builds the list, gives
 * the SDK its app info and listener, then shows a progress dialog that stays up until
 * dismissProgressDialog is called. Entries 0 and 1 can be ordered only while their counter is
 * zero. The counters are written back when the header button is pressed, on the Back key and in
 * onDestroy.
 */
package com.game.jhly;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Shop extends Activity{
	private final String TAG = "Shop";

	/**
	 * The app id and key are handed to Purchase.setAppInfo in onCreate before init is called.
	 */
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	public static final int ITEM0 = 1;

	private static final String PAYCODE = "Paycode";

	/**
	 * This is the fallback that readPaycode returns when the "data" preferences hold no "Paycode"
	 * entry.
	 */
	public static final String LEASE_PAYCODE = "YOUR_PAYCODE_01";
	
	public static final String LEASE_PAYCODE01 = "YOUR_PAYCODE_01"; 
	public static final String LEASE_PAYCODE02 = "YOUR_PAYCODE_02"; 
	public static final String LEASE_PAYCODE03 = "YOUR_PAYCODE_03"; 
	public static final String LEASE_PAYCODE04 = "YOUR_PAYCODE_04"; 
	public static final String LEASE_PAYCODE05 = "YOUR_PAYCODE_05"; 
	public static final String LEASE_PAYCODE06 = "YOUR_PAYCODE_06"; 
	public static final String LEASE_PAYCODE07 = "YOUR_PAYCODE_07"; 
	public static final String LEASE_PAYCODE08 = "YOUR_PAYCODE_08"; 
	public static final String LEASE_PAYCODE09 = "YOUR_PAYCODE_09"; 
	public static final String LEASE_PAYCODE10 = "YOUR_PAYCODE_10"; 
	public static final String LEASE_PAYCODE11 = "YOUR_PAYCODE_11"; 
	public static final String LEASE_PAYCODE12 = "YOUR_PAYCODE_12"; 
	/**
	 * Static and shared: the item click handler assigns it just before calling the static order
	 * method, which reads it, so the two must run in that order.
	 */
	private static String mPaycode = null;

	private EditText mPaycodeView;

	private ProgressDialog mProgressDialog;
	private IAPListener mListener;
	private Context context;
	private Button closeBtn = null;
	private TextView title = null ;
	private ListView lvCharge;
	/**
	 * Each string becomes one list row, and its array index is the click position, which maps to
	 * LEASE_PAYCODE(index+1); for example, the third row (index 2) orders LEASE_PAYCODE03.
	 */
	String[] strChongzhi = new String[]{"1金币(0.01元)","10金币(0.1元)","100金币(1元)","200金币(2元)","400金币(4元)",
			   "500金币(5元)","600金币(6元)","800金币(8元)","1000金币(10元)","1500金币(15元)","2000金币(20元)","3000金币(30元)"};
	String[] strChongzhi111 = new String[]{"1金币","10金币","100金币","200金币","400金币",
			   "500金币","600金币","800金币","1000金币","1500金币","2000金币","3000金币"};
	/**
	 * Both counters are read from preferences in onCreate and gate list positions 0 and 1; any
	 * nonzero value blocks that entry and shows a toast instead.
	 */
	public  static  int cishu = 0 ;
	public  static  int cishu2 = 0 ;
	public static SharedPreferences mSharedPreferencesCoins;
	
	public static Purchase purchase;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this ; 
		mSharedPreferencesCoins = getSharedPreferences("cishu", Activity.MODE_PRIVATE);
		cishu = mSharedPreferencesCoins.getInt("cishu", 0);
		cishu2 = mSharedPreferencesCoins.getInt("cishu2", 0);
		
		setContentView(R.layout.charge);
		initView() ;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Button returnbutton = findViewById(R.id.head_left_btn);		
		returnbutton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
				editor.putInt("cishu", cishu);
				editor.putInt("cishu2", cishu2);
				editor.commit();
				finish();
			}});
	
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		// The handler is built with this activity and passed into the listener, which the SDK
		// receives through init and order.
		IAPHandler iapHandler = new IAPHandler(this);
		// This value is overwritten by the click handler before every order, so it only matters if
		// order is reached without a click.
		mPaycode = readPaycode();
		mListener = new IAPListener(this, iapHandler);
		
		purchase = Purchase.getInstance();
		// setAppInfo and init have separate try blocks, so a failure in setAppInfo is printed and
		// init is still attempted.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The dialog created above is shown while the SDK initialises; nothing in this class
		// dismisses it except a call to dismissProgressDialog.
		showProgressDialog();
	}
	
	public void initView(){
		closeBtn = findViewById(R.id.head_left_btn);
		title = findViewById(R.id.head_title_textview);
		title.setText("充        值");
		lvCharge = findViewById(R.id.internal_webview);
		List<HashMap<String,Object>> mListData = this.getListData();
		// The "img" and "msg" keys from getListData bind to the row's image view and text view, in
		// that order.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.list_item_charge, new String[]{"img","msg"}, new int[]{
				R.id.imageView_List_Item_GameList,
				R.id.textView_List_Item_GameList});
		lvCharge.setAdapter(adapter);
		lvCharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 to 11 match the twelve rows; any other position falls through the
				// switch and nothing is ordered.
				switch (position) {
				case 0:
					if(cishu == 0)
						{
					mPaycode = LEASE_PAYCODE01;
					
					order(Shop.this, mListener);
						}
					else{
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
					}
					break;
				case 1:
					if(cishu2 == 0)
					{
						mPaycode = LEASE_PAYCODE02;
						
						order(Shop.this, mListener);
					}
					else{
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					mPaycode = LEASE_PAYCODE03;
					order(Shop.this, mListener);
					break;
				case 3:
					mPaycode = LEASE_PAYCODE04;
					order(Shop.this, mListener);
					break;
				case 4:
					mPaycode = LEASE_PAYCODE05;
					order(Shop.this, mListener);
					break;
				case 5:
					mPaycode = LEASE_PAYCODE06;
					order(Shop.this, mListener);
					break;
				case 6:
					mPaycode = LEASE_PAYCODE07;
					order(Shop.this, mListener);
					break;
				case 7:
					mPaycode = LEASE_PAYCODE08;
					order(Shop.this, mListener);
					break;
				case 8:
					mPaycode = LEASE_PAYCODE09;
					order(Shop.this, mListener);
					break;
				case 9:
					mPaycode = LEASE_PAYCODE10;
					order(Shop.this, mListener);
					break;
				case 10:
					mPaycode = LEASE_PAYCODE11;
					order(Shop.this, mListener);
					break;
				case 11:
					mPaycode = LEASE_PAYCODE12;
					order(Shop.this, mListener);
					break;
				}

			}
		});
	}
	
	/**
	 * Being static, this method relies on the purchase instance and mPaycode set by an activity
	 * instance; if purchase is still null, the resulting exception is caught and only printed.
	 */
	public static void order(Context context, OnPurchaseListener listener) {
		//支付接口
		try {
			purchase.order(context, mPaycode, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The null branch rebuilds the dialog if it was never created; the isShowing check keeps a
	 * second call from showing it twice.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}

	}

	/**
	 * Safe to call repeatedly or before the dialog exists, because both the null check and the
	 * isShowing check must pass before dismiss is called.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}

	private String readPaycode() {
		SharedPreferences settings = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// The settings file ("data") is separate from the "cishu" file that holds the counters.
		return settings.getString(PAYCODE, LEASE_PAYCODE);
	}

	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources()
				.getDrawable(R.drawable.ic_launcher));
		// A null message is replaced so the dialog always has text.
		if (msg == null)
			msg = "Undefined error";
		builder.setMessage(msg);
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	@Override 
	protected void onDestroy() { 
	super.onDestroy();
	// This repeats the save done by the header button and the Back key, so the counters persist
	// even when the activity is closed some other way; commit writes synchronously.
	SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
	editor.putInt("cishu", cishu);
	editor.putInt("cishu2", cishu2);
	editor.commit();
	}
	
	
	
	/**
	 * Builds one map per strChongzhi entry, and every row uses the same drawable, so the twelve
	 * rows differ only in their text.
	 */
	public List<HashMap<String, Object>> getListData() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("img", R.drawable.chongzhi_0);
			
			map.put("msg",strChongzhi[i]);
			list.add(map);
		}
		return list;
	}
	public boolean onKeyDown (int keyCode,KeyEvent event)
	{

		// Returning true tells the framework that the key was handled, so the default Back and
		// Menu behaviour does not run.
		boolean return_value = true;
		// Back saves the counters, then closes. Menu is consumed and does nothing.
		// Other keys go to the default handling.
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
			editor.putInt("cishu", cishu);
			editor.putInt("cishu2", cishu2);
			editor.commit();
			finish();
		}else if (keyCode == KeyEvent.KEYCODE_MENU)
		{
		}else{
			return_value = super.onKeyDown (keyCode,event);
		}
		return  return_value;
	}
	
	
	
	
}
