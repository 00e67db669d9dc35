/*
 * Runs three set_Pixels calls in a row against the shared values read back from
 * app_static_variables.
 */
package tw.com.pelvidor.eyeSecurity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppStaticVariablesTest {

	@Test
	public void setPixelsScalesByDensityAndKeepsBarHeightsUnlessGiven() {
		// 360x640 at density 3.0 should read 1080x1920, and bars 24 and 48 become 72 and 144.
		app_static_variables.set_Pixels(360, 640, 3.0f, 24, 48);
		assertEquals(1080, app_static_variables.get_widthPixels());
		assertEquals(1920, app_static_variables.get_heightPixels());
		assertEquals(72f, app_static_variables.get_statusBarHeight(), 0.001f);
		assertEquals(144f, app_static_variables.get_titleBarHeight(), 0.001f);

		// Zero bar heights keep the earlier 72 and 144 instead of scaling them again.
		app_static_variables.set_Pixels(360, 640, 2.0f, 0, 0);
		assertEquals(72f, app_static_variables.get_statusBarHeight(), 0.001f);
		assertEquals(144f, app_static_variables.get_titleBarHeight(), 0.001f);

		// Without bar arguments, 400x800 at 1.5 gives 600x1200 and the bars stay unchanged.
		app_static_variables.set_Pixels(400, 800, 1.5f);
		assertEquals(600, app_static_variables.get_widthPixels());
		assertEquals(1200, app_static_variables.get_heightPixels());
		assertEquals(1.5f, app_static_variables.get_density(), 0.001f);
		assertEquals(72f, app_static_variables.get_statusBarHeight(), 0.001f);
		assertEquals(144f, app_static_variables.get_titleBarHeight(), 0.001f);
	}
}
