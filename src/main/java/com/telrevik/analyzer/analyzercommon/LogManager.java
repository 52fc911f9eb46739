/*
 * Configures log4j in a static initializer, which runs once when the class is first used. The root
 * logger gets a console appender and a daily-rolling Analyzer.log, and timerLogger gets its own
 * daily-rolling AnalyzerTimer.log. Every appender drops messages below INFO. timerLogger keeps
 * log4j's default additivity, so its messages also reach the root logger's console and
 * Analyzer.log.
 */
package com.telrevik.analyzer.analyzercommon;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class LogManager {
	private static final String PREVIEW_MONITOR_LOGGER = "Analyzer.log";
	private static final String AnalyzerTimerLogger = "AnalyzerTimer.log";
	public static final Logger logger = Logger.getRootLogger();
	public static final Logger timerLogger = Logger.getLogger(AnalyzerTimerLogger);

	static {
		// Create and configure a Console appender using the
		// PatternLayout. Set threashold as INFO.
		ConsoleAppender console = new ConsoleAppender();
		// Prints the date, the level, the caller's simple class name, the message and a newline.
		String PATTERN = "%d [%p|%C{1}] %m%n";
		console.setLayout(new PatternLayout(PATTERN));
		console.setThreshold(Level.INFO);
		// Appenders configured by setters take effect only after activateOptions.
		console.activateOptions();

		logger.addAppender(console);

		DailyRollingFileAppender drFileAppender = new DailyRollingFileAppender();
		drFileAppender.setName(PREVIEW_MONITOR_LOGGER);
		drFileAppender.setFile(PREVIEW_MONITOR_LOGGER);
		// The daily pattern rolls the file at each day change, renaming the old file with a date
		// suffix.
		drFileAppender.setDatePattern("yyyy-MM-dd");
		drFileAppender.setLayout(new PatternLayout("%d %-5p [%c{1}] %m%n"));
		drFileAppender.setThreshold(Level.INFO);
		drFileAppender.setAppend(true);
		// This call opens Analyzer.log, which is appended to rather than truncated.
		drFileAppender.activateOptions();

		// Add appender in logger
		logger.addAppender(drFileAppender);

		// Added for Timing DailyRollingFileAppender
		DailyRollingFileAppender drTimeAppender = new DailyRollingFileAppender();
		drTimeAppender.setName(AnalyzerTimerLogger);
		drTimeAppender.setFile(AnalyzerTimerLogger);
		drTimeAppender.setDatePattern("yyyy-MM-dd");
		drTimeAppender.setLayout(new PatternLayout("%d %-5p [%c{1}] %m%n"));
		drTimeAppender.setThreshold(Level.INFO);
		drTimeAppender.setAppend(true);
		drTimeAppender.activateOptions();

		// Add appender in logger
		timerLogger.addAppender(drTimeAppender);
	}
}
