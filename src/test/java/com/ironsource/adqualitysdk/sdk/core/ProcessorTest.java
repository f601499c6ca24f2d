/*
 * Tests ChainProcessor, ListProcessor and WrapperProcessor with scripted nodes that append to log
 * whenever evaluated. Each assertion therefore checks both the result and the exact order of
 * evaluations, while the scope collects what tokens record.
 */
package com.ironsource.adqualitysdk.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessorTest {

    private final JsFunctionScope scope = new JsFunctionScope();
    private final List<String> log = new ArrayList<>();

    /** A node that logs its name and gives its values in turn, the last one from then on. */
    private Node node(final String name, final Object... values) {
        // turn counts evaluations; e.g. values null, null, "v" give null, null, then "v" on every
        // later call.
        return new Node() {
            int turn;

            @Override
            public Result evaluate(JsFunctionScope s, AdTask task) {
                log.add(name);
                return new Result(values.length == 0 ? null : values[Math.min(turn++, values.length - 1)]);
            }
        };
    }

    private Token token(final String text) {
        // Logs the text, then defers to Token's own evaluate.
        return new Token(text) {
            @Override
            public Result evaluate(JsFunctionScope s, AdTask task) {
                log.add(text);
                return super.evaluate(s, task);
            }
        };
    }

    /** Job 2: chain, list and wrapper evaluate their nodes. */
    @Test
    public void processorsEvaluateTheirNodes() {
        // The condition is true each time and the body gives null twice, so the chain runs three
        // rounds and ends on the first non-null value, "v".
        Result result = new ChainProcessor(node("if", true), new WrapperProcessor(node("body", null, null, "v")))
                .process(scope, null);
        assertEquals("v", result.getValue());
        assertEquals(Arrays.asList("if", "body", "if", "body", "if", "body"), log);

        log.clear();
        List<Node> items = Arrays.asList(token("a"), node("n"), new TokenWrapper(token("b")));
        assertFalse(new ListProcessor(items).process(scope, null).hasValue());
        assertEquals(Arrays.asList("a", "n", "b"), log);
        // Only the two tokens, including the one inside TokenWrapper, land in scope.tokens; the
        // plain node adds nothing.
        assertEquals(Arrays.asList("a", "b"), scope.tokens);

        final Result value = new Result(1);
        Node constant = new Node() {
            @Override
            public Result evaluate(JsFunctionScope s, AdTask task) {
                return value;
            }
        };
        // The wrapper hands back its node's Result object itself, not a copy.
        assertSame(value, new WrapperProcessor(constant).process(scope, null));
        assertFalse(new WrapperProcessor(null).process(scope, null).hasValue());
        assertEquals(constant + ";", new WrapperProcessor(constant).toString());
    }

    @Test
    public void chainEndsWithNoValueOnAStopOrWhenItsConditionIsNotDone() {
        // The body gives null, then STOP: the chain ends with no value and never evaluates a third
        // round.
        Result stopped = new ChainProcessor(node("if", true),
                new WrapperProcessor(node("body", null, Result.STOP, "never"))).process(scope, null);
        assertFalse(stopped.hasValue());
        assertEquals(Arrays.asList("if", "body", "if", "body"), log);

        log.clear();
        // The condition is true then false; after the false check the body is not run again and no
        // value is given.
        assertFalse(new ChainProcessor(node("if", true, false), new WrapperProcessor(node("body")))
                .process(scope, null).hasValue());
        assertEquals(Arrays.asList("if", "body", "if"), log);
    }
}
