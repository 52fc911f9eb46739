/*
 * Writes Aspose.properties into the working directory and has AsposeProperties.CreateProperties
 * read it into static settings. The test then checks those settings through the getters.
 */
package com.telrevik.analyzer.analyzercommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AsposePropertiesTest {
	@Test
	public void valuesOutsideTheRangesAreClamped() throws Exception {
		load("Excel_Vertical_Resolution=150\nWord_UseHighQualityRendering=0\nPPT_DesiredX=5000\nPdf_Resolution=50\n");
		// Pdf_Resolution=50 is raised to 70 and PPT_DesiredX=5000 is lowered to 1200, so these are
		// the ends of their allowed ranges.
		assertEquals(70, AsposeProperties.getPdfResolution());
		assertEquals(1200, AsposeProperties.getPPTX());
		// Word_UseHighQualityRendering=0 reads as false.
		assertFalse(AsposeProperties.getWord_RenderingQuality());
		assertEquals(150, AsposeProperties.getExcel_VerticalResolution());

		// Missing keys keep their settings, and the keys after them are still read.
		load("Pdf_Resolution=100\n");
		assertEquals(100, AsposeProperties.getPdfResolution());
		// The 150 comes from the first load, since the second file has no Excel key.
		assertEquals(150, AsposeProperties.getExcel_VerticalResolution());
	}

	private static void load(String text) throws Exception {
		File file = new File("Aspose.properties");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		try {
			AsposeProperties.CreateProperties();
		} finally {
			// The file is deleted even if loading fails, so it does not linger for later tests.
			file.delete();
		}
	}
}
