/*
 * Tokenises text line by line: each character in a fixed list is padded with spaces, control
 * characters are dropped and runs of spaces collapse, so tokens end up separated by single spaces.
 * Three entry points split their input at newlines, trim each line, drop lines that are empty or
 * just ".", and pass the rest through cleaner_and_tokeniser; they differ mainly in where text
 * comes from and goes (string to file, string to string, file to file). The counters total_sent
 * and tot_tok grow across calls and are never reset.
 */
package org.apache.nutch.snippet.translation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class english_cleaner{

    //we can add other special characters if necessary
    String[] arr={"(",")","\\","\'","\"",":","`","!","%",";",",","?","^","-","$","\ufffd","\ufffd"};

    /**
     * Number of lines written or returned by the three entry points, summed over this instance's
     * lifetime.
     */
    int total_sent=0;
    /**
     * Number of tokens emitted by process_bengali_sent, also cumulative.
     */
    int tot_tok;

    english_cleaner(){
        tot_tok=0;
    }
    /**
     * Since "-" is in the list, a marker such as "-ENDMARK-" comes out as "- ENDMARK -", the
     * spaced form the restore step in SnippetTranslation looks for.
     */
    public String process_bengali_sent(String strLine_bengali){
        String rep=" ";
        int r;
        // Each listed character is padded with spaces, e.g. "(a,b)" -> " ( a , b ) " -> "( a , b )".
        // The repeated U+FFFD entry pads twice, and the collapse below removes the extra spaces.
        for(r=0; r<arr.length; r++){
            rep=rep+arr[r]+" ";
            strLine_bengali=strLine_bengali.replace(arr[r],rep);
            rep=" " ;
        }

        String tok="";
        String ret_string="";
        // The appended space flushes the last token; each space ends a token and empty ones are
        // skipped, so "a  b" yields "a b" and tot_tok rises by two.
        strLine_bengali=strLine_bengali+' ';
        for(int i=0; i<strLine_bengali.length(); i++){
            if(strLine_bengali.charAt(i)==' '){
                tok=tok.trim();
                if(tok!=""){
                    ret_string=ret_string+tok+" ";
                    tok="";
                    tot_tok++;
                }
            }
            else{
                tok=tok+strLine_bengali.charAt(i);             
            }
        }
        return ret_string.trim();
    }

    public String cleaner_and_tokeniser(String anIL_line){
        //Read and work on the bengali sentence
        String strLine_bengali = "";
        int t=0;

        // Control characters are deleted rather than replaced, so a tab between two words joins
        // them: "a\tb" becomes "ab".
        for(t=0; t<anIL_line.length(); t++){
            char c=anIL_line.charAt(t);
            if(c!='\n' && c!='\b' && c!='\t' && c!='\f' && c!='\r')
            strLine_bengali=strLine_bengali+c;
        }
        strLine_bengali=process_bengali_sent(strLine_bengali);
        return strLine_bengali;
    }



    /**
     * Writes the cleaned lines of text as UTF-8 to oFname, one per line. The English path in
     * JU_Decoder turns "@@@" into ".\n" beforehand, so each such mark starts a new line here.
     */
    public void read_IL_file_and_clean2(String text, String oFname){
        try{
            BufferedWriter w=null;
            FileOutputStream out_stream=new FileOutputStream(oFname);
            w=new BufferedWriter(new OutputStreamWriter(out_stream,"UTF-8"));

            String anIL_line="";

            int i=0;
            for(i=0; i<text.length(); i++){
                char c=text.charAt(i);
                anIL_line=anIL_line+c;
                // Each line is trimmed and checked before cleaning and checked again after it, and
                // only lines that pass both checks are written and counted in total_sent.
                if(c=='\n'){
                    anIL_line=anIL_line.trim();
                    if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                        anIL_line=cleaner_and_tokeniser(anIL_line);
                        if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                            total_sent++;
                            w.write(anIL_line+"\n");
                        }
                    }
                    anIL_line="";
                }
            }
            // Text after the last newline is handled here; without this step a snippet lacking a
            // final newline would lose its last line.
            anIL_line=anIL_line.trim();
            if(anIL_line.length()>0){
                anIL_line=cleaner_and_tokeniser(anIL_line);
                if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                    total_sent++;
                    w.write(anIL_line+"\n");
                }
            }
            w.close();
            out_stream.close();
        }
        catch (Exception ex){
            // Errors are printed and swallowed; the output file may then hold only the lines
            // written so far.
            System.out.println("Open IL fille error");
            ex.printStackTrace();
        }
    }

    /**
     * Same line splitting and checks as read_IL_file_and_clean2, but the kept lines are collected
     * into the returned string, each ending in "\n"; empty input returns "".
     */
    public String read_IL_file_and_clean_hindi(String text){
	String ret_hindi_text="";
        try{
            String anIL_line="";

            int i=0;
            for(i=0; i<text.length(); i++){
                char c=text.charAt(i);
                anIL_line=anIL_line+c;
                if(c=='\n'){
                    anIL_line=anIL_line.trim();
                    if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                        anIL_line=cleaner_and_tokeniser(anIL_line);
                        if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                            total_sent++;
        		    ret_hindi_text=ret_hindi_text+anIL_line+"\n";
                        }
                    }
                    anIL_line="";
                }
            }
            anIL_line=anIL_line.trim();
            if(anIL_line.length()>0){
                anIL_line=cleaner_and_tokeniser(anIL_line);
                if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                    total_sent++;
        	    ret_hindi_text=ret_hindi_text+anIL_line+"\n";
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
	return ret_hindi_text;
    }


    /**
     * File-to-file variant: iFname is read as UTF-8 one character at a time, so lines are split
     * exactly as in the string variants.
     */
    public void read_IL_file_and_clean(String iFname, String oFname){
        try{
            //Open InFile at specified path
            BufferedReader r=null;
            FileInputStream in_stream=new FileInputStream(iFname);
            r=new BufferedReader(new InputStreamReader(in_stream,"UTF-8"));

            //write cleaned IL lines in the output file
            BufferedWriter w=null;
            FileOutputStream out_stream=new FileOutputStream(oFname);
            w=new BufferedWriter(new OutputStreamWriter(out_stream,"UTF-8"));

            String anIL_line="";

            int ch;
            while ((ch = r.read()) != -1){
                char c=(char)ch;
                anIL_line=anIL_line+c;
                if(c=='\n'){
                    anIL_line=anIL_line.trim();
                    if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                        anIL_line=cleaner_and_tokeniser(anIL_line);
                        if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                            total_sent++;
                            w.write(anIL_line+"\n");
                        }
                    }
                    anIL_line="";
                }
            }

            anIL_line=anIL_line.trim();
            if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                anIL_line=cleaner_and_tokeniser(anIL_line);
                if(anIL_line.length()>0 && anIL_line!="" && !anIL_line.equals(".") && anIL_line!=null){
                    total_sent++;
                    w.write(anIL_line+"\n");
                }
            }

            r.close();
            in_stream.close();
            w.close();
            out_stream.close();
        }
        catch (Exception ex){
            System.out.println("Open IL fille error");
            ex.printStackTrace();
        }
    }
}
