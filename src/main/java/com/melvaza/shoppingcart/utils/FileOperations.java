/*
 * Does the app's file access through one Context. The bundled raw resource is read whole and
 * parsed as JSON, while lists are kept in private internal-storage files as UTF-8 text, one entry
 * per line. readAll buffers a stream in memory for both the JSON read and the static copy.
 * Failures are printed and swallowed, so callers get null, an empty or partial list, or an
 * unwritten file instead of an exception; only copy throws.
 */
package com.melvaza.shoppingcart.utils;

import android.content.Context;

import com.melvaza.shoppingcart.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the bundled category data and keeps the lists in internal storage, one entry a line.
 */
public class FileOperations {

	private Context context;

	/**
	 * Constructor
	 * @param context
	 */
	public FileOperations(Context context) {
		this.context = context;
	}

	/**
	 * Read res/raw/data as JSON; null if it can't be read
	 * @return
	 */
	public JSONObject readFileFromRaw() {
		try {
			InputStream is = context.getResources().openRawResource(R.raw.data);
			try {
				// The stream is closed in finally even when parsing fails, and either failure ends
				// in the catches below with a null result.
				return new JSONObject(new String(readAll(is), "UTF-8"));
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Read a list from internal storage; empty when the file is not there yet
	 * @param fileName
	 * @return
	 */
	public ArrayList<String> getListFromInternalStorage(String fileName) {
		ArrayList<String> list = new ArrayList<String>();
		// FileNotFoundException is caught before its superclass IOException, so a list that was
		// never saved reads as empty without a trace. For the text 0Milk\n1Bread\n the loop yields
		// two entries, and the final newline adds no empty one.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.openFileInput(fileName), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					list.add(line);
				}
			} finally {
				reader.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Write a list to internal storage, one entry a line
	 * @param list
	 * @param fileName
	 */
	public void putListToInternalStorage(ArrayList<String> list, String fileName) {
		StringBuilder text = new StringBuilder();
		// Every entry, including the last, ends with a newline, which matches the reader. An entry
		// that holds a newline would come back as two entries, and an empty list writes an empty
		// file.
		for (String entry : list) {
			text.append(entry).append("\n");
		}
		writeToFile(text.toString(), fileName);
	}

	/**
	 * Write text to internal storage as it is
	 * @param text
	 * @param fileName
	 */
	public void writeToFile(String text, String fileName) {
		try {
			// MODE_PRIVATE replaces any existing content rather than appending to it.
			OutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			try {
				os.write(text.getBytes("UTF-8"));
			} finally {
				os.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copy a file
	 * @param src
	 * @param dst
	 * @throws IOException
	 */
	public static void copy(File src, File dst) throws IOException {
		// The nested finally blocks close the input even if opening the output fails. The whole
		// source is held in memory before anything is written.
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				out.write(readAll(in));
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		while ((n = is.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
