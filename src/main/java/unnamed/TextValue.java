package unnamed;

import java.io.Serializable;

/** A value the server sends as it is to be shown (a price, a date). */
public class TextValue implements Serializable {
	public String text;

	public TextValue(String text) {
		this.text = text;
	}

	public String format() {
		return text;
	}
}
