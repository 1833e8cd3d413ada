package com.torvario.lib.file;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class Zip {
	public static void archiveFile(String filePathToArchive, String password){
		ZipFile zipFile;
		try {
			// The archive is written beside the source with ".zip" appended, so "list.txt" becomes
			// "list.txt.zip".
			zipFile = new ZipFile(filePathToArchive + ".zip");
			ZipParameters parameters = new ZipParameters();
			
			parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression

			//Set the compression level. This value has to be in between 0 to 9
			parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
			
			//Set the encryption flag to true
			parameters.setEncryptFiles(true);

			//Set the encryption method to standard Zip encryption
			parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
			
			parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
			parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
			// A null password leaves the password unset while the encryption flag stays on.
			if (password!= null)
				parameters.setPassword(password);
			
			zipFile.addFile(new File(filePathToArchive), parameters);
		} catch (Exception e) {
			// Any failure reaches the caller, so no missing archive passes as made.
			throw new RuntimeException(e);
		}
	}
	
	public static void archiveDir(){
		
	}
}
