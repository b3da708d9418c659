package com.frame.base;

/**
 * Constants of this library's ids for ButterKnife's annotations, which need compile-time values.
 * The bindings themselves look views up through R.
 */
public final class R2 {
    public static final class id {
        public static final int tv_agreement = 1001;
        public static final int tv_agreement1 = 1002;
        public static final int tv_login_new = 1003;
    }
}
