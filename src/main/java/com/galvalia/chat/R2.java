package com.galvalia.chat;

/**
 * Constants of this library's ids for ButterKnife's annotations, which need compile-time values.
 * The bindings themselves look views up through R.
 */
public final class R2 {
    public static final class id {
        public static final int list = 2001;
        public static final int toolbox = 2002;
        public static final int refresh = 2003;
    }
}
