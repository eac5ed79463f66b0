package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A push notice: its id, the app it is for, its text and the content it points at. */
public class ZhuiNoticeInfo implements Serializable {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public ZhuiNoticeInfo(JSONObject o) {
		scid = o.optInt("SCID");
		softId = o.optInt("SoftID");
		newLastId = o.optLong("ID");
		newContent = o.optString("Content");
		zhuiType = o.optInt("ZhuiType");
		zhuiId = o.optInt("ZhuiID");
	}
}
