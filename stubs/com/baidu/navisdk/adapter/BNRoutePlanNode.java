/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves: an end of a route
 * to navigate, handed on to the guide screen.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
}
