package unnamed;

/** Reads a payer's answer "resultStatus={..};memo={..};result={..}". */
public final class PayResultParser {
	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/**
	 * Checks the answer's result against the order it was for (tradeNo): 0 when it carries none
	 * (nothing was paid), 1 when it is for another order, 2 when it is for this one.
	 */
	public int parseCode(String tradeNo) {
		int at = result.indexOf("result={");
		String content = at < 0 ? "" : result.substring(at + 8, result.lastIndexOf('}'));
		if (content.equals(""))
			return 0;
		return content.contains("out_trade_no=\"" + tradeNo + "\"") ? 2 : 1;
	}
}
