/*
 * Sends messages to the Android log at DEBUG or ERROR level through a single shared Config. Every
 * public method funnels into log. log first drops the message when logging or console output is
 * off, or when the level is below the console filter; it then picks a tag and prints the message
 * as text. The Config is static and shared by all callers, so a setting changed through getConfig
 * affects every later log call in the process.
 */
package com.frame.util;

import android.util.Log;

/**
 * Logging through android.util.Log, switched and tagged by one Config.
 */
public class LogUtil {
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * With no tag given, the message is tagged with the calling class's simple name unless a
     * global tag is set.
     */
    public static void d(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    /**
     * Behaves the same as d with a tag.
     */
    public static void dTag(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    protected static void log(int level, String tag, Object msg) {
        // Levels compare by the Log constants, where DEBUG is below ERROR: with consoleFilter set
        // to Log.ERROR, d calls are dropped and e calls still print.
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || level < CONFIG.consoleFilter) {
            return;
        }
        // A global tag, when set, wins over the caller's; with neither, the calling class names it.
        if (!StringUtils.isEmpty(CONFIG.globalTag)) {
            tag = CONFIG.globalTag;
        } else if (StringUtils.isEmpty(tag)) {
            tag = callerClassName();
        }
        // A null msg prints as the text "null".
        Log.println(level, tag, String.valueOf(msg));
    }

    private static String callerClassName() {
        // The first frames belong to LogUtil itself (this method, log and the public method
        // called), so the first frame from another class is the caller.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LogUtil.class.getName())) {
                String name = element.getClassName();
                // Keeps the part after the last dot, so com.frame.ui.MainActivity becomes
                // MainActivity, and an inner class keeps its $ suffix, as in MainActivity$1.
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        // Reached only when every frame belongs to LogUtil.
        return "LogUtil";
    }

    /**
     * Log settings. Only the switches, the global tag and the console filter change what is
     * logged; the others are kept and shown by toString.
     */
    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag;
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch;
        private String dir;
        private String filePrefix;
        private boolean borderSwitch = true;
        /**
         * Log.VERBOSE is the lowest level, so by default nothing is filtered out.
         */
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private int stackDeep = 1;

        /**
         * Each setter returns this, so settings can be chained off getConfig in one statement.
         */
        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch + ", console: " + consoleSwitch + ", tag: " + globalTag
                    + ", head: " + logHeadSwitch + ", file: " + log2FileSwitch + ", dir: " + dir
                    + ", filePrefix: " + filePrefix + ", border: " + borderSwitch
                    + ", consoleFilter: " + consoleFilter + ", fileFilter: " + fileFilter
                    + ", stackDeep: " + stackDeep;
        }
    }
}
