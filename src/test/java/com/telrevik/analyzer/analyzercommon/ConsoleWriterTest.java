/*
 * Captures System.out and checks that ConsoleWriter.WriteLine prints only after SetTempWriter has
 * found console_write.txt in the working directory.
 */
package com.telrevik.analyzer.analyzercommon;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleWriterTest {
	@Test
	public void writeLinePrintsOnlyWhenSwitchFileWasFound() throws Exception {
		File flag = new File("console_write.txt");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			flag.delete();
			ConsoleWriter.SetTempWriter();
			ConsoleWriter.WriteLine("hidden");
			flag.createNewFile();
			// SetTempWriter is called again so the newly created file is seen.
			ConsoleWriter.SetTempWriter();
			ConsoleWriter.WriteLine("shown");
		} finally {
			System.setOut(out);
			flag.delete();
			// Removing the file and resetting turns console output off again for other tests.
			ConsoleWriter.SetTempWriter();
		}
		assertEquals("shown", printed.toString().trim());
	}
}
