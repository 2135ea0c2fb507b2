package com.zenvato.al_huda_live.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Map;

public class AppJobCreator implements JobCreator {

    private final Map<String, e.a.a_2<Job>> creators;

    AppJobCreator(Map<String, e.a.a_2<Job>> creators) {
        this.creators = creators;
    }

    /**
     * Returns null for a tag with no entry in the map.
     */
    @Override
    public Job create(String tag) {
        e.a.a_2<Job> creator = creators.get(tag);
        return creator != null ? creator.get() : null;
    }

}
