package org.apache.nutch.snippet.translation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.hadoop.conf.Configuration;
import org.apache.nutch.util.NutchConfiguration;

/**
 * Runs one snippet through cleaning, a moses translation model, then a moses transliteration model
 * for words left in the source script. mosesopword, flag and noc carry state between these steps,
 * so calls on one instance must not overlap.
 */
public class JU_Decoder{
    File workDir;
    /**
     * One output token per slot, in output order; ensureWordCapacity grows it past 1500 when
     * needed.
     */
    public String[] mosesopword=new String[1500];
    public int noc=0;
    /**
     * true marks a slot whose text is taken from the transliteration output instead of the
     * translation output. Each translation clears all flags before it reads the moses output.
     */
    public boolean[] flag=new boolean[1500];
    private Configuration conf = null;
    long current;
    String resourcePath = "";
	
    public JU_Decoder(){
        conf = NutchConfiguration.create();
        for(int j=0; j<mosesopword.length; j++)
        mosesopword[j]=new String();

        for (int j=0; j<flag.length; j++)
        flag[j]=false;

        // Taken once, so every call on this instance reuses the same temp file names, all of which
        // embed this value.
        current = System.currentTimeMillis();
        // moses runs in this directory, so a relative resourcePath such as the default
        // "./resource" resolves from here.
        workDir=new File(".");
        // Get location of snippet resources
        resourcePath=conf.get("snippet_resource_path","./resource");
    }

    //English to Bengali SMT
    public String translate_english_to_bengali(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_ben");	
    }
    //English to Hindi SMT
    public String translate_english_to_hindi(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_hin");	
    }

    //English to Tamil SMT
    public String translate_english_to_tamil(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_tam");
    }


    //English to Marathi SMT
    public String translate_english_to_marathi(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_mar");
    }


    //English to Punjabi SMT
    public String translate_english_to_punjabi(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_pun");
    }


    //English to Telugu SMT
    public String translate_english_to_telugu(String english_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_english(english_snippet);

        //Perform SMT using Moses
        return translation_using_moses("eng_to_tel");
    }

    //Hindi to Bengali SMT
    public String translate_hindi_to_bengali(String hindi_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_hindi(hindi_snippet);

        //Perform SMT using Moses
        return translation_using_moses_hindi_to_il("hin_to_ben");	
    }
    //Hindi to Marathi SMT
    public String translate_hindi_to_marathi(String hindi_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_hindi(hindi_snippet);

        //Perform SMT using Moses
        return translation_using_moses_hindi_to_il("hin_to_mar");	
    }
    //Hindi to Tamil SMT
    public String translate_hindi_to_tamil(String hindi_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_hindi(hindi_snippet);

        //Perform SMT using Moses
        return translation_using_moses_hindi_to_il("hin_to_tam");	
    }
    //Hindi to Punjabi SMT
    public String translate_hindi_to_punjabi(String hindi_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_hindi(hindi_snippet);

        //Perform SMT using Moses
        return translation_using_moses_hindi_to_il("hin_to_pun");	
    }
    //Hindi to Telugu SMT
    public String translate_hindi_to_telugu(String hindi_snippet){

        //perform tokenising and cleaning of input raw snippet sentences
        cleaner_and_tokeniser_hindi(hindi_snippet);

        //Perform SMT using Moses
        return translation_using_moses_hindi_to_il("hin_to_tel");
    }

    /**
     * Hindi path: the cleaned text goes straight into the moses input file, with no reordering
     * step.
     */
    public void cleaner_and_tokeniser_hindi(String rawsnippet){
        String clean_snippet="";

        System.out.println("Tokenising...\n");
        //do necessary replacement in the raw snippet to make it suitable for the snippet tokenisation module 
        rawsnippet=rawsnippet.replace("null","");
        // "..." and "|" are masked before cleaning. The cleaner spaces out the dashes, giving "-
        // ENDMARK -" and "- <<>> -", which SnippetTranslation maps back.
        rawsnippet=rawsnippet.replace("...","-ENDMARK-");
        rawsnippet=rawsnippet.replace("|","-<<>>-");

        english_cleaner c=new english_cleaner();
        //tokenise and remove special characters in IL sentences
        clean_snippet=c.read_IL_file_and_clean_hindi(rawsnippet);
        try
        {
            BufferedWriter out=null;
            // translation_using_moses_hindi_to_il reads this same path, so this method must run
            // first.
            String mosesInputFile=resourcePath+"/"+"temp"+"/"+"moses_in"+current+".txt";
	    System.out.println("moses input file path"+mosesInputFile);
            FileOutputStream out_stream=new FileOutputStream(mosesInputFile);
            out=new BufferedWriter(new OutputStreamWriter(out_stream));
            out.write(clean_snippet+"\n");
            out.close();
            out_stream.close();
        }
        catch (Exception e){//Catch exception if any
            e.printStackTrace();
        }
    }



    /**
     * English path: clean into a file, reorder that file, then write the reordered text as moses
     * input.
     */
    public void cleaner_and_tokeniser_english(String rawsnippet){
        String reorder_snippet="";

        System.out.println("Tokenising...\n");

        //do necessary replacement in the raw snippet to make it suitable for the snippet tokenisation module 
        rawsnippet=rawsnippet.replace("|","-<<>>-");
        rawsnippet=rawsnippet.replace("null","");
        // Order matters. Every "." becomes "@" first, so "@@@" only matches a former "..." and
        // turns it into a sentence break. For example "a...b. c" -> "a@@@b@ c" -> "a.\nb@ c". Lone
        // periods survive as "@".
        rawsnippet=rawsnippet.replace(".","@");
        rawsnippet=rawsnippet.replace("@@@",".\n");

        //write the clean snippet in a file
        english_reorder rd=new english_reorder();
        english_cleaner c=new english_cleaner();
        // Writes one cleaned sentence per line into the file that the reordering step reads next.
        c.read_IL_file_and_clean2(rawsnippet,resourcePath+"/"+"ifile"+"/"+current+"snippet.eng.clean");

        reorder_snippet=rd.reordering(resourcePath+"/"+"ifile"+"/"+current+"snippet.eng.clean",
                resourcePath+"/"+"ifile"+"/"+current+"snippet.eng.app.op");

        // SnippetTranslation turns -ENDMARK- back into "..." and -@@- back into "|".
        reorder_snippet=reorder_snippet.replace(".","-ENDMARK-");
        reorder_snippet=reorder_snippet.replace("|","-@@-");

        try
        {
            BufferedWriter out=null;
            // translation_using_moses reads this same path, so this method must run first.
            String mosesInputFile=resourcePath+"/"+"temp"+"/"+"moses_in"+current+".txt";
	    System.out.println("moses Input file"+mosesInputFile);
            FileOutputStream out_stream=new FileOutputStream(mosesInputFile);
            out=new BufferedWriter(new OutputStreamWriter(out_stream));
            out.write(reorder_snippet+"\n");
            out.close();
            out_stream.close();
        }
        catch (Exception e){//Catch exception if any
            e.printStackTrace();
        }
    }

    //translation using moses model, then transliterating OOV words
    public String translation_using_moses_hindi_to_il(String language){
        String ifname;
        String ofname;
        String tifname;

        ifname=resourcePath+"/"+"temp"+"/"+"moses_in"+current+".txt";
        ofname=resourcePath+"/"+"temp"+"/"+"moses_out"+current+".txt";
        tifname=resourcePath+"/"+"temp"+"/"+"translit_moses_in"+current+".txt";

        String op_in_TL="";
        Runtime rt=Runtime.getRuntime();

        //Run moses command to translate
        try{
            // The command goes through /bin/sh -c because Runtime.exec does not apply the < and >
            // redirections itself. The model directory follows the language argument, e.g.
            // model_hin_to_ben.
            String command=resourcePath+"/moses"+" -f "+resourcePath+"/snippet_translation_resource/model_"+language+"/moses.ini -mbr-scale 0.5"+" < ";
            command=command+ifname+ " >"+ofname;
            System.out.println("\n"+command+":\n....");
            String[] cmd={"/bin/sh", "-c", command};
            Process P=rt.exec(cmd,null,workDir);
            // moses logs to stderr; drained so a full pipe cannot block it
            P.getErrorStream().transferTo(System.err);
            // Waits so the output file is complete before it is read below.
            P.waitFor();
        }catch (Exception ie) {
            System.err.println("InterruptedException caught");
        }

        //extract OOV words and keep for transliteration
        String word="";
        noc=0;
        Arrays.fill(flag,false);
        try{
            BufferedReader r=null;
            FileInputStream i=new FileInputStream(ofname);
            r=new BufferedReader(new InputStreamReader(i,"UTF-8"));

            BufferedWriter w=null;
            FileOutputStream o=new FileOutputStream(tifname);
            w=new BufferedWriter(new OutputStreamWriter(o,"UTF-8"));

            // Marathi output is in Devanagari too, so there a word counts as untranslated only when
            // it stands in the moses input as it is; null for the other targets.
            String source_words=language.equals("hin_to_mar") ? " "+new String(Files.readAllBytes(Paths.get(ifname))).replace('\n',' ')+" " : null;
            String strLine="";
            while ((strLine = r.readLine()) != null)   {
                // The appended space flushes the line's last word through the same branch as the
                // others.
                strLine=strLine+' ';
                // These placeholders are restored before the script test, so "-lrb-" reaches the
                // output as "(".
                strLine=strLine.replace("-colon-",":");
                strLine=strLine.replace("-lrb-","(");
                strLine=strLine.replace("-rrb-",")");
                for(int k=0; k<strLine.length(); k++){
                    char c=strLine.charAt(k);
                    if(c!=' ')
                    word=word+c;
                    else if(word.length()>0 && word!=" "){
                        word=word.trim();
                        // 2304..2431 is U+0900..U+097F. Only the first and last characters are
                        // tested.
                        int x=word.charAt(0);
                        int y=word.charAt(word.length()-1);
                        ensureWordCapacity();
                        // words still in Devanagari script were left untranslated
                        if(((x>=2304 && x<=2431) || (y>=2304 && y<=2431)) && (source_words==null || source_words.contains(" "+word+" "))){
                            // Marker words are kept unchanged even when they contain Devanagari.
                            if(!word.startsWith("snippet_end_clia")){
                                // The slot keeps its previous text until transliterate_using_moses
                                // fills it. The word goes out one character per token, one word
                                // per line.
                                flag[noc]=true;
                                for (int t=0; t<word.length(); t++){
                                    w.write(word.charAt(t));
                                    w.write(' ');
                                }
                                w.write('\n');
                                noc++;
                            }
                            else{
                                mosesopword[noc]=word;
                                noc++;
                            }
                        }
                        else {
                            mosesopword[noc]=word;
                            noc++;
                        }
                        word="";
                    }
                }
            }
            r.close();
            i.close();
            w.close();
            o.close();
        }
        catch (Exception ex){
            System.out.println("moses_outfile read error");
            ex.printStackTrace();
        }

        //delete temporary files
        deleteFile(ifname);
        // deleteFile throws if the file is missing. A run where moses left no output file
        // therefore ends with that exception instead of returning.
        deleteFile(ofname);

        //get the transliterated words into the transliteration model output
        transliterate_using_moses(language);

        //get the translated snippet sentence
        for(int n=0; n<noc; n++)
        op_in_TL=op_in_TL+mosesopword[n]+" ";

        // Tokens are joined by single spaces with a trailing space. The result is empty when moses
        // produced no words.
        return op_in_TL;
    }

    //translation using moses model, then transliterating OOV words
    public String translation_using_moses(String language){
        String ifname;
        String ofname;
        String tifname;

        ifname=resourcePath+"/"+"temp"+"/"+"moses_in"+current+".txt";
        ofname=resourcePath+"/"+"temp"+"/"+"moses_out"+current+".txt";
        tifname=resourcePath+"/"+"temp"+"/"+"translit_moses_in"+current+".txt";

        String op_in_TL="";
        Runtime rt=Runtime.getRuntime();

        //Run moses command to translate
        try{
            String command=resourcePath+"/moses"+" -f "+resourcePath+"/snippet_translation_resource/model_"+language+"/moses.ini -mbr-scale 0.5"+" < ";
            command=command+ifname+ " >"+ofname;
            System.out.println("\n"+command+":\n....");
            String[] cmd={"/bin/sh", "-c", command};
            Process P=rt.exec(cmd,null,workDir);
            // moses logs to stderr; drained so a full pipe cannot block it
            P.getErrorStream().transferTo(System.err);
            P.waitFor();
        }catch (Exception ie) {
            System.err.println("InterruptedException caught");
        }

        //extract OOV words and keep for transliteration
        String word="";
        noc=0;
        Arrays.fill(flag,false);
        try{
            BufferedReader r=null;
            FileInputStream i=new FileInputStream(ofname);
            r=new BufferedReader(new InputStreamReader(i,"UTF-8"));

            BufferedWriter w=null;
            FileOutputStream o=new FileOutputStream(tifname);
            w=new BufferedWriter(new OutputStreamWriter(o,"UTF-8"));

            String strLine="";
            while ((strLine = r.readLine()) != null)   {
                strLine=strLine+' ';
                for(int k=0; k<strLine.length(); k++){
                    char c=strLine.charAt(k);
                    if(c!=' ')
                    word=word+c;
                    else if(word.length()>0 && word!=" "){
                        word=word.trim();
                        int x=word.charAt(0);
                        int y=word.charAt(word.length()-1);
                        ensureWordCapacity();
                        // 97..122 is 'a'..'z'. A word starting or ending in one counts as
                        // untranslated; uppercase letters are not tested.
                        if((x>=97 && x<=122) || (y>=97 && y<=122)){
                            // Both marker spellings pass through unchanged.
                            if(!word.startsWith("snippet_end_clia") && !word.startsWith("snippetendclia")){
                                flag[noc]=true;
                                // For example "delhi" is written as "d e l h i " on its own line,
                                // so the transliteration model sees characters as tokens.
                                for (int t=0; t<word.length(); t++){
                                    w.write(word.charAt(t));
                                    w.write(' ');
                                }
                                w.write('\n');
                                noc++;
                            }
                            else{
                                mosesopword[noc]=word;
                                noc++;
                            }
                        }
                        else {
                            mosesopword[noc]=word;
                            noc++;
                        }
                        word="";
                    }
                }
            }
            r.close();
            i.close();
            w.close();
            o.close();
        }
        catch (Exception ex){
            System.out.println("moses_outfile read error");
            ex.printStackTrace();
        }

        //delete temporary files
        deleteFile(ifname);
        deleteFile(ofname);

        //get the transliterated words into the transliteration model output
        transliterate_using_moses(language);

        //get the translated snippet sentence
        for(int n=0; n<noc; n++)
        op_in_TL=op_in_TL+mosesopword[n]+" ";

        return op_in_TL;
    }

    public void transliterate_using_moses(String language){
        String tifname;
        String tofname;

        tifname=resourcePath+"/"+"temp"+"/"+"translit_moses_in"+current+".txt";
        tofname=resourcePath+"/"+"temp"+"/"+"translit_moses_out"+current+".txt";

        Runtime rt=Runtime.getRuntime();
        try{
            // Uses translit_model_<language>. Output lines are read back one per line of tifname.
            String command=resourcePath+"/moses"+" -f "+resourcePath+"/snippet_translation_resource/translit_model_"+language+"/moses.ini"+" < ";

            command=command+tifname+ " >"+tofname;
            System.out.println("\n"+command+"\n...");
            String[] cmd={"/bin/sh", "-c", command};
            Process P=rt.exec(cmd,null,workDir);
            // moses logs to stderr; drained so a full pipe cannot block it
            P.getErrorStream().transferTo(System.err);
            P.waitFor();
        }catch (Exception ie) {
            System.err.println("InterruptedException caught");
        }

        try{
            BufferedReader reader=null;
            FileInputStream inputStream=new FileInputStream(tofname);
            reader=new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));

            String strLine="";
            int n=0;
            // Reads one line per flagged slot, in slot order. This depends on tifname holding
            // exactly one line per flagged slot and on moses keeping line order. Removing spaces
            // rejoins the characters, e.g. "d e l h i" -> "delhi".
            for(n=0; n<noc; n++)
            if(flag[n]){
                strLine=reader.readLine();
                strLine=strLine.replace(" ","");
                mosesopword[n]=strLine;
            }
            reader.close();
            inputStream.close();
        }
        catch (Exception ex){
            // On failure, the remaining flagged slots keep whatever text they already held.
            System.out.println("trans out reading error");
        }

        //delete temporary files
        deleteFile(tifname);
        deleteFile(tofname);
    }
    /**
     * Called before slot noc is written. Grows both arrays to max(noc+1, 2*length), e.g. 1500 ->
     * 3000. New word slots are empty strings and new flags are false.
     */
    private void ensureWordCapacity(){
        if(noc<mosesopword.length && noc<flag.length)
        return;
        int old=mosesopword.length;
        int size=Math.max(noc+1, old*2);
        mosesopword=Arrays.copyOf(mosesopword,size);
        for(int j=old; j<size; j++)
        mosesopword[j]=new String();
        flag=Arrays.copyOf(flag,size);
    }

    /**
     * Throws IllegalArgumentException when the path does not exist or cannot be deleted. The
     * callers shown here do not catch it.
     */
    public void deleteFile(String fileName){
        // A File object to represent the filename
        File f = new File(fileName);

        // Make sure the file or directory exists
        if (!f.exists())
        throw new IllegalArgumentException(
                "Delete: no such file or directory: " + fileName);

        // Attempt to delete it
        boolean success = f.delete();

        if (!success)
        throw new IllegalArgumentException("Delete: deletion failed");
    }
}
