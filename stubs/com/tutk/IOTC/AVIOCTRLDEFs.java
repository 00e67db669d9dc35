/*
 * Working replacement for part of the recorder's P2P SDK, which no registry serves: only the
 * schedule request that RecordingSetting builds.
 */
package com.tutk.IOTC;

public class AVIOCTRLDEFs {

	public static class SMsgAVIoctrlSetScheduleSettingReq {

		/**
		 * One byte per flag: the camera, weekday and hour flags in that order, then isSet.
		 */
		public static byte[] parseContent(int[] cameras, int[] weeks, int[] hours, int isSet) {
			byte[] data = new byte[cameras.length + weeks.length + hours.length + 1];
			int i = 0;
			for (int flag : cameras) {
				data[i++] = (byte) flag;
			}
			for (int flag : weeks) {
				data[i++] = (byte) flag;
			}
			for (int flag : hours) {
				data[i++] = (byte) flag;
			}
			data[i] = (byte) isSet;
			return data;
		}
	}
}
