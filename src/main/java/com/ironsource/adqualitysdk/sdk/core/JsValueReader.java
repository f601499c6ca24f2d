/*
 * Reads a unit's value, walking up a chain of parent readers until one has a value.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Reads the values of an ad unit, falling back to the reader of its parent unit.
 */
public final class JsValueReader {

    private final AdUnitInfo unitInfo;
    private final JsValueReader parent;

    public JsValueReader(AdUnitInfo unitInfo, JsValueReader parent) {
        this.unitInfo = unitInfo;
        this.parent = parent;
    }

    public final String getUnitId() {
        return unitInfo.getId();
    }

    /**
     * The unit's value, or its parent's when it has none.
     */
    public final String readString() {
        String value = unitInfo.getValue();
        // Only null triggers the fallback. If the unit has no value and the parent holds "x", the
        // result is "x". If the whole chain is null, the result is null.
        if (value == null && parent != null) {
            return parent.readString();
        }
        return value;
    }
}
