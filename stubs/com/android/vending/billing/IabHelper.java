// Stand-in for the in-app billing helper and the store behind it. The store's purchase screen is
// asked for with a plain Intent; its result, handed back through handleActivityResult, always
// comes out unpaid. Only a test may set paid to true.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

public class IabHelper {
	public static boolean paid = false;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public static class IabResult {
		boolean success;

		IabResult(boolean success) {
			this.success = success;
		}

		public boolean isFailure() {
			return !success;
		}
	}

	public static class Purchase {
		String sku;

		Purchase(String sku) {
			this.sku = sku;
		}

		public String getSku() {
			return sku;
		}
	}

	int mRequestCode;
	String mSku;
	OnIabPurchaseFinishedListener mListener;

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		mSku = sku;
		mRequestCode = requestCode;
		mListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	// true if the result was the pending purchase's
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mListener == null || requestCode != mRequestCode)
			return false;
		OnIabPurchaseFinishedListener listener = mListener;
		mListener = null;
		boolean success = paid && resultCode == Activity.RESULT_OK;
		listener.onIabPurchaseFinished(new IabResult(success), success ? new Purchase(mSku) : null);
		return true;
	}
}
