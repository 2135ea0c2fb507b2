/*
 * Maps a job tag to a new Job by asking the injected provider stored under that tag; a tag with no
 * entry yields null.
 */
package com.zenvato.al_huda_live.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Map;

import javax.inject.Provider;

public class AppJobCreator implements JobCreator {

    private final Map<String, Provider<Job>> creators;

    AppJobCreator(Map<String, Provider<Job>> creators) {
        this.creators = creators;
    }

    @Override
    public Job create(String tag) {
        Provider<Job> creator = creators.get(tag);
        return creator != null ? creator.get() : null;
    }

}
