/*
 * Checks that processing_a_line turns one bracketed constituency parse into lowercased words, each
 * followed by a space, in verb-final order. Objects and phrases come before their verb, a noun
 * phrase swaps with a prepositional phrase after it, and placeholder tags come back as
 * punctuation.
 */
package factor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Factor_for_sentenceTest {

    /**
     * Builds a new instance for each parse, so each assertion runs on its own object.
     */
    private String reorder(String parse) {
        return new Factor_for_sentence().processing_a_line(parse);
    }

    @Test
    public void verbGoesAfterObjectAndNounPhraseSwapsWithFollowingPrepositionalPhrase() {
        assertEquals("he rice eats ", reorder("(S (NP (PRP he)) (VP (VBZ eats) (NP (NN rice))))"));
        // He and Delhi come out lowercased, rice and in Delhi trade places, and eats goes last.
        assertEquals("he in delhi rice eats ",
                reorder("(S (NP (PRP He)) (VP (VBZ eats) (NP (NN rice)) (PP (IN in) (NP (NNP Delhi)))))"));
    }

    @Test
    public void verbsAndNotOfNestedVerbPhrasesGatherAtTheEndOfTheOutermost() {
        // The verbs of all three nested VPs, with not, gather at the end in their original order.
        assertEquals("he rice to delhi does not want to eat ",
                reorder("(S (NP (PRP he)) (VP (VBZ does) (RB not) (VP (VB want) (VP (TO to) (VB eat)"
                        + " (NP (NN rice)) (PP (TO to) (NP (NNP Delhi)))))))"));
    }

    @Test
    public void commaAndPeriodPlaceholdersComeBackAsPunctuation() {
        assertEquals("ram , sita home went . ",
                reorder("(S (NP (NNP Ram) (-COMMA- -COMMA-) (NNP Sita)) (VP (VBD went) (NP (NN home)))"
                        + " (-PERIOD- -PERIOD-))"));
    }

    @Test
    public void wordsBeginningWithAnApostropheAreKept() {
        assertEquals("john 's sister books 'll read ",
                reorder("(S (NP (NP (NNP John) (POS 's)) (NN sister)) (VP (MD 'll) (VP (VB read) (NP (NNS books)))))"));
    }
}
