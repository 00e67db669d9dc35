/*
 * Stand-in for the recorder's P2P SDK link to the device (a device, not rebuilt here): it sends
 * nothing and logs each IO control request, so that a run reads what would go to the recorder.
 */
package com.tutk.IOTC;

import android.util.Log;

import java.util.Arrays;

public class Camera {

	public void sendIOCtrl(int avChannel, int type, byte[] data) {
		Log.i("IOTCamera", "sendIOCtrl avChannel=" + avChannel + " type=" + type + " data=" + Arrays.toString(data));
	}
}
