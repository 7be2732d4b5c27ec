/*
 * Persists the two user preferences through FileIO as text: save writes soundEnabled and visualhi
 * on two lines, and load reads them back in that order.
 */
package com.cyneza.androidgames.spaceeonliter;

import com.cyneza.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Sound on/off and high/low graphics, saved one value a line in the order load reads them.
 */
public class Settings {
	public static final String file = ".spaceeonSettings";
	public static boolean soundEnabled = true;
	public static boolean visualhi = true;

	/**
	 * A missing or unreadable file leaves the defaults.
	 */
	public static synchronized void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(file)));
			// parseBoolean gives true only for true in any letter case; other text, or the null
			// that readLine returns past the end, gives false, so a one-line file turns visualhi
			// off.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			visualhi = Boolean.parseBoolean(in.readLine());
		} catch (IOException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static synchronized void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(file)));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			out.write(Boolean.toString(visualhi));
		} catch (IOException e) {
		} finally {
			try {
				// close flushes the buffered text, so nothing reaches the file unless it runs.
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
