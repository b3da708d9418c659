/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the order of the points of a track.
 */
package com.baidu.trace.model;

public enum SortType {
    asc
}
