/*
 * Set per player through setReleaseMode; both players start in RELEASE.
 */
package com.ds.utils.audio;

/**
 * What a player does when it stops or reaches the end: RELEASE frees it, LOOP plays again from the
 * start, STOP keeps it ready at the start.
 */
public enum ReleaseMode {
    RELEASE, LOOP, STOP
}
