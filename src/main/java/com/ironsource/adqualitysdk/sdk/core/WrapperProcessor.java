package com.ironsource.adqualitysdk.sdk.core;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class WrapperProcessor extends Processor {
    private Node wrapped;

    public WrapperProcessor(Node wrapped) {
        super();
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
        if (wrapped == null) {
            int childPosition = ExpandableListView.getPackedPositionChild(0L);
            int seed = childPosition + 1;

            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
            int length = 1 - sizeAndState;

            int offset = Color.red(0);

            String s3 = decodeChars((char) seed, offset, length);
            s3 = s3.intern();
            return s3;
        }

        String s4 = decodeChars((char) KeyEvent.keyCodeFromString(""),
                ViewConfiguration.getMinimumFlingVelocity() >> 16, Color.green(0) + 1);
        s4 = s4.intern();
        StringBuilder sb = new StringBuilder();
        sb.append(wrapped);
        sb.append(s4);
        String s5 = sb.toString();
        return s5;
    }

    @Override
    public Result process(JsFunctionScope scope, AdTask adTask) {
        if (this.wrapped != null) {
            Result result = this.wrapped.evaluate(scope, adTask);
            return result;
        } else {
            Result result = new Result(null);
            return result;
        }

    }

    private static long xorKey = -4336262852201845467L;

    private static char[] data = {';'};

    // Decodes an obfuscated string literal by XOR-ing the stored chars.
    private static String decodeChars(char seed, int offset, int length){
        synchronized (ArrayDecodeState.lock){
            char[] chars = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length){
                int i = ArrayDecodeState.index;
                chars[i] = (char)(data[offset + i] ^ i * WrapperProcessor.xorKey ^ seed);
                ArrayDecodeState.index = i + 1;
            }
            return new String(chars);
        }
    }

    final Node getWrapped() {
        return wrapped;
    }
}
