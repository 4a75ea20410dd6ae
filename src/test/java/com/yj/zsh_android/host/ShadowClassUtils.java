/*
 * Robolectric shadow of ARouter's ClassUtils that finds the class names of one package on the JVM
 * class path. It walks the class path entries breadth first with a queue. For a folder it lists
 * only that package's folder, for a jar it reads the entries, and a jar's manifest Class-Path adds
 * more entries to the queue. The result holds each class name that lies directly in the package,
 * in no set order.
 */
package com.yj.zsh_android.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter: on a device it scans the APK's dex for the generated route classes;
 * here they are found on the JVM's class path (folders and jars, following a manifest Class-Path).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // For example the package "a.b" becomes the prefix "a/b/", which matches both folder paths
        // and jar entry names.
        String prefix = packageName.replace('.', '/') + "/";
        Set<String> classNames = new HashSet<>();
        // Absolute paths already visited are skipped, so a jar named both on the class path and in
        // a manifest is read once, and manifests that name each other cannot loop.
        Set<String> seen = new HashSet<>();
        Deque<File> entries = new ArrayDeque<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(new File(path));
        }
        while (!entries.isEmpty()) {
            File entry = entries.poll();
            if (!seen.add(entry.getAbsolutePath()) || !entry.exists()) {
                continue;
            }
            if (entry.isDirectory()) {
                // Subfolders are not searched; listFiles gives null when the package folder does
                // not exist in this entry.
                File[] files = new File(entry, prefix).listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Subfolder names do not end in .class, so add skips them.
                        add(classNames, prefix + file.getName());
                    }
                }
            } else {
                try (JarFile jar = new JarFile(entry)) {
                    Enumeration<JarEntry> jarEntries = jar.entries();
                    while (jarEntries.hasMoreElements()) {
                        String name = jarEntries.nextElement().getName();
                        // Names with another slash after the prefix lie in subpackages and are
                        // left out: "a/b/C.class" is kept, while "a/b/c/D.class" is dropped.
                        if (name.startsWith(prefix) && name.indexOf('/', prefix.length()) < 0) {
                            add(classNames, name);
                        }
                    }
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                    if (classPath != null) {
                        for (String path : classPath.trim().split("\\s+")) {
                            // Class-Path entries separated by whitespace are queued; "file:" URLs
                            // are turned into paths through URI, and other entries are used as
                            // written.
                            entries.add(new File(path.startsWith("file:") ? java.net.URI.create(path).getPath() : path));
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void add(Set<String> classNames, String path) {
        // Strips ".class" and turns slashes into dots, so "a/b/C.class" becomes "a.b.C"; nested
        // classes such as "a/b/C$1.class" are kept as "a.b.C$1".
        if (path.endsWith(".class")) {
            classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
