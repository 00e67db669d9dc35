package tw.com.pelvidor.eyeSecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: sends the launcher Intent, follows MainActivity into RecordingSetting and
 * prints what that screen shows. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the app as the launcher does and returns the screen that it opens. */
	static RecordingSetting start() {
		// Resolving the launcher Intent from the manifest makes the test start at the app's real
		// entry point.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("tw.com.pelvidor.eyeSecurity");
		// setup() runs create, start and resume, so onCreate has already started RecordingSetting
		// and finished.
		Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		// This Intent carries dev_uuid and dev_uid. Robolectric only records it and does not open
		// the screen.
		Intent next = shadowOf(main).getNextStartedActivity();
		// The next screen is built from the recorded Intent by hand.
		return Robolectric.buildActivity(RecordingSetting.class, next).setup().get();
	}

	@Test
	public void run() {
		RecordingSetting screen = start();
		System.out.println("Title: " + screen.getTitle());
		System.out.println("From: " + ((Spinner) screen.findViewById(R.id.SpinFromTime)).getSelectedItem()
				+ "  To: " + ((Spinner) screen.findViewById(R.id.SpinEndTime)).getSelectedItem());
		int[] buttons = { R.id.btnSelectCamera, R.id.btnSelectWeek, R.id.btnMotion, R.id.btnAdd, R.id.btnDelete, R.id.btnCancel };
		StringBuilder words = new StringBuilder("Buttons:");
		for (int id : buttons) {
			words.append(" [").append(((Button) screen.findViewById(id)).getText()).append("]");
		}
		System.out.println(words);
	}
}
