package org.apache.nutch.snippet.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.nutch.snippet.SnippetTranslator;
import org.junit.Test;

public class SnippetTranslationTest {

    @Test
    public void unsupportedPairGivesEmptyTranslationAndMissingArgumentPrintsTheException() {
        SnippetTranslator translator = new SnippetTranslation();
        assertEquals("", translator.smt_snippet_translation("He eats rice.", "en", "fr"));
        assertEquals("", translator.smt_snippet_translation("वह चावल खाता है", "hi", "hi"));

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
}
