package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The "StatusInfo" object of every answer: success flag, message, follow-up actions, whether a
 * retry entry is offered, and a return code.
 */
public class ApiResponse implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	public boolean retryDisabled;
	public int returnCode;

	public ApiResponse(JSONObject node) {
		// A missing node is a failure with no message.
		if (node == null)
			return;
		success = node.optBoolean("Success");
		message = node.optString("Message");
		actions = ActionItem.list(node, "Actions");
		retryDisabled = node.optBoolean("RetryDisabled");
		returnCode = node.optInt("ReturnCode");
	}
}
