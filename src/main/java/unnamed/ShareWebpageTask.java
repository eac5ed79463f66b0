/*
 * Shares a webpage through the WeChat SDK in the background: builds a message with link, title and
 * description, attaches a 100×100 PNG thumbnail downloaded from url when one is given, and sends
 * it through the app's shared API to the timeline or to a chat session. Any exception is printed
 * and nothing is sent; the task result is always false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3411624.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

/**
 * @param  	url	thumb image url
 * 			link url
 * 			description
 * 			title
 * 			shareToTimeline true shareToTimeline / false shareToFriend
 * */

public final class ShareWebpageTask extends AsyncTask{
	private String url,link,description,title;
	private boolean shareToTimeline;
		
	public ShareWebpageTask(String url,String link,String description,String title,boolean shareToTimeline){
		this.url = url;
		this.link = link;
		this.description = description;
		this.title = title;
		this.shareToTimeline = shareToTimeline;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try{
			WXWebpageObject webPage = new WXWebpageObject();
			webPage.webpageUrl = link;
			WXMediaMessage msg = new WXMediaMessage(webPage);
			msg.title = title;
			msg.description = description;
			if (url != null && !"".equals(url)) {
				URL img_url = new URL(url);
				InputStream in = img_url.openStream();
				Bitmap bmp;
				try {
					bmp = BitmapFactory.decodeStream(in);
				} finally {
					// Closing in finally releases the connection even when decoding throws.
					in.close();
				}
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
				// The full-size image is recycled once the thumbnail exists, and bitmapToPngBytes
				// recycles the thumbnail after encoding it.
				bmp.recycle();
				msg.thumbData = ImageUtils.bitmapToPngBytes(thumbBmp, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Appending the current time tags each request with its own transaction string.
			req.transaction = "webpage" + System.currentTimeMillis();
	        req.message = msg;
			req.scene = shareToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
	        MyApplication.wxApi.sendReq(req);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return false;
	}
}
