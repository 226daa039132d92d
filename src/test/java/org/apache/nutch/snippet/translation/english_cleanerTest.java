/*
 * Checks that the three english_cleaner entry points (string to string, string to file, file to
 * file) give the same cleaned text. Listed punctuation is spaced into tokens, the tab becomes one
 * space, blank and spaces-only lines are dropped, and each kept line ends in a newline, the last
 * one included.
 */
package org.apache.nutch.snippet.translation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class english_cleanerTest {
    /**
     * The missing final newline still yields a newline after the last kept line.
     */
    private static final String TEXT = "He said:(yes),\tfine!\n\n   \nLast line, no newline";
    private static final String CLEANED = "He said : ( yes ) , fine !\nLast line , no newline\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listedCharactersBecomeTokensAndEachKeptLineComesOutCleaned() throws Exception {
        assertEquals(CLEANED, new english_cleaner().read_IL_file_and_clean_hindi(TEXT));

        File cleaned = folder.newFile();
        new english_cleaner().read_IL_file_and_clean2(TEXT, cleaned.getPath());
        assertEquals(CLEANED, Files.readString(cleaned.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void fileToFileGivesTheSameLines() throws Exception {
        File in = folder.newFile();
        File out = folder.newFile();
        Files.writeString(in.toPath(), TEXT, StandardCharsets.UTF_8);
        new english_cleaner().read_IL_file_and_clean(in.getPath(), out.getPath());
        assertEquals(CLEANED, Files.readString(out.toPath(), StandardCharsets.UTF_8));
    }
}
