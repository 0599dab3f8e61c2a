/*
 * Replaces DexFile under Robolectric. loadDex builds a DexFile whose constructor does nothing.
 * entries() answers with the dotted names of the classes under the route package on the test class
 * path, whether that path is a jar or a directory. close() does nothing.
 */
package com.jaldavan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * ARouter finds its generated route tables by listing the APK's dex files; under Robolectric there is no dex,
 * so this lists the route classes on the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Written with slashes because it serves both as a class-loader resource name and as a
     * jar-entry prefix.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Calling the constructor through Robolectric runs the shadowed no-op constructor, so no
        // file is opened.
        return org.robolectric.util.ReflectionHelpers.callConstructor(DexFile.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // getResources returns every class-path root holding this directory, so route classes from
        // several modules are all listed.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry e : Collections.list(jar.entries())) add(names, e.getName());
            } else {
                // listFiles gives null for a URL that is not a directory; only top-level files are
                // read here.
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) for (File f : files) add(names, ROUTES + "/" + f.getName());
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            // Six is the length of ".class", so "com/alibaba/android/arouter/routes/Foo.class"
            // becomes "com.alibaba.android.arouter.routes.Foo".
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
