/*
 * Holds the path of the file being analyzed and derives names from it, writes text files, and
 * makes 180-pixel-wide PNG copies of the PNGs in a folder. setAnalyzerFile must be called before
 * either name getter, since both parse the stored path. getFileGUID caches its result on first
 * use, so a later setAnalyzerFile does not change the value it returns.
 */
package com.telrevik.analyzer.analyzercommon;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class AnalyzerCommon {

	private String analyzerFile;
	private String sGUID = null;

	public String getAnalyzerFile() {
		return analyzerFile;
	}

	public void setAnalyzerFile(String file) {
		analyzerFile = file;
	}

	public String getFileGUID() {
		// Computed once and then reused, even if analyzerFile changes afterwards.
		if (sGUID == null) {
			Path path = Paths.get(analyzerFile);
			String fileName = path.getFileName().toString();

			int pos = fileName.lastIndexOf(".");
			// Only the last dot counts, so "report.v2.pdf" gives "report.v2". A leading dot (pos
			// 0), as in ".cfg", or no dot at all keeps the whole name.
			if (pos > 0) {
				sGUID = fileName.substring(0, pos);
			} else {
				sGUID = fileName;
			}
		}

		return sGUID;
	}

	/**
	 * Returns the part of the analyzer file's name before its last '/', or
	 * the whole file name if there is none.
	 * 
	 * @return
	 */
	public String getFileGUIDForEncryptedFile() {
		Path path = Paths.get(analyzerFile);
		String fileName = path.getFileName().toString();
		String s_GUID = null;

		int pos = fileName.lastIndexOf("/");
		if (pos > 0) {
			s_GUID = fileName.substring(0, pos);
		} else {
			s_GUID = fileName;
		}
		return s_GUID;
	}

	// write the output file
	public void WriteToFile(String txt, String fileName) {
		try {
			File file = new File(fileName);

			// if file doesnt exists, then create it
			if (!file.exists()) {
				file.createNewFile();
			}

			// FileWriter replaces any existing content. Closing the BufferedWriter also closes fw.
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			try (BufferedWriter bw = new BufferedWriter(fw)) {
				bw.write(txt);
			}

			ConsoleWriter.WriteLine(String.format("Text File %s Extracted", fileName));
		} catch (IOException e) {
			// IO failures appear only when ConsoleWriter output is enabled.
			ConsoleWriter.WriteLine("Exception while EXtracting Text");
		}
	}

	public boolean Create180By180Png(String folder) {
		File dir = new File(folder);
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// The match is case-sensitive, so "a.PNG" is skipped.
				return name.endsWith(".png");
			}
		});
		// listFiles returns null when the folder is not a readable directory.
		if (files == null) {
			return false;
		}
		// A file that fails is printed and skipped, and the method still returns true.
		for (File f : files) {
			ProcessImage(f.getAbsolutePath());
		}
		return true;
	}

	private void ProcessImage(String fileName) {
		int type;
		try {
			BufferedImage originalImage = ImageIO.read(new File(fileName));
			// A BufferedImage cannot be constructed with TYPE_CUSTOM, so ARGB is used in its
			// place.
			type = originalImage.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB
					: originalImage.getType();
			// "abc_l_1.png" becomes "abc_m_1.png". A name without "_l_" stays the same, so the
			// source file itself is overwritten.
			String mFileName = fileName.replace("_l_", "_m_");
			BufferedImage resizeImageHintPng = resizeImageWithHint(originalImage, type);
			ImageIO.write(resizeImageHintPng, "png", new File(mFileName));
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}

	}

	private static BufferedImage resizeImage(BufferedImage originalImage, int type) {
		// Stretches to exactly 180x180 and ignores the aspect ratio.
		BufferedImage resizedImage = new BufferedImage(180, 180, type);
		Graphics2D g = resizedImage.createGraphics();
		g.drawImage(originalImage, 0, 0, 180, 180, null);
		g.dispose();

		return resizedImage;
	}

	private static BufferedImage resizeImageWithHint(BufferedImage originalImage, int type) {

		int orgHeight = originalImage.getHeight();
		int orgWidth = originalImage.getWidth();
		// Height over width keeps the aspect ratio at 180 wide. The cast avoids integer division:
		// 400x200 gives 0.5, not 0.
		double ratio = (double) orgHeight / orgWidth;

		// A 1200x900 source gives ratio 0.75 and a 180x135 result. A height that truncates to 0,
		// as with 400x1, makes the constructor throw IllegalArgumentException.
		BufferedImage resizedImage = new BufferedImage(180, (int) (180 * ratio), type);
		Graphics2D g = resizedImage.createGraphics();

		// Src copies the source pixels, including alpha, instead of blending them over the empty
		// destination.
		g.setComposite(AlphaComposite.Src);

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.drawImage(originalImage, 0, 0, 180, resizedImage.getHeight(), null);
		g.dispose();

		return resizedImage;
	}
}
