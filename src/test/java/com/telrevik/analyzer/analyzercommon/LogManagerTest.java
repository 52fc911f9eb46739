/*
 * Logs a unique marker through LogManager.logger and timerLogger. It checks that each marker lands
 * in its own file, Analyzer.log or AnalyzerTimer.log, in the working directory.
 */
package com.telrevik.analyzer.analyzercommon;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class LogManagerTest {
	@Test
	public void loggersWriteTheirOwnFiles() throws Exception {
		// The nanoTime id stops text from earlier runs that is already in the logs from passing
		// the check.
		String id = Long.toString(System.nanoTime());
		LogManager.logger.info("analyzer " + id);
		LogManager.timerLogger.info("timer " + id);
		assertTrue(read("Analyzer.log").contains("analyzer " + id));
		assertTrue(read("AnalyzerTimer.log").contains("timer " + id));
	}

	private static String read(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(name)), "UTF-8");
	}
}
