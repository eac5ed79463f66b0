package com.hxcr.umspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the ChinaUMS (UnionPay) payment plugin's pay screen. The plugin is an app of its
 * own: installed says whether this phone has it (not by default). Started with an order ("xml"),
 * it pays nothing and answers pay_result "cancel", unless a test set paid, when it answers
 * "success" with RESULT_OK.
 */
public class Initialize extends Activity {
	public static boolean installed;
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
		finish();
	}
}
