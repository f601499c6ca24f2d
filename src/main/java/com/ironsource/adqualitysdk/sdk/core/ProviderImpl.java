package com.ironsource.adqualitysdk.sdk.core;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ProviderImpl implements Provider {
    @Override
    public final String getName() {
        String str = decode("", new int[]{}, true);
        str = str.intern();
        return str;
    }

    @Override
    public final String getTitle() {
        String str = decode("", new int[]{}, false);
        str = str.intern();
        return str;
    }

    @Override
    public final Class getTargetClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final Pairs.Pair createPair() {
        String str = decode("", new int[] {}, false);
        str = str.intern();
        String str2 = decode("", new int[] {}, false);
        str2 = str2.intern();
        Pairs.Pair pair = new Pairs.Pair(str, str2);
        return pair;
    }

    @Override
    public final Bundle2 createBundle() {
        String str = decode("", new int[]{}, false);
        str = str.intern();
        return new LabelBundle(str);
    }

    private static char[] arr = {};

    // Decodes an obfuscated string literal: bit unpacking, rotation, optional reversal, then a shift.
    private static String decode(String str, int[] numArr, boolean reversed){
        try {
            byte[] strBytes = str != null ? str.getBytes("") : null;
            String str2;
            synchronized (BitDecodeState.lock){
                int start = numArr[0];
                int numArrLen = numArr[1];
                int numArrStartIndex = numArr[2];
                int startIndexForBiggerThanZeroNumRotateArr = numArr[3];
                char[] cArr = new char[numArrLen];
                System.arraycopy(arr, start, cArr, 0, numArrLen);

                if (strBytes != null){
                    char[] cArr4 = new char[numArrLen];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < numArrLen){
                        int i = BitDecodeState.index;
                        if (strBytes[i] == 1){
                            cArr4[i] = (char) ((cArr[i] << 1) + 1 - previous);
                        } else {
                            cArr4[i] = (char) ((cArr[i] << 1) - previous);
                        }
                        previous = cArr4[i];
                        BitDecodeState.index = i + 1;
                    }
                    cArr = cArr4;
                }

                if (startIndexForBiggerThanZeroNumRotateArr > 0){
                    char[] cArr5 = new char[numArrLen];
                    System.arraycopy(cArr, 0, cArr5, 0, numArrLen);
                    int i2 = numArrLen - startIndexForBiggerThanZeroNumRotateArr;
                    System.arraycopy(cArr5, 0, cArr, i2, startIndexForBiggerThanZeroNumRotateArr);
                    System.arraycopy(cArr5, startIndexForBiggerThanZeroNumRotateArr, cArr, 0, i2);
                }

                if (reversed){
                    char[] cArr6 = new char[numArrLen];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < numArrLen){
                        int i = BitDecodeState.index;
                        cArr6[i] = cArr[numArrLen - i - 1];
                        BitDecodeState.index = i + 1;
                    }
                    cArr = cArr6;
                }
                if (numArrStartIndex > 0){
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < numArrLen){
                        int i = BitDecodeState.index;
                        cArr[i] -= numArr[2];
                        BitDecodeState.index = i + 1;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
