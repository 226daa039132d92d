/*
 * Maps a source and target language code pair onto one of the decoder's translation methods, then
 * turns the placeholder tokens left after tokenising and moses back into punctuation. Pairs from
 * English or Hindi to several Indian languages are wired; any other pair leaves the result empty,
 * and the restore steps then run on that empty string.
 */
package org.apache.nutch.snippet.translation;

import org.apache.nutch.snippet.SnippetTranslator;

public class SnippetTranslation implements SnippetTranslator{
    /**
     * One decoder serves every call, so all calls share its timestamp-based temporary file names.
     */
    JU_Decoder jd=new JU_Decoder();

    public String smt_snippet_translation(String snippet, String source, String target){
        String snippet_in_TL="";
        snippet=snippet.replace("-  -  ","");
        // The checks are not else-chained, but at most one can match since each code pair is
        // distinct.
        if(source.compareTo("en")==0 && target.compareTo("bn")==0){
            snippet_in_TL=jd.translate_english_to_bengali(snippet);
        }
        if(source.compareTo("en")==0 && target.compareTo("hi")==0){
            snippet_in_TL=jd.translate_english_to_hindi(snippet);
        }
        if(source.compareTo("en")==0 && target.compareTo("ta")==0){
            snippet_in_TL=jd.translate_english_to_tamil(snippet);
        }
        if(source.compareTo("en")==0 && target.compareTo("mr")==0){
            snippet_in_TL=jd.translate_english_to_marathi(snippet);
        }
        if(source.compareTo("en")==0 && target.compareTo("pa")==0){
            snippet_in_TL=jd.translate_english_to_punjabi(snippet);
        }
        if(source.compareTo("en")==0 && target.compareTo("te")==0){
            snippet_in_TL=jd.translate_english_to_telugu(snippet);
        }
        if(source.compareTo("hi")==0 && target.compareTo("bn")==0){
            snippet_in_TL=jd.translate_hindi_to_bengali(snippet);
        }
        if(source.compareTo("hi")==0 && target.compareTo("mr")==0){
            snippet_in_TL=jd.translate_hindi_to_marathi(snippet);
        }
        if(source.compareTo("hi")==0 && target.compareTo("ta")==0){
            snippet_in_TL=jd.translate_hindi_to_tamil(snippet);
        }
        if(source.compareTo("hi")==0 && target.compareTo("pa")==0){
            snippet_in_TL=jd.translate_hindi_to_punjabi(snippet);
        }
        if(source.compareTo("hi")==0 && target.compareTo("te")==0){
            snippet_in_TL=jd.translate_hindi_to_telugu(snippet);
        }

        System.out.println(snippet_in_TL);
        snippet_in_TL=snippet_in_TL.replace("-semicolon-",";");
        snippet_in_TL=snippet_in_TL.replace("-colon-",":");
        snippet_in_TL=snippet_in_TL.replace("-comma-",",");
        snippet_in_TL=snippet_in_TL.replace("-rrb-",")");
        snippet_in_TL=snippet_in_TL.replace("-lrb-","(");
        // "-@@-" carries "|" and goes before "@", the mask the English path puts on single periods.
        snippet_in_TL=snippet_in_TL.replace("-@@-","|");
        snippet_in_TL=snippet_in_TL.replace("@",".");
        // The spaced form goes first: the cleaner pads each "-" with spaces, so "-ENDMARK-" comes
        // back as "- ENDMARK -", and replacing the longest form first leaves no stray dashes.
        snippet_in_TL=snippet_in_TL.replace("- ENDMARK -","...");
        snippet_in_TL=snippet_in_TL.replace("-ENDMARK-","...");
        snippet_in_TL=snippet_in_TL.replace("ENDMARK","...");
        snippet_in_TL=snippet_in_TL.replace("- <<>> -","|");
        snippet_in_TL=snippet_in_TL.replace("<<>>","|");
        snippet_in_TL=snippet_in_TL.replace("@",".");

        // Lowercase forms of the end mark are undone the same way, again longest form first.
        snippet_in_TL=snippet_in_TL.replace("- endmark -","...");
        snippet_in_TL=snippet_in_TL.replace("-endmark-","...");
        snippet_in_TL=snippet_in_TL.replace("endmark","...");
        snippet_in_TL=snippet_in_TL.replace("।","...");

        return snippet_in_TL;
    }

    public static void main (String arg[]){
        SnippetTranslation tr=new SnippetTranslation();
        try{
            // Arguments are the snippet, the source code and the target code; fewer than three
            // throw an index error that is caught and printed.
            System.out.println(tr.smt_snippet_translation(arg[0],arg[1],arg[2]));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
