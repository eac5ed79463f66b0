package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One photo album of the device: its name and the media ids of its photos (entry 0: the camera cell, id 0). */
public class AlbumItem implements Serializable {
	public String name;
	public ArrayList photoIds = new ArrayList();
	public ArrayList checked = new ArrayList();

	public AlbumItem(String name) {
		this.name = name;
		photoIds.add(0);
		checked.add(false);
	}
}
