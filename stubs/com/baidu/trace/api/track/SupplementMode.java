/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: how the gaps of a
 * track are filled when it is measured.
 */
package com.baidu.trace.api.track;

public enum SupplementMode {
    driving
}
