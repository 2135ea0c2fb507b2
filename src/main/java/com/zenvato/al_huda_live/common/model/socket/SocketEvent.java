/*
 * Raw socket event: the event name plus its callback arguments, with Lombok-generated accessors
 * and equality.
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
public class SocketEvent {
    private Object[] args;
    private String event;
}
