// Stand-in for the Facebook ads SDK: not the real SDK; called members only.
package com.facebook.ads;

public interface Ad {
}
