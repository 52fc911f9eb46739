/*
 * Checks three AnalyzerCommon helpers against temporary files. Create180By180Png turns the
 * x_l_1.png page in a folder into an x_m_1.png thumbnail. getFileGUID strips the extension from
 * the path given to setAnalyzerFile, and WriteToFile replaces a file's content.
 */
package com.telrevik.analyzer.analyzercommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnalyzerCommonTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void thumbnailKeepsAspectRatioAndWholePage() throws Exception {
		// A 400x200 page with a blue lower half lets the test check both the scaled size and that
		// the bottom of the page was not cut off.
		BufferedImage page = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 100, 400, 100);
		g.dispose();
		ImageIO.write(page, "png", tmp.newFile("x_l_1.png"));

		assertTrue(new AnalyzerCommon().Create180By180Png(tmp.getRoot().getPath()));
		BufferedImage thumb = ImageIO.read(new File(tmp.getRoot(), "x_m_1.png"));
		// Scaling 400x200 to a width of 180 gives 180x90, so the 2:1 ratio is kept rather than
		// padded or stretched to a square.
		assertEquals(180, thumb.getWidth());
		assertEquals(90, thumb.getHeight());
		// The page's blue lower half reaches the thumbnail's bottom row.
		assertEquals(Color.BLUE.getRGB(), thumb.getRGB(90, 88));

		// A folder that does not exist makes it return false.
		assertFalse(new AnalyzerCommon().Create180By180Png(new File(tmp.getRoot(), "none").getPath()));
	}

	@Test
	public void fileGUIDCutsOnlyTheLastExtension() {
		AnalyzerCommon common = new AnalyzerCommon();
		common.setAnalyzerFile("/in/a.b.png");
		// Only the text after the last dot is removed, so a.b.png yields a.b.
		assertEquals("a.b", common.getFileGUID());
		common = new AnalyzerCommon();
		// A name that is only an extension is kept whole, so .png stays .png.
		common.setAnalyzerFile("/in/.png");
		assertEquals(".png", common.getFileGUID());
	}

	@Test
	public void writeToFileOverwrites() throws Exception {
		File txt = new File(tmp.getRoot(), "out.txt");
		AnalyzerCommon common = new AnalyzerCommon();
		common.WriteToFile("first, longer text", txt.getPath());
		// The second, shorter write leaves no tail of the first text, so the file is overwritten
		// rather than appended to.
		common.WriteToFile("second", txt.getPath());
		assertEquals("second", new String(Files.readAllBytes(txt.toPath()), "UTF-8"));
	}
}
