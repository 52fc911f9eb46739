package com.telrevik.analyzer.analyzercommon;

import java.net.URLClassLoader;

/**
 * The contract an analyzer fills: Initialize with the source file, then Publish its pages as
 * images and ExtractText to a text file.
 */
public interface IPublishAndExtractText {
	public boolean Initialize(String fileName);

	public void SetDependencyJar(URLClassLoader jarFile);

	public void SetLicense();

	public int Publish(String folder, int jpgCompressionPercent);

	public boolean ExtractText(String txtfileName);

	public void Close();

	public String getGUID();
}
