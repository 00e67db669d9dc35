package tw.com.pelvidor.eyeSecurity;

/**
 * A registered recorder, matched by RecordingSetting on both UUID and UID.
 */
public class DeviceInfo {
	/**
	 * Must equal the UUID of the matching MyCamera in MainActivity.CameraList.
	 */
	public String UUID;
	public String UID;

	/**
	 * Both IDs are set only here, since the class has no setters.
	 */
	public DeviceInfo(String uuid, String uid) {
		UUID = uuid;
		UID = uid;
	}
}
