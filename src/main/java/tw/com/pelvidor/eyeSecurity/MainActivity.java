/*
 * At each start, pairs the UID from the camera_uid string with a new random UUID, adds that pair
 * to both shared lists and passes it to RecordingSetting as the dev_uuid and dev_uid extras, then
 * closes itself.
 */
package tw.com.pelvidor.eyeSecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The start: registers the recorder named by R.string.camera_uid and opens its recording schedule.
 */
public class MainActivity extends Activity {
	/**
	 * Static, so each onCreate adds one more entry to both lists.
	 */
	public static List<MyCamera> CameraList = new ArrayList<MyCamera>();
	public static List<DeviceInfo> DeviceList = new ArrayList<DeviceInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String devUID = getString(R.string.camera_uid);
		String devUUID = UUID.randomUUID().toString();
		CameraList.add(new MyCamera(devUUID, devUID));
		DeviceList.add(new DeviceInfo(devUUID, devUID));

		Intent intent = new Intent(this, RecordingSetting.class);
		intent.putExtra("dev_uuid", devUUID);
		intent.putExtra("dev_uid", devUID);
		startActivity(intent);
		finish();
	}
}
