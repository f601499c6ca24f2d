// Stand-in for the Google UMP consent SDK: not the real SDK; called members only.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
