/*
 * Runs a loop node: while the primary node evaluates to a done result, the secondary processor
 * runs as the body. The loop ends early on a stop result, or returns the first body result that
 * carries a value. Equality and hashing compare both parts and allow either to be null, and
 * toString joins decoded literals with the text of the two parts. The decode helper shares a
 * static index through BlockDecodeState, so it runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.graphics.Color;
import android.os.Process;

public final class ChainProcessor extends Processor {
    /**
     * Four 16-bit round keys used by decode; key0 and key1 mix into the second char of each block,
     * key2 and key3 into the first.
     */
    private static char key0 = '\ubb7c';
    private static char key1 = '\u9c66';
    private static char key2 = '\u2d2f';
    private static char key3 = '\ua55f';
    /**
     * Loop condition, evaluated before each pass, so a first result that is not done skips the
     * body entirely.
     */
    private Node primary;
    /**
     * Loop body; its Result decides whether the loop continues, breaks or returns.
     */
    private Processor secondary;

    public ChainProcessor(Node primary, Processor secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChainProcessor that = (ChainProcessor) obj;
        if (primary != null) {
            if (!primary.equals(that.primary)) return false;
        } else if (that.primary != null) return false;
        if (secondary != null) return secondary.equals(that.secondary);
        else return that.secondary == null;
    }

    @Override
    public final int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        // Uses the usual 31-multiplier combination over the same two fields that equals compares;
        // a null field contributes 0.
        result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
        return result;
    }

    @Override
    public final Result process(JsFunctionScope scope, AdTask task) {
        // Re-evaluates the condition before every pass of the body.
        while (primary.evaluate(scope, task).isDone()) {
            Result bodyResult = secondary.process(scope, task);
            // A stop result breaks out and falls through to an empty Result. A non-stop result
            // with a value is returned at once, and anything else goes back to the condition
            // check.
            if (!bodyResult.isStop()) {
                if (bodyResult.hasValue()) return bodyResult;
            } else break;
        }
        // Reached when the condition is no longer done or the body stopped; the returned Result
        // carries null.
        return new Result(null);
    }

    // Decodes an obfuscated string literal, two chars per block over 16 rounds.
    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        // BlockDecodeState.index is static and shared, so the whole walk holds its lock to keep
        // concurrent decodes from moving each other's position.
        synchronized (BlockDecodeState.lock) {
            char[] decoded = new char[chars.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            // Reads chars in pairs, so the input length must be even; only the first length
            // decoded chars go into the string.
            while (BlockDecodeState.index < chars.length) {
                int position = BlockDecodeState.index;
                block[0] = chars[position];
                block[1] = chars[position + 1];
                // Each of the 16 rounds undoes one mixing step: the second char is recovered from
                // the first, then the first from the new second. The sum starts at 58224 and drops
                // by 40503 per round, and each result is cut to a char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key2;
                    block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                int target = BlockDecodeState.index;
                decoded[target] = block[0];
                decoded[target + 1] = block[1];
                BlockDecodeState.index = target + 2;
            }
            return new String(decoded, 0, length);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Color.alpha(0) is 0, so the prefix literal is 7 chars long.
        sb.append(decode("", Color.alpha(0) + 7).intern());
        sb.append(primary);
        // Android thread priorities lie in -20..19, so adding 20 gives 0..39, the shift by 6
        // yields 0, and the separator length is 2.
        sb.append(decode("", 2 - ((Process.getThreadPriority(0) + 20) >> 6)).intern());
        sb.append(secondary);
        return sb.toString();
    }
}
