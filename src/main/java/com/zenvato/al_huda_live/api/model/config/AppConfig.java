/*
 * Holds the version read from the app element of the config XML. Because strict is false, other
 * elements are ignored. Lombok adds the getter, equals and hashCode.
 */
package com.zenvato.al_huda_live.api.model.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Getter
@EqualsAndHashCode
@Root(name = "app", strict = false)
public class AppConfig {
    @Element(name = "version")
    private int version;

    @Override
    public String toString() {
        return "App(version=" + getVersion() + ")";
    }
}
