package tw.com.pelvidor.eyeSecurity;

import com.tutk.IOTC.Camera;

/**
 * The link to one recorder, known to the app by its UUID and to the P2P SDK by its UID.
 */
public class MyCamera extends Camera {
	private String mUUID;
	private String mUID;

	/**
	 * Both IDs are set only here, since the class has no setters.
	 */
	public MyCamera(String uuid, String uid) {
		mUUID = uuid;
		mUID = uid;
	}

	public String getUUID() {
		return mUUID;
	}

	public String getUID() {
		return mUID;
	}
}
