/*
 * Wraps a socket.io connection to one room namespace of a fixed server and exposes it as two
 * RxJava streams. sessionEvents turns slide, close and connection events into PresentationStatus
 * values, and messageEvents turns message and connection events into NotificationStatus values.
 * The constructor defines both streams and then calls connect(), which only creates the socket.
 * Flowable.create defers its source to subscription time, and subscribeToEvents registers one
 * listener per event name, connects, and hands cancellation to SocketDisposable. Each raw
 * SocketEvent is filtered by name and then mapped. Mapping "connect" sends an authenticate message
 * with the token, and mapping "unauthorized" drops all listeners and disconnects.
 */
package com.zenvato.al_huda_live.common.data;

import io.socket.client.Socket;
import io.socket.client.Manager;

import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import com.zenvato.al_huda_live.common.model.socket.SocketEvent;

import java.net.URI;
import java.util.ArrayList;

import org.json.JSONObject;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public class SocketClient {

    /**
     * Cold streams: Flowable.create runs its source again for each subscriber, so each
     * subscription gets its own set of socket listeners.
     */
    public final Flowable<PresentationStatus> sessionEvents;
    public final Flowable<NotificationStatus> messageEvents;
    private String room;
    /**
     * Sent as {"token": ...} in the authenticate message whenever a connect event is mapped.
     */
    String token;
    /**
     * Null until connect() succeeds, and it stays null if building the URI or manager throws;
     * subscribeToEvents checks for that.
     */
    Socket socket;

    public SocketClient(String room, String token) {
        this.room = room;
        this.token = token;
        // The validator accepts only names in the session list, so toPresentationStatus never
        // receives "message".
        this.sessionEvents = createEventObservable(sessionEventNames())
                .filter(SocketEventValidator.create(this))
                .map(SocketEventMapper.create(this));
        this.messageEvents = createEventObservable(messageEventNames())
                .filter(SocketEventFilter.create(this))
                .map(SocketEventTransformer.create(this));
        // Runs after both streams are defined; this order is harmless because the streams only
        // touch the socket once they are subscribed.
        connect();
    }

    /**
     * Static bridge for the session filter: true only when the event name is one of the nine
     * session names, so a "message" event gives false.
     */
    static boolean validateEvent(SocketClient owner, SocketEvent event) {
        return owner.sessionEventNames().contains(event.getEvent());
    }

    /**
     * Static bridge for the message filter: true only for the eight message names, so "slide" or
     * "close" give false.
     */
    static boolean filterEvent(SocketClient owner, SocketEvent event) {
        return owner.messageEventNames().contains(event.getEvent());
    }

    /**
     * Static bridge to the private converter; an exception it throws, such as one from building
     * the authenticate JSON, reaches the stream as an error.
     */
    static PresentationStatus mapEvent(SocketClient owner, SocketEvent event) throws Exception {
        return owner.toPresentationStatus(event);
    }

    static NotificationStatus transformEvent(SocketClient owner, SocketEvent event) throws Exception {
        return owner.toNotificationStatus(event);
    }

    /**
     * BUFFER keeps every event a slow subscriber has not yet requested in an unbounded queue
     * instead of dropping any.
     */
    private Flowable<SocketEvent> createEventObservable(ArrayList<String> list) {
        return Flowable.create(ArrayListEmitter.create(this, list), BackpressureStrategy.BUFFER);
    }

    static void subscribeToEvents(SocketClient owner, ArrayList<String> list, FlowableEmitter<SocketEvent> emitter) {
        owner.subscribeToEvents(list, emitter);
    }

    /**
     * Requires connect() to have set the socket; otherwise the subscriber gets an
     * IllegalAccessException and nothing is registered.
     */
    private void subscribeToEvents(ArrayList<String> list, FlowableEmitter<SocketEvent> emitter) {
        if (socket == null) {
            emitter.onError(new IllegalAccessException());
            return;
        }
        // forward every listed socket event to the emitter
        for (String eventName : list) {
            // Each callback is created with its own name, so the SocketEvent it produces records
            // which event fired.
            socket.on(eventName, EventArgsCallback.create(emitter, eventName));
        }
        // Connecting only after all listeners are attached lets the connection events of this
        // attempt reach the emitter.
        socket.connect();
        emitter.setDisposable(new SocketDisposable(this));
    }

    /**
     * Wraps the raw listener arguments with the event name, which the filters and converters
     * switch on.
     */
    static void emitSocketEvent(FlowableEmitter<SocketEvent> emitter, String eventName, Object[] args) {
        emitter.onNext(new SocketEvent(args, eventName));
    }

    /**
     * Seven connection lifecycle names shared by both streams; every call builds a fresh list.
     */
    private ArrayList<String> connectionEventNames() {
        ArrayList<String> events = new ArrayList<>();
        events.add("connect");
        events.add("connect_error");
        events.add("connecting");
        events.add("disconnect");
        events.add("connect_timeout");
        events.add("reconnecting");
        events.add("unauthorized");
        return events;
    }

    /**
     * "message" plus the seven connection names, eight in all.
     */
    final ArrayList<String> messageEventNames() {
        ArrayList<String> events = new ArrayList<>();
        events.add("message");
        events.addAll(connectionEventNames());
        return events;
    }

    /**
     * Nine names: "slide", "close" and the connection names.
     */
    final ArrayList<String> sessionEventNames() {
        ArrayList<String> events = new ArrayList<>();
        events.add("slide");
        events.add("close");
        events.addAll(connectionEventNames());
        return events;
    }

    /**
     * Returns null for names outside the session list; the constructor's filter keeps those from
     * reaching here.
     */
    private PresentationStatus toPresentationStatus(SocketEvent event) throws Exception {
        switch (event.getEvent()) {
            case "slide":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Share);
            case "close":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Close);
            case "connect":
                // authenticate with the token once connected
                socket.emit("authenticate", new JSONObject().put("token", token));
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Connected);
            case "connect_error":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.ConnectionError);
            case "connecting":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Connecting);
            case "disconnect":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Disconnect);
            case "connect_timeout":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Timeout);
            case "reconnecting":
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Reconnecting);
            // off() with no arguments removes every listener on the socket, including the other
            // stream's if both are subscribed, so no further events arrive; Unauthorized is still
            // returned so subscribers learn why.
            case "unauthorized":
                socket.off();
                socket.disconnect();
                return new PresentationStatus(event.getArgs(), PresentationStatus.PresentationType.Unauthorized);
            default:
                return null;
        }
    }

    /**
     * Mirror of toPresentationStatus for the message stream; it also sends authenticate on
     * connect, so with both streams subscribed the token is sent once per stream.
     */
    private NotificationStatus toNotificationStatus(SocketEvent event) throws Exception {
        switch (event.getEvent()) {
            case "message":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Message);
            case "connect":
                // authenticate with the token once connected
                socket.emit("authenticate", new JSONObject().put("token", token));
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Connected);
            case "connect_error":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.ConnectionError);
            case "connecting":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Connecting);
            case "disconnect":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Disconnect);
            case "connect_timeout":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Timeout);
            case "reconnecting":
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Reconnecting);
            case "unauthorized":
                socket.off();
                socket.disconnect();
                return new NotificationStatus(event.getArgs(), NotificationStatus.NotificationType.Unauthorized);
            // Unreachable for names outside the message list, since filterEvent runs first in the
            // constructor's chain.
            default:
                return null;
        }
    }

    /**
     * Only creates the socket for the room namespace and leaves connecting to subscribeToEvents;
     * any exception, such as a malformed URI, is printed and swallowed, leaving socket null.
     */
    private void connect() {
        try {
            this.socket = new Manager(new URI("https://notify.example"))
                    .socket(this.room);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
