/*
 * Drives the schedule screen opened by Launch.start and judges each action by the requests that
 * Camera.sendIOCtrl logs under the IOTCamera tag. pick, choose and hours fill in the pickers and
 * hour spinners, sent reads the logged requests back, and request spells out the one expected
 * after choose.
 */
package tw.com.pelvidor.eyeSecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingSettingTest {

	/** Opens a picker, taps the given rows and returns its dialog. */
	private static AlertDialog pick(RecordingSetting screen, int button, int... rows) {
		screen.findViewById(button).performClick();
		// Runs pending main-looper work so that the dialog the click opened is the latest one
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) dlg.findViewById(R.id.lstSelectCam);
		for (int row : rows) {
			// getChildAt counts laid-out children, so row and position agree only while the list
			// is unscrolled.
			list.performItemClick(list.getChildAt(row), row, row);
		}
		return dlg;
	}

	/** Cameras 1 and 3, Sun, Tue and Sat, 02:00 to 06:00. */
	private static void choose(RecordingSetting screen) {
		// Rows 0 and 2 are cameras 1 and 3; OK writes them into txtSelectCamera as "1, 3".
		pick(screen, R.id.btnSelectCamera, 0, 2).findViewById(R.id.btnSelectCamOk).performClick();
		// Weekday rows 0, 2 and 6 are Sun, Tue and Sat.
		pick(screen, R.id.btnSelectWeek, 0, 2, 6).findViewById(R.id.btnSelectCamOk).performClick();
		// End spinner index 5 reads as 06:00, so the chosen span covers hour slots 2 to 5.
		hours(screen, 2, 5);
	}

	private static void hours(RecordingSetting screen, int from, int toIndex) {
		((Spinner) screen.findViewById(R.id.SpinFromTime)).setSelection(from);
		((Spinner) screen.findViewById(R.id.SpinEndTime)).setSelection(toIndex);
	}

	/**
	 * Each sendIOCtrl call leaves one log line, so this list is the requests sent, oldest first.
	 */
	private static List<String> sent() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IOTCamera")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The request for choose(): cameras, weekdays, hour slots 2 to 5, then isSet. */
	private static String request(int isSet) {
		// Four camera flags 1,0,1,0, then seven weekday flags from Sunday 1,0,1,0,0,0,1, then hour
		// flags with slots 2 to 5 set, and isSet last.
		return "sendIOCtrl avChannel=0 type=1042 data=[1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, "
				+ "0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, " + isSet + "]";
	}

	@Test
	public void startRegistersTheRecorderAndOpensItsSchedule() {
		// The static lists keep entries from earlier launches in the same run, and exactly one
		// entry is counted below.
		MainActivity.CameraList.clear();
		MainActivity.DeviceList.clear();
		RecordingSetting screen = Launch.start();

		assertEquals(1, MainActivity.CameraList.size());
		assertEquals(1, MainActivity.DeviceList.size());
		MyCamera camera = MainActivity.CameraList.get(0);
		DeviceInfo device = MainActivity.DeviceList.get(0);
		assertEquals(screen.getString(R.string.camera_uid), camera.getUID());
		assertEquals(camera.getUID(), device.UID);
		assertEquals(camera.getUUID(), device.UUID);
		assertEquals(camera.getUUID(), screen.getIntent().getStringExtra("dev_uuid"));
		assertEquals(camera.getUID(), screen.getIntent().getStringExtra("dev_uid"));
		assertEquals("Recording schedule", screen.getTitle().toString());
	}

	@Test
	public void pickersShowTheChoiceOnOkAndUntickOnCancel() {
		RecordingSetting screen = Launch.start();
		TextView cameras = (TextView) screen.findViewById(R.id.txtSelectCamera);
		TextView weeks = (TextView) screen.findViewById(R.id.txtSelectWeek);
		choose(screen);
		assertEquals("1, 3", cameras.getText().toString());
		assertEquals("Sun, Tue, Sat", weeks.getText().toString());

		AlertDialog dlg = pick(screen, R.id.btnSelectCamera, 1);
		// The tap ticks row 1 at once, before OK or Cancel is pressed.
		assertTrue(RecordingSetting.SelectCamearAdapter.isSelected.get(1));
		dlg.findViewById(R.id.btnSelectCamCancel).performClick();
		// Cancel undoes the unconfirmed tick and leaves the shown text "1, 3" as it was.
		assertFalse(RecordingSetting.SelectCamearAdapter.isSelected.get(1));
		assertFalse(dlg.isShowing());
		assertEquals("1, 3", cameras.getText().toString());

		dlg = pick(screen, R.id.btnSelectWeek, 3);
		assertTrue(RecordingSetting.SelectWeekAdapter.isSelected.get(3));
		dlg.findViewById(R.id.btnSelectCamCancel).performClick();
		assertFalse(RecordingSetting.SelectWeekAdapter.isSelected.get(3));
		assertFalse(dlg.isShowing());
		assertEquals("Sun, Tue, Sat", weeks.getText().toString());
	}

	@Test
	public void addSendsTheScheduleAsMotionOrRegularAndCloses() {
		for (boolean motion : new boolean[] { true, false }) {
			ShadowLog.clear();
			RecordingSetting screen = Launch.start();
			choose(screen);
			((ToggleButton) screen.findViewById(R.id.btnMotion)).setChecked(motion);
			screen.findViewById(R.id.btnAdd).performClick();
			// isSet is 2 with the motion toggle on and 1 with it off, and exactly one request is
			// sent.
			assertEquals(Collections.singletonList(request(motion ? 2 : 1)), sent());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void deleteSendsTheScheduleWithIsSetZeroAndCloses() {
		RecordingSetting screen = Launch.start();
		choose(screen);
		((ToggleButton) screen.findViewById(R.id.btnMotion)).setChecked(true);
		// Motion is on, yet delete sends isSet 0.
		screen.findViewById(R.id.btnDelete).performClick();
		assertEquals(Collections.singletonList(request(0)), sent());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void addAndDeleteRefuseIncompleteChoicesButSendOneHour() {
		// Both buttons check the inputs in the same order: camera, then weekday, then start
		// against end.
		for (int button : new int[] { R.id.btnAdd, R.id.btnDelete }) {
			ShadowLog.clear();
			RecordingSetting screen = Launch.start();
			Button send = (Button) screen.findViewById(button);

			send.performClick();
			assertRefused(screen, R.string.tips_no_select_camera);
			pick(screen, R.id.btnSelectCamera, 0).findViewById(R.id.btnSelectCamOk).performClick();
			send.performClick();
			assertRefused(screen, R.string.tips_no_select_week);
			pick(screen, R.id.btnSelectWeek, 1).findViewById(R.id.btnSelectCamOk).performClick();
			// Start index 3 is 03:00 and end index 2 is also 03:00, so the span is empty.
			hours(screen, 3, 2);
			send.performClick();
			assertRefused(screen, R.string.tips_error_starttime_endtime_same);
			hours(screen, 5, 2);
			send.performClick();
			assertRefused(screen, R.string.tips_error_starttime_endtime_earlier);

			// 02:00 to 03:00 is the shortest span allowed and sets hour slot 2 alone.
			hours(screen, 2, 2);
			send.performClick();
			assertEquals(1, sent().size());
			assertTrue(sent().get(0).endsWith(", 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
					+ (button == R.id.btnAdd ? 1 : 0) + "]"));
			assertTrue(screen.isFinishing());
		}
	}

	/**
	 * A refusal shows the given tip as a toast, sends nothing and keeps the screen open.
	 */
	private static void assertRefused(RecordingSetting screen, int tip) {
		assertEquals(screen.getString(tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent().isEmpty());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelClosesAndSendsNothing() {
		RecordingSetting screen = Launch.start();
		choose(screen);
		screen.findViewById(R.id.btnCancel).performClick();
		assertTrue(screen.isFinishing());
		assertTrue(sent().isEmpty());
	}

	@Test
	public void buttonsGetTextSizeElevenInGerman() {
		int[] buttons = { R.id.btnAdd, R.id.btnDelete, R.id.btnCancel };
		RecordingSetting screen = Launch.start();
		for (int id : buttons) {
			// Checks that the default size differs from 11, so the German check cannot pass by
			// chance.
			assertTrue(((Button) screen.findViewById(id)).getTextSize() != 11f);
		}
		// Qualifiers apply to activities created afterwards, hence the second launch.
		RuntimeEnvironment.setQualifiers("de-rDE");
		screen = Launch.start();
		for (int id : buttons) {
			assertEquals(11f, ((Button) screen.findViewById(id)).getTextSize(), 0.01f);
		}
	}
}
