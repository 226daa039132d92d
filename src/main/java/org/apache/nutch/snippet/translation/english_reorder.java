package org.apache.nutch.snippet.translation;

import factor.Factor_for_sentence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.hadoop.conf.Configuration;
import org.apache.nutch.util.NutchConfiguration;

public class english_reorder {
	File workDir;
	Factor_for_sentence reorder;
	private Configuration conf = null;
	String resourcePath = "";
	public english_reorder(){
		conf = NutchConfiguration.create();
		// The default folder is relative to the JVM's working directory.
		resourcePath=conf.get("snippet_resource_path","./resource");
		workDir = new File(resourcePath);
		reorder = new Factor_for_sentence();
	}
	public  String reordering(String iFile,String parseroFile) {
		invoke_apple_binary(iFile,parseroFile);
		return separate_parse_op(parseroFile);
	}

	// wraps a value in single quotes so the shell treats it as one literal word
	private static String shellQuote(String s){
		// Embedded quotes close, escape and reopen, so it's becomes 'it'\''s'. A null value
		// becomes the word null.
		return "'"+String.valueOf(s).replace("'","'\\''")+"'";
	}

	public void invoke_apple_binary(String iFile, String parseroFile){
		Runtime rt = Runtime.getRuntime();
		try {
			
			// The resource path goes into the shell unquoted. Only the two file names are quoted.
			// The process runs in workDir, so relative file names in the redirections resolve against
			// the resource folder.
			String command = resourcePath+"/app <"+shellQuote(iFile)+" >"+shellQuote(parseroFile);
			System.out.println("\n"+command+":\n.........................");
			String [] cmd={"/bin/sh","-c",command};
			Process P = rt.exec(cmd,null,workDir);
			// Blocks until app exits so the output file is complete before separate_parse_op reads
			// it. Output goes to a file; stderr is a pipe, drained here so app never blocks on it.
			P.getErrorStream().transferTo(System.err);
			P.waitFor();

		} 
		catch (Exception ie) {
			// Every exception lands here, not just interruption. reordering still goes on to read
			// the output file.
			System.err.println("InterruptedException caught");
		}
	}
	
	public String separate_parse_op(String parseroFile){
			String reorder_op = "";
	    	try {
	        	FileInputStream fp = new FileInputStream(parseroFile);
	     	    BufferedReader fparser = new BufferedReader(new InputStreamReader(fp,"UTF-8"));
	     	    String strLine;
	     	   while (( strLine = fparser.readLine()) != null) {  
                // drop the three-character prefix of each parser line; a shorter line becomes empty
                strLine = strLine.substring(Math.min(3,strLine.length()),strLine.length());
                strLine = strLine.trim();
                // Only lines longer than four characters after trimming are reordered. Each result
                // ends with a newline.
                if(strLine.length() > 4){
                	reorder_op +=reorder.processing_a_line(strLine)+"\n";
                	
                }
	     	   }
	    	   //Close the input stream
	    	fparser.close();
	    	fp.close();
	    	}catch (IOException e)  { // Catch exception if any
	        System.out.println("parser_out.txt Reading error:");
	    	}
	    	// Returns an empty string when the file can't be opened or yields no usable line.
	    	return reorder_op;
	}
	
	public static void main(String[] args) {
	}
	
	

}
