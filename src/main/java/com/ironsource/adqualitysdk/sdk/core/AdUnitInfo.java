/*
 * Immutable description of one ad unit: identity, parent link, disabled flag and an optional
 * value.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * An ad unit of a configuration: its id, the key of its parent unit, whether
 * it is disabled, and its value.
 */
public class AdUnitInfo {

    private final String id;
    private final String name;
    private final boolean disabled;
    /**
     * May be null; JsValueReader then asks the parent unit's reader.
     */
    private final String value;

    public AdUnitInfo(String id, String name, boolean disabled, String value) {
        this.id = id;
        this.name = name;
        this.disabled = disabled;
        this.value = value;
    }

    public final String getId() {
        return id;
    }

    /**
     * The key of the parent unit in {@link AdConfig#getUnits()}.
     */
    public final String getName() {
        return name;
    }

    public final boolean isDisabled() {
        return disabled;
    }

    public final String getValue() {
        return value;
    }
}
