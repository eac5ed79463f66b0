/*
 * Static helpers with no shared state: MD5 hex digests, thousands separators, bitmap conversions
 * and a faded gray copy, density-based size conversions, a login check, resource id lookup by
 * name, and price formatting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class ImageUtils {
	// 下载链接MD5化
	public static String md5Hex(String mddata) {
		String resultStr = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(mddata.getBytes("US-ASCII"));

			byte[] data = md.digest();
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < data.length; i++) {
				// Each byte becomes two hex digits, high nibble first; the masks stop sign
				// extension, so byte 0xAB gives "a" then "b".
				buf.append(Character.forDigit((data[i] & 0xf0) >> 4, 16));
				buf.append(Character.forDigit(data[i] & 0x0f, 16));
			}
			resultStr = buf.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * Inserts a comma every three characters from the right: for "1234567", i=4 adds ",567", i=1
	 * adds ",234", then the prefix "1" gives "1,234,567". Three or fewer characters come back
	 * unchanged.
	 */
	public static String formatThousands(String numStr) {
		String formatStr = "";
		int formatPos = numStr.length();
		for (int i = numStr.length() - 3; i > 0; i = i - 3) {
			formatStr = "," + numStr.substring(i, i + 3) + formatStr;
			formatPos = i;
		}

		if (formatPos > 0)
			formatStr = numStr.substring(0, formatPos) + formatStr;
		return formatStr;
	}

	/**
	 * @param bmpOriginal
	 *            原始图
	 * @return 修改后的图
	 */
	public static Bitmap toGrayscale(Bitmap bmpOriginal) {
		Bitmap bmpGrayscale = null;
		int width, height;
		// Saturation 0 removes all color and alpha 120 of 255 draws it partly transparent, giving
		// a faded gray copy the size of the input.
		int nS0 = 0;
		int nH0 = 120;

		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();

		try {
			bmpGrayscale = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError ex) {
			bmpGrayscale = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		}

		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(nS0);// 饱和度
		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(cf);
		paint.setAlpha(nH0);// 透明度
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGrayscale;
	}

	/**
	 * Renders the drawable at its intrinsic size, choosing RGB_565 when it reports itself opaque
	 * and ARGB_8888 otherwise.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(),
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		} catch (OutOfMemoryError ex) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return bitmap;
		}
		return bitmap;
	}
	
	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
	
	/**
	 * Pixel width divided by density, truncated; 1080 px at density 3.0 gives 360 dp.
	 */
	public static int getScreenWidthDp(Activity ac){
		DisplayMetrics dm = new DisplayMetrics();
		Display d = ac.getWindowManager().getDefaultDisplay();  
        d.getMetrics(dm); 
		int width = (int)(dm.widthPixels / dm.density);
		return width;
	}
	
	/**
	 * The added 0.5 rounds to nearest before the int cast: 3 dp at density 1.5 is 4.5, plus 0.5
	 * gives 5.
	 */
	public static int dpToPx(Context context, int dp) {
	    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	public static int dpToPxF(Context context, float dp) {
	    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/**
	 * Scales px from a 320-wide design, with the width capped at 320 so values never grow: width
	 * 240 turns 100 into 75, width 480 keeps 100.
	 */
	public static int scaleToMax320(int px, int screenWidth, boolean isPortrait){
		return (screenWidth > 320? 320: screenWidth)*px/320;
	}
	
	/*
	 * Bitmap to png bytes, optionally recycling the bitmap
	 */
	public static byte[] bitmapToPngBytes(Bitmap bmp, boolean recycleBmp){
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling comes after compress has written all bytes; the caller must not use bmp
		// afterwards when recycleBmp is true.
		if (recycleBmp)
			bmp.recycle();
		byte[] buff = out.toByteArray();
		try {
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buff;
	}
	
	/**
	 * When the app-wide login flag is clear, starts BaseActivity for a result with an ActionItem
	 * of type 200001 and returns false so the caller can stop; context must be an Activity.
	 */
	public static boolean checkLogin(Context context){
		if (!MyApplication.isLoggedIn) {		
			Intent loginIntent = new Intent(context, BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = 200001;
			loginIntent.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(loginIntent, 60234);
			return false;
		}
		return true;
	}
	
	/**
	 * getIdentifier returns 0 when the package has no resource of that name and type; the two
	 * lookups below behave the same.
	 */
	public static int getLayoutId(Context context, String layoutName){
		Resources thisResources = context.getResources();
		return thisResources.getIdentifier(layoutName, "layout", context.getPackageName());
	}
	
	public static int getDrawableId(Context context, String drawableName){
		Resources thisResources = context.getResources();
		return thisResources.getIdentifier(drawableName, "drawable", context.getPackageName());
	}
	
	public static int getViewId(Context context, String viewName) {
		Resources thisResources = context.getResources();
		return thisResources.getIdentifier(viewName, "id", context.getPackageName());
	}
	
	/**
	 * Rounds to two decimals using the default locale, which may print a comma as the decimal
	 * mark.
	 */
	public static String formatPrice(double price){		
		return String.format("%.2f", price);
	}
}
