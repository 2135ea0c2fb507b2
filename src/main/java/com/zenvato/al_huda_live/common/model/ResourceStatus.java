/*
 * The five states a Resource can report, from initialising through error.
 */
package com.zenvato.al_huda_live.common.model;

public enum ResourceStatus {
    INITIALISING,
    SYNC,
    LOADING,
    SUCCESS,
    ERROR
}
