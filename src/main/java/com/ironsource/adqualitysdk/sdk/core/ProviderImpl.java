/*
 * Supplies the Provider description: the name, title, string pair and bundle label come from
 * decoded literals, and the target class is IronSourceAdQuality. Only getName asks decode to
 * reverse its chars. Each call decodes afresh and interns the string, so repeated calls return the
 * same instance.
 */
package com.ironsource.adqualitysdk.sdk.core;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ProviderImpl implements Provider {
    @Override
    public final String getName() {
        return decode("", new int[]{}, true).intern();
    }

    @Override
    public final String getTitle() {
        return decode("", new int[]{}, false).intern();
    }

    @Override
    public final Class getTargetClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final Pairs.Pair createPair() {
        String first = decode("", new int[] {}, false).intern();
        String second = decode("", new int[] {}, false).intern();
        return new Pairs.Pair(first, second);
    }

    @Override
    public final StateBundle createBundle() {
        return new LabelBundle(decode("", new int[]{}, false).intern());
    }

    /**
     * Source chars for decode; each call copies a slice of this array.
     */
    private static char[] charTable = {};

    // Decodes an obfuscated string literal: bit unpacking, rotation, optional reversal, then a shift.
    private static String decode(String encoded, int[] params, boolean reversed){
        // params holds start, length, offset and rotation in that order, and the slice of
        // charTable from start spanning length chars is the starting text.
        try {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String result;
            // BitDecodeState.index is a shared static counter, so every step runs under its lock.
            synchronized (BitDecodeState.lock){
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, start, chars, 0, length);

                // When a bit array is present, each char is doubled, gets that index's bit added
                // and has the previous output char subtracted; for example, 5 with bit 1 after 3
                // gives 10 + 1 - 3 = 8.
                if (bits != null){
                    char[] unpacked = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < length){
                        int i = BitDecodeState.index;
                        if (bits[i] == 1){
                            unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            unpacked[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = unpacked[i];
                        BitDecodeState.index = i + 1;
                    }
                    chars = unpacked;
                }

                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, so
                // the first two chars move to the end.
                if (rotation > 0){
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reversal happens after the rotation and before the offset, so swapping these
                // steps would change the output.
                if (reversed){
                    char[] reversedChars = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length){
                        int i = BitDecodeState.index;
                        reversedChars[i] = chars[length - i - 1];
                        BitDecodeState.index = i + 1;
                    }
                    chars = reversedChars;
                }
                // Lowers every char by offset as the last step; a zero offset leaves the chars
                // unchanged.
                if (offset > 0){
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length){
                        int i = BitDecodeState.index;
                        chars[i] -= offset;
                        BitDecodeState.index = i + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and T is inferred as an unchecked type at the call
        // site, so the original throwable, checked or not, leaves without a throws clause. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
