/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project's calls only.
 */
package me.yokeyword.fragmentation.helper;

/**
 * Receives the problems the stand-in meets while committing fragment transactions.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
