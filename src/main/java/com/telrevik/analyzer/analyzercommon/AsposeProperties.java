/*
 * Keeps rendering settings in static fields with built-in defaults. CreateProperties can override
 * them from an Aspose.properties file in the working directory, clamping each number to a fixed
 * range. The getters return whatever the fields hold at the time of the call, so CreateProperties
 * must run first for the file to have any effect.
 */
package com.telrevik.analyzer.analyzercommon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AsposeProperties {

	private static Properties _prop = null;
	private static boolean _bWordRendering = true;
	private static int _pptDesiredX = 1200;
	private static int _pdfResolution = 300;
	private static int _excelResolution = 200;

	public static boolean getWord_RenderingQuality() {
		return _bWordRendering;
	}

	public static int getPPTX() {
		return _pptDesiredX;
	}

	public static int getPdfResolution() {
		return _pdfResolution;
	}

	public static int getExcel_VerticalResolution() {
		return _excelResolution;
	}

	public static void CreateProperties() {
		// Keys read from Aspose.properties:
		// Excel_Vertical_Resolution=200
		// Word_UseHighQualityRendering=1
		// PPT_DesiredX=1200
		// Pdf_Resolution=300

		File file = new File("Aspose.properties");
		// Without the file, every setting keeps its default.
		if (!file.exists()) {
			return;
		}

		_prop = new Properties();
		try {
			InputStream stream = new FileInputStream(file);
			try {
				_prop.load(stream);
				stream.close();

				// A missing key keeps its setting as it is.
				String xProp = _prop.getProperty("Word_UseHighQualityRendering", "1");
				// A non-numeric value throws NumberFormatException, which is not caught here, so
				// the keys after it are left unread.
				int word = Integer.parseInt(xProp, 10);
				// Only exactly 0 disables high-quality rendering, and nothing sets the flag back
				// to true.
				if (word == 0) {
					_bWordRendering = false;
				}

				xProp = _prop.getProperty("Excel_Vertical_Resolution", String.valueOf(_excelResolution));
				int excel = Integer.parseInt(xProp, 10);
				// Clamped to 100..200: 150 is kept, 50 becomes 100, and 250 becomes 200.
				if (excel >= 200) {
					_excelResolution = 200;
				} else if (excel <= 100) {
					_excelResolution = 100;
				} else {
					_excelResolution = excel;
				}

				xProp = _prop.getProperty("Pdf_Resolution", String.valueOf(_pdfResolution));
				int pdfRes = Integer.parseInt(xProp, 10);
				// Clamped to 70..300, so 500 becomes 300 and 10 becomes 70.
				if (pdfRes >= 300) {
					_pdfResolution = 300;
				} else if (pdfRes <= 70) {
					_pdfResolution = 70;
				} else {
					_pdfResolution = pdfRes;
				}

				xProp = _prop.getProperty("PPT_DesiredX", String.valueOf(_pptDesiredX));
				int pptX = Integer.parseInt(xProp, 10);
				// Clamped to 600..1200, so 800 is kept and 400 becomes 600.
				if (pptX >= 1200) {
					_pptDesiredX = 1200;
				} else if (pptX <= 600) {
					_pptDesiredX = 600;
				} else {
					_pptDesiredX = pptX;
				}
			} catch (IOException ex) {
			}
		} catch (FileNotFoundException ex) {
		}
	}
}
