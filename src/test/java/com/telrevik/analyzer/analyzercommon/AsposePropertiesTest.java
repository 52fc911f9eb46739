package com.telrevik.analyzer.analyzercommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AsposePropertiesTest {
	@Test
	public void valuesOutsideTheRangesAreClamped() throws Exception {
		File file = new File("Aspose.properties");
		Files.write(file.toPath(), ("Excel_Vertical_Resolution=150\nWord_UseHighQualityRendering=0\n"
				+ "PPT_DesiredX=5000\nPdf_Resolution=50\n").getBytes("UTF-8"));
		try {
			AsposeProperties.CreateProperties();
		} finally {
			file.delete();
		}
		assertEquals(70, AsposeProperties.getPdfResolution());
		assertEquals(1200, AsposeProperties.getPPTX());
		assertFalse(AsposeProperties.getWord_RenderingQuality());
		assertEquals(150, AsposeProperties.getExcel_VerticalResolution());
	}
}
