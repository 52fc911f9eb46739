/*
 * Publishes image args[0] into folder args[2], exiting with the image count, or 0 on any
 * throwable.
 */
package com.telrevik.analyzer;

public class ImgMain {
	public static void main(String[] args) {
		try {
			ImgAnalyzer imgAnalyzer = new ImgAnalyzer();

			int pageCount = 0;

			if (imgAnalyzer.Initialize(args[0])) {
				pageCount = imgAnalyzer.Publish(args[2], 100);
			}

			System.exit(pageCount);
		} catch (Throwable ex) {
		}
		System.exit(0);
	}
}
