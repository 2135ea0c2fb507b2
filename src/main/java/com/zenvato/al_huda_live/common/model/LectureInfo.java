/*
 * Mutable holder of a lecture's display and stream fields; nextId returns 1, 2, 3 and so on from
 * one atomic counter shared across the process.
 */
package com.zenvato.al_huda_live.common.model;

import java.util.concurrent.atomic.AtomicInteger;

public class LectureInfo {

    public String title;

    public String streamUrl;

    public int position;

    public String venue;

    public String speaker;

    public String thumbnailUrl;

    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        return counter.incrementAndGet();
    }
}
