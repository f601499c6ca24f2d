/*
 * A node that delegates: evaluate passes the scope and task unchanged to the held token, and
 * unwrap returns that same token.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * A node that stands for a {@link Token}; it evaluates as its token.
 */
public class TokenWrapper extends Node {

    private final Token token;

    public TokenWrapper(Token token) {
        this.token = token;
    }

    public final Token unwrap() {
        return token;
    }

    @Override
    public Result evaluate(JsFunctionScope scope, AdTask task) {
        return token.evaluate(scope, task);
    }
}
