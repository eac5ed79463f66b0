package com.tencent.mm.sdk.openapi;

/** Stand-in for WeChat's WXMediaMessage: a shared message around one media object. */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
