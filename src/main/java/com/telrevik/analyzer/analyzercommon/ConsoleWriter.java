/*
 * Prints lines to standard output only if console_write.txt existed at the last SetTempWriter
 * call; before any call, nothing prints.
 */
package com.telrevik.analyzer.analyzercommon;

import java.io.File;

public class ConsoleWriter {
	private static boolean myTempWrite;

	public static void SetTempWriter() {
		File f = new File("console_write.txt");
		if (f.exists()) {
			myTempWrite = true;
		} else {
			myTempWrite = false;
		}
	}

	public static void WriteLine(String s) {
		if (myTempWrite) {
			System.out.println(s);
		}
	}

}
