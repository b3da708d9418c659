/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: how the tracked entity travels.
 */
package com.baidu.trace.model;

public enum TransportMode {
    driving
}
