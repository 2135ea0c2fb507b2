/*
 * Lombok generates the getters, constructor, equals and toString for this pair of raw socket
 * arguments and a presentation status such as Share or Close.
 */
package com.zenvato.al_huda_live.common.model.socket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class PresentationStatus {
    private Object[] args;
    private PresentationType status;

    public enum PresentationType {
        Share, Close, Connected, Connecting, ConnectionError, Disconnect, Timeout, Reconnecting, Unauthorized
    }
}
