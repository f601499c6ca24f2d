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
        super();
        this.items = items;
    }

    @Override
    public final String toString() {
        if (this.items != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int prefixLength = Color.blue(0);
            String s = decode("", prefixLength).intern();
            stringBuilder.append(s);
            int pressedDuration = ViewConfiguration.getPressedStateDuration();
            int separatorLength = pressedDuration >> 16;
            String separator = decode("", separatorLength).intern();
            String join = TextUtils.join(separator, this.items);
            stringBuilder.append(join);
            String suffix = decode("", TextUtils.getTrimmedLength("")).intern();
            stringBuilder.append(suffix);
            return stringBuilder.toString();
        } else {
            int flingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            int length = flingVelocity >> 16;
            String s = decode("", length).intern();
            return s;
        }

    }

    private static long key = -6490723720603590030L;

    // Decodes an obfuscated string literal; the first four chars of the decrypted buffer are a header.
    private static String decode(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (LongKeyDecodeState.lock) {
            char[] c = LongKeyDecodeState.decrypt(ListProcessor.key, chars, i);
            LongKeyDecodeState.position = 4;
            while (LongKeyDecodeState.position < c.length) {
                int k = LongKeyDecodeState.position;
                LongKeyDecodeState.shift = k - 4;
                int position = LongKeyDecodeState.position;
                c[position] = (char) (c[position] ^ c[position % 4] ^ LongKeyDecodeState.shift * ListProcessor.key);
                LongKeyDecodeState.position = (LongKeyDecodeState.position) + 1;
            }
            return new String(c, 4, c.length - 4);
        }
    }

    @Override
    public final Result process(JsFunctionScope scope, AdTask adTask) {
        Iterator<Node> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            Node next = iterator.next();
            Token token = null;
            if (next instanceof Token) {
                token = (Token)next;
            } else if (next instanceof TokenWrapper) {
                token = ((TokenWrapper)next).unwrap();
            }

            if (token != null) {
                scope.addTokens(Arrays.asList(new String[]{token.getText()}));
            }
            next.execute(scope, adTask);
        }

        return (new Result(null));
    }

}
