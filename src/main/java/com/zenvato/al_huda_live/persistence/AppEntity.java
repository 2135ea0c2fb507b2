/*
 * Plain holder for the stored app record: an id, a version number and two text fields kept as
 * strings.
 */
package com.zenvato.al_huda_live.persistence;

public class AppEntity {

    private int id;
    private int version;
    private String recordings;
    private String events;

    /**
     * A null version leaves the field at 0; recordings and events stay null until their setters
     * run.
     */
    public AppEntity(int id, Integer version) {
        this.id = id;
        if(version != null)
            this.version = version;
    }

    public String getEvents() {
        return events;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public int getId() {
        return id;
    }

    public void setRecordings(String recordings) {
        this.recordings = recordings;
    }

    public String getRecordings() {
        return recordings;
    }

    public int getVersion() {
        return version;
    }
}
