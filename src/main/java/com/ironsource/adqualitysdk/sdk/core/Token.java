/*
 * A leaf node that holds fixed text; evaluating it ignores the scope and the task and wraps the
 * text in a new Result.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * A name in a script; it evaluates to its text.
 */
public class Token extends Node {

    private final String text;

    public Token(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public Result evaluate(JsFunctionScope scope, AdTask task) {
        return new Result(text);
    }
}
