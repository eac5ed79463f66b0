package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for WeChat's share SDK entry point (IWXAPI). WeChat is never installed here: every
 * request is refused (sendReq answers false) and kept as the last refused request.
 */
public class IWXAPI {
	public SendMessageToWX.Req lastReq;

	public boolean sendReq(SendMessageToWX.Req req) {
		lastReq = req;
		return false;
	}
}
