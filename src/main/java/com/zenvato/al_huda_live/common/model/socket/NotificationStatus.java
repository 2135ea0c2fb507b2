/*
 * Lombok value holder pairing raw socket callback arguments with a notification status; the
 * generated equals compares the args array by its contents.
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
public class NotificationStatus {
    private Object[] args;
    private NotificationType status;

    public enum NotificationType {
        Message, Connected, Connecting, ConnectionError, Disconnect, Timeout, Reconnecting, Unauthorized
    }
}
