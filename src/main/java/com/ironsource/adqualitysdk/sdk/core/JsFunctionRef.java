/*
 * A script function, invoked with its scope, task and arguments.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

/**
 * A function of a script, called with its arguments in a scope.
 */
public interface JsFunctionRef {

    Result invoke(JsFunctionScope scope, AdTask task, List<Object> args);
}
