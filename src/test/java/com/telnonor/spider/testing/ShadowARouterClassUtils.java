/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName once Robolectric loads that class. Each
 * entry of java.class.path is checked: a folder by listing the package's folder inside it, a jar
 * by scanning its entries. Every class directly in the package is returned by its full name. The
 * context is unused, classes in subpackages are left out, and the set keeps a class found in two
 * entries only once.
 */
package com.telnonor.spider.testing;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by scanning the app's dex files, which a JVM doesn't have: this
 * lists the classes of the package from the class path instead (folders and jars).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String folder = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // list() gives null when this entry has no such folder, and that entry is skipped.
                String[] children = new File(file, folder).list();
                if (children != null) {
                    for (String child : children) {
                        if (child.endsWith(".class")) {
                            // Drops the 6 characters of ".class", so Foo.class in package a.b
                            // gives a.b.Foo.
                            names.add(packageName + "." + child.substring(0, child.length() - 6));
                        }
                    }
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // The slash check keeps only entries directly in the folder: for folder
                        // a/b, a/b/C.class is taken but a/b/c/D.class is not.
                        if (name.startsWith(folder + "/") && name.endsWith(".class") && name.indexOf('/', folder.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
