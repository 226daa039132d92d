package org.apache.nutch.snippet.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.nutch.snippet.SnippetTranslator;
import org.junit.Test;

/**
 * The translations run the stand-in parser and decoder of stubs/resource, as nutch-site.xml sets
 * snippet_resource_path.
 */
public class SnippetTranslationTest {

    @Test
    public void englishSnippetComesOutInBengaliWithTheVerbLast() {
        // "delhi" and "dal" have no entry and are transliterated; the comma is restored
        assertEquals("সে ভাত , মধ্যে দেলহি দাল খায় ",
                new SnippetTranslation().smt_snippet_translation("He eats rice, dal in Delhi.", "en", "bn"));
    }

    @Test
    public void hindiSnippetComesOutInTamil() {
        // the names are transliterated, and so is "पीता है।", which the danda keeps from its entry
        assertEquals("ராம தில்லீ உள்ளே சோறு சாப்பிடுகிறான் , அவன் தண்ணீர் பீதா ஹை... ",
                new SnippetTranslation().smt_snippet_translation("राम दिल्ली में चावल खाता है, वह पानी पीता है।", "hi", "ta"));
    }

    @Test
    public void oneTranslatorGivesEachSnippetWhatAFreshOneGives() {
        SnippetTranslator kept = new SnippetTranslation();
        for (String[] call : new String[][] {
                {"Ram goes to Delhi.", "en", "bn"}, {"He eats rice in Delhi.", "en", "bn"},
                {"राम घर जाता है", "hi", "bn"}, {"वह सीता के घर जाता है", "hi", "bn"}}) {
            assertEquals(new SnippetTranslation().smt_snippet_translation(call[0], call[1], call[2]),
                    kept.smt_snippet_translation(call[0], call[1], call[2]));
        }
    }

    @Test
    public void unsupportedPairGivesEmptyTranslationAndMissingArgumentPrintsTheException() {
        SnippetTranslator translator = new SnippetTranslation();
        assertEquals("", translator.smt_snippet_translation("He eats rice.", "en", "fr"));

        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            SnippetTranslation.main(new String[] {"He eats rice.", "en"});
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("ArrayIndexOutOfBoundsException"));
    }

    @Test
    public void blankParserLineIsSkippedAndTheNextIsStillReordered() throws Exception {
        Path parse = Files.createTempFile("parse", ".txt");
        Files.writeString(parse, "\n>> (S (NP (PRP he)) (VP (VBZ eats) (NP (NN rice))))\n");
        assertEquals("he rice eats \n", new english_reorder().separate_parse_op(parse.toString()));
        Files.delete(parse);
    }

    @Test
    public void hindiToMarathiTransliteratesOnlyTheWordsMosesLeftAsTheyWere() {
        JU_Decoder decoder = new JU_Decoder();
        assertEquals("मुलगा सीता जातो ", decoder.translate_hindi_to_marathi("लड़का सीता जाता है"));
        // "सीता" has no entry in the stand-in model, so it alone comes out as it went in
        assertFalse(decoder.flag[0]);
        assertTrue(decoder.flag[1]);
        assertFalse(decoder.flag[2]);
    }
}
