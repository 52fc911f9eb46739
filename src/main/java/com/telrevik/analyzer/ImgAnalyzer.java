/*
 * Resizes one image file with ImageMagick's convert, driven through im4java, and writes the result
 * as a JPEG into a given folder. Initialize must run first, because it creates the AnalyzerCommon
 * that holds the source path, and both Publish and getGUID read from it. Publish builds the target
 * name from the source file's base name and passes it to processImage. It returns 1 when the
 * output file exists after the run, and 0 otherwise. The text-extraction, dependency and license
 * hooks do no work.
 */
package com.telrevik.analyzer;

import com.telrevik.analyzer.analyzercommon.AnalyzerCommon;
import com.telrevik.analyzer.analyzercommon.IPublishAndExtractText;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.im4java.core.ConvertCmd;
import org.im4java.core.IM4JavaException;
import org.im4java.core.IMOperation;
import org.im4java.core.Info;
import org.im4java.core.InfoException;
import org.im4java.process.ProcessStarter;

public class ImgAnalyzer implements IPublishAndExtractText {
	/**
	 * Gamma applied to the source image before resizing (1/2.2 = 0.45455);
	 * GAMMA_VALUE_OUTPUT_IMAGE is applied after resizing.
	 */
	public static final Double GAMMA_VALUE_SOURCE_IMAGE = 0.45455;
	public static final Double GAMMA_VALUE_OUTPUT_IMAGE = 2.2;
	public static final Double QUALITY_OUTPUT_IMAGE = 80.0;

	public static final int OUTPUT_IMAGE_MAX_WIDTH = 1037;
	public static final int OUTPUT_IMAGE_MAX_HEIGHT = 691;
	public static final String OUTPUT_FILE_SUFFIX = "_l_1.jpg";

	/**
	 * Null until Initialize runs, so calling Publish or getGUID before it throws
	 * NullPointerException.
	 */
	AnalyzerCommon _analyzerCommon = null;

	public boolean Initialize(String fileName) {
		_analyzerCommon = new AnalyzerCommon();
		_analyzerCommon.setAnalyzerFile(fileName);
		return true;
	}

	public void SetDependencyJar(URLClassLoader jarFile) {
	}

	public void SetLicense() {
	}

	public int Publish(String folder, int jpgCompressionPercent) {
		String imgMagikPath = "/usr/bin";
		String srcImg = _analyzerCommon.getAnalyzerFile();
		// For example, folder "out" and source "/data/abc.png" give "out/abc_l_1.jpg", because
		// getFileGUID drops only the last extension.
		String targetImg = folder + "/" + _analyzerCommon.getFileGUID() + OUTPUT_FILE_SUFFIX;
		System.out.println(String.format("Inside ImagePublish srcImg=%s  targetImg is %s", srcImg, targetImg));

		int iImageCount = 0;

		if (processImage(imgMagikPath, srcImg, targetImg)) iImageCount = 1;

		return iImageCount;
	}

	public boolean ExtractText(String txtfileName) {
		return false;
	}

	public void Close() {
	}

	public String getGUID() {
		return _analyzerCommon.getFileGUID();
	}

	public boolean processImage(String im4JavaToolPath, String srcImg, String targetImg) {
		// The global path is static im4java state, so it also applies to other im4java commands
		// created later.
		ProcessStarter.setGlobalSearchPath(im4JavaToolPath);
		// create command
		ConvertCmd cmd = new ConvertCmd();
		// set the Search Path
		cmd.setSearchPath(im4JavaToolPath);
		// create the operation, add images and operators/options
		IMOperation op = new IMOperation();

		/**
		 * The output size is at most OUTPUT_IMAGE_MAX_WIDTH x
		 * OUTPUT_IMAGE_MAX_HEIGHT; smaller source images keep their own size.
		 */
		int outputImageWidth = OUTPUT_IMAGE_MAX_WIDTH;
		int outputImageHeight = OUTPUT_IMAGE_MAX_HEIGHT;
		File imgFile = new File(srcImg);
		Info info;
		try {
			// Reading Info runs ImageMagick on the source; unreadable images end in the
			// InfoException branch.
			info = new Info(imgFile.getPath(), true);
			// Each dimension is capped on its own: a 600x1200 source gives a box of 600x691.
			if (info.getImageWidth() < OUTPUT_IMAGE_MAX_WIDTH) {
				outputImageWidth = info.getImageWidth();
			}
			if (info.getImageHeight() < OUTPUT_IMAGE_MAX_HEIGHT) {
				outputImageHeight = info.getImageHeight();
			}
			/**
			 * Convert the gamma, resize, restore the gamma and write the
			 * output with the chosen quality.
			 */
			op.addImage(srcImg);
			op.gamma(GAMMA_VALUE_SOURCE_IMAGE);
			// ImageMagick fits WxH geometry inside the box and keeps the aspect ratio, so a
			// 2000x1000 source comes out at about 1037x518.
			op.resize(outputImageWidth, outputImageHeight);
			op.gamma(GAMMA_VALUE_OUTPUT_IMAGE);
			op.quality(QUALITY_OUTPUT_IMAGE);
			op.addImage(targetImg);
			cmd.run(op);
			// Success is judged only by the target file existing after convert returns.
			return Files.exists(Paths.get(targetImg));
		} catch (InfoException ex) {
			// Any failure yields false with no message, which Publish turns into an image count of
			// 0.
			return false;
		} catch (IOException | InterruptedException | IM4JavaException ex) {
			return false;
		}
	}

}
