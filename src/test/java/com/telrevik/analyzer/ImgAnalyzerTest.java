/*
 * Checks that ImgAnalyzer, used through the IPublishAndExtractText contract, publishes a PNG as a
 * JPEG named from the source's base name. It also checks that Publish returns 0 when the source
 * file does not exist.
 */
package com.telrevik.analyzer;

import static org.junit.Assert.assertEquals;

import com.telrevik.analyzer.analyzercommon.IPublishAndExtractText;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImgAnalyzerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void publishWritesResizedJpegAndMissingSourceGivesZero() throws Exception {
		File src = tmp.newFile("photo.png");
		ImageIO.write(new BufferedImage(2000, 500, BufferedImage.TYPE_INT_RGB), "png", src);
		File out = tmp.newFolder("out");

		IPublishAndExtractText analyzer = new ImgAnalyzer();
		analyzer.Initialize(src.getPath());
		// The single image counts as one published page.
		assertEquals(1, analyzer.Publish(out.getPath(), 100));
		assertEquals("photo", analyzer.getGUID());
		BufferedImage jpg = ImageIO.read(new File(out, "photo_l_1.jpg"));
		// The 2000x500 source keeps its 4:1 shape: 1037 by 259 is about 4.004 to 1.
		assertEquals(1037, jpg.getWidth());
		assertEquals(259, jpg.getHeight());

		// A new instance is initialized with a path that was never created, and Publish reports 0
		// pages instead of throwing.
		analyzer = new ImgAnalyzer();
		analyzer.Initialize(new File(tmp.getRoot(), "missing.png").getPath());
		assertEquals(0, analyzer.Publish(out.getPath(), 100));
	}
}
