/*
 * Runs a sequence of nodes in list order inside one scope, first registering the text of each
 * token node with the scope, and always returns a Result holding null. toString renders the list
 * between two decoded literals with a decoded separator, or gives a single decoded literal when
 * the list is null. Literal decoding shares static state in LongKeyDecodeState and runs under its
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ListProcessor extends Processor {
    private List<Node> items;

    public ListProcessor(List<Node> items) {
        this.items = items;
    }

    @Override
    public final String toString() {
        if (this.items != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decode("", Color.blue(0)).intern());
            String separator = decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern();
            // TextUtils.join calls toString on each node, so nested nodes render recursively.
            stringBuilder.append(TextUtils.join(separator, this.items));
            stringBuilder.append(decode("", TextUtils.getTrimmedLength("")).intern());
            return stringBuilder.toString();
        } else {
            return decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
        }

    }

    /**
     * Long key passed to LongKeyDecodeState.decrypt and also mixed into each char past the header.
     */
    private static long key = -6490723720603590030L;

    // Decodes an obfuscated string literal; the first four chars of the decrypted buffer are a header.
    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (LongKeyDecodeState.lock) {
            char[] c = LongKeyDecodeState.decrypt(ListProcessor.key, chars, length);
            // Skips the four header chars. Each later char is XORed with the header char at
            // position % 4 and with (position - 4) * key cut to 16 bits, so position 5 uses c[1]
            // and 1 * key.
            LongKeyDecodeState.position = 4;
            while (LongKeyDecodeState.position < c.length) {
                int position = LongKeyDecodeState.position;
                LongKeyDecodeState.shift = position - 4;
                c[position] = (char) (c[position] ^ c[position % 4] ^ LongKeyDecodeState.shift * ListProcessor.key);
                LongKeyDecodeState.position++;
            }
            // Drops the header from the result.
            return new String(c, 4, c.length - 4);
        }
    }

    @Override
    public final Result process(JsFunctionScope scope, AdTask adTask) {
        // Expects a non-null list.
        Iterator<Node> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            Node next = iterator.next();
            Token token = null;
            // A bare Token, or one unwrapped from a TokenWrapper, has its text registered with the
            // scope before the node executes; other node types are executed without registration.
            if (next instanceof Token) {
                token = (Token)next;
            } else if (next instanceof TokenWrapper) {
                token = ((TokenWrapper)next).unwrap();
            }

            if (token != null) {
                scope.addTokens(Arrays.asList(token.getText()));
            }
            // The results of execute are discarded, so a list never returns a value from its
            // items.
            next.execute(scope, adTask);
        }

        return new Result(null);
    }

}
