/*
 * Wraps a single node and processes it by evaluating it, passing its Result back unchanged, or
 * returns an empty Result when there is no node. Equality and hashing depend only on the wrapped
 * node, and the exact-class check keeps a subclass instance from equalling a base instance.
 * toString prints the wrapped node followed by a decoded suffix, or a decoded literal alone when
 * there is no node.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class WrapperProcessor extends Processor {
    private Node wrapped;

    public WrapperProcessor(Node wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WrapperProcessor that = (WrapperProcessor) obj;
        if (wrapped != null) {
            return wrapped.equals(that.wrapped);
        }
        return that.wrapped == null;
    }

    @Override
    public int hashCode() {
        return wrapped != null ? wrapped.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Color.red(0) is 0 and resolveSizeAndState with all zeros yields 0, so this literal is
        // the single char read from data[0].
        if (wrapped == null) {
            return decodeChars((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                    Color.red(0), 1 - View.resolveSizeAndState(0, 0, 0)).intern();
        }

        // Color.green(0) + 1 is 1, so the suffix is also a single char.
        String suffix = decodeChars((char) KeyEvent.keyCodeFromString(""),
                ViewConfiguration.getMinimumFlingVelocity() >> 16, Color.green(0) + 1).intern();
        StringBuilder sb = new StringBuilder();
        sb.append(wrapped);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public Result process(JsFunctionScope scope, AdTask adTask) {
        if (this.wrapped != null) {
            return this.wrapped.evaluate(scope, adTask);
        } else {
            return new Result(null);
        }

    }

    /**
     * Mixed into each decoded char as i * xorKey, so index 0 gets no contribution from it.
     */
    private static long xorKey = -4336262852201845467L;

    /**
     * Backing chars for decodeChars; offset plus length must stay within this array.
     */
    private static char[] data = {';'};

    // Decodes an obfuscated string literal by XOR-ing the stored chars.
    private static String decodeChars(char seed, int offset, int length){
        // ArrayDecodeState.index is shared static state, so the loop holds that class's lock.
        synchronized (ArrayDecodeState.lock){
            char[] chars = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length){
                int i = ArrayDecodeState.index;
                // Each char is data[offset + i] XOR i * xorKey XOR seed, cut to 16 bits.
                chars[i] = (char)(data[offset + i] ^ i * WrapperProcessor.xorKey ^ seed);
                ArrayDecodeState.index = i + 1;
            }
            return new String(chars);
        }
    }

    /**
     * Package-private accessor for the wrapped node; it returns null when the processor was built
     * without one.
     */
    final Node getWrapped() {
        return wrapped;
    }
}
