package org.apache.nutch.snippet;

/**
 * The search engine translates result snippets through this interface.
 */
public interface SnippetTranslator{
    /**
     * Returns the snippet translated from the source language code into the target language code,
     * or an empty string when the pair is not supported.
     */
    public String smt_snippet_translation(String snippet, String source, String target);
}
