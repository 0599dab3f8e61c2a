// The Android part of the Maven build (run by exec-maven-plugin with the JDK's single-file launcher):
// unpacks the AARs Maven resolved, rewrites old support-library references to androidx (jetifier's idea),
// runs aapt over the app's and the AARs' resources to make R and the resource APK, and writes the
// config file Robolectric reads. Args: <project dir> <build dir> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Old and new class-name prefixes, applied in this order by jetify as plain substring
     * replacements. A longer name that contains a prefix moves with it, so
     * android/support/v4/app/FragmentActivity would become androidx/fragment/app/FragmentActivity.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    /**
     * These packages always go to aapt's --extra-packages, and runAapt reads the R.java of the
     * first one as the full field list.
     */
    static final String[] APP_PACKAGES = {"com.jaldavan.main", "com.jaldavan.home", "com.jaldavan.user",
            "com.jaldavan.common", "com.jaldavan.base"};

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]), build = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<String> runtime = readList(build.resolve("aar-runtime.txt"));
        List<String> test = readList(build.resolve("aar-test.txt"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> rTxt = new HashMap<>();
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(APP_PACKAGES));
        for (String aar : test) {
            // Only the test list is walked. An AAR that is missing from the runtime list gives
            // classes to test-classes but no resources, package or R.txt, so aapt never sees it.
            boolean testOnly = !runtime.contains(aar);
            Path dir = unpackAar(Paths.get(aar), build.resolve("aar"), testOnly ? testClasses : classes);
            if (testOnly) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package comes from the manifest's first package attribute. An AAR without
                // one still adds its res folder but gets no R class of its own.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find()) {
                    packages.add(m.group(1));
                    // Only packages with an R.txt get trimmed in runAapt; all others receive every
                    // field.
                    if (Files.exists(dir.resolve("R.txt"))) rTxt.put(m.group(1), dir.resolve("R.txt"));
                }
            }
        }
        Path processor = build.resolve("processor/arouter-compiler.jar");
        // The processor jar gets the same constant-pool rewrite as AAR classes, and its stamp file
        // makes later runs skip it.
        if (Files.exists(processor)) jetifyJar(processor);
        // Must follow the loop, which fills resDirs, packages and rTxt.
        runAapt(project, build, frameworkRes, resDirs, packages, rTxt);
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The paths are absolute, so the file resolves whatever the test's working directory.
        String text = "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=com.jaldavan.main\n";
        Files.write(config, text.getBytes("UTF-8"));
    }

    static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        // Splits on File.pathSeparator and drops blank entries; on Unix, "a.aar:b.aar\n" gives
        // [a.aar, b.aar].
        for (String s : new String(Files.readAllBytes(file), "UTF-8").trim().split(File.pathSeparator)) {
            if (!s.trim().isEmpty()) list.add(s.trim());
        }
        return list;
    }

    static Path unpackAar(Path aar, Path aarRoot, Path classesOut) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarRoot.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // The stamp is written only after every entry is out, so an unpack that was cut short runs
        // again next time. Once the stamp exists, the whole AAR is skipped, its classes included.
        if (Files.exists(stamp)) return dir;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(aar.toFile()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] data = readAll(zip);
                String entry = e.getName();
                if (entry.equals("classes.jar") || (entry.startsWith("libs/") && entry.endsWith(".jar"))) {
                    extractJar(data, classesOut);
                    continue;
                }
                // Only files under res/values* go through fixValues; layouts and other resources
                // are copied byte for byte.
                if (entry.startsWith("res/values") && entry.endsWith(".xml")) data = fixValues(new String(data, "UTF-8")).getBytes("UTF-8");
                Path out = dir.resolve(entry);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
        // Needed when every entry was a jar: dir was then never created, and the stamp could not
        // be written.
        Files.createDirectories(dir);
        Files.write(stamp, new byte[0]);
        return dir;
    }

    /** aapt v1 rejects `<id name=".."/>` and a format on a redeclared android: attr in a declare-styleable. */
    static String fixValues(String xml) {
        // For example, <id name="title"/> becomes <item type="id" name="title"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Handles format before name: <attr format="string" name="android:text" becomes <attr
        // name="android:text".
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        // Handles format after name; attrs outside the android: namespace keep their format.
        return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    static void extractJar(byte[] jar, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // META-INF entries are skipped. A file with the same name from an earlier jar is
                // overwritten.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                byte[] data = readAll(zip);
                if (e.getName().endsWith(".class")) data = jetify(data);
                Path target = out.resolve(e.getName());
                Files.createDirectories(target.getParent());
                Files.write(target, data);
            }
        }
    }

    static void jetifyJar(Path jar) throws IOException {
        // The stamp is named <jar>.jetified and sits beside the jar.
        Path stamp = jar.resolveSibling(jar.getFileName() + ".jetified");
        if (Files.exists(stamp)) return;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar.toFile()));
             ZipOutputStream out = new ZipOutputStream(buf)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = readAll(in);
                if (e.getName().endsWith(".class")) data = jetify(data);
                // New entries carry only their names, so entry times and compression settings are
                // not kept.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        // Runs after the try block, because closing the ZipOutputStream writes the central
        // directory that buf still lacks.
        Files.write(jar, buf.toByteArray());
        Files.write(stamp, new byte[0]);
    }

    /** Rewrites the constant pool's UTF8 entries that name old support-library classes. */
    static byte[] jetify(byte[] cls) throws IOException {
        // Quick check: ISO-8859-1 maps each byte to one char, so a class whose bytes never contain
        // "android" cannot hold a mapped name and is returned untouched.
        if (!new String(cls, "ISO-8859-1").contains("android")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number and the minor and major version before the pool count.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indexes run from 1 to count - 1. Each entry's tag decides how many bytes follow,
        // and these must be copied exactly to stay aligned.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as class
                    // files, so a rewritten string gets a correct new length.
                    String s = in.readUTF(), t = s;
                    for (String[] m : SUPPORT_TO_ANDROIDX) {
                        // Replaces both the slash form (internal names, descriptors) and the dot
                        // form (string constants). For example,
                        // Landroid/support/v4/view/ViewPager; becomes
                        // Landroidx/viewpager/widget/ViewPager;.
                        t = t.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                    }
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    break;
                // Long and double take two pool slots, so i also skips the unused second index.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // Past an unknown tag the remaining bytes cannot be walked, so the build stops.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // With no name changed, the input array is returned. Otherwise the rest of the class is
        // copied verbatim, which holds because no pool index moves.
        if (!changed) return cls;
        out.write(readAll(in));
        return buf.toByteArray();
    }

    static void runAapt(Path project, Path build, String frameworkRes, List<Path> resDirs, Set<String> packages,
            Map<String, Path> rTxt) throws Exception {
        Path gen = build.resolve("r-tmp"), r = build.resolve("generated-sources/r");
        Path appRes = project.resolve("src/main/res");
        // -Ddev.res=true (developers only): resource files aapt rejects are left out, so work in progress
        // elsewhere in the shared res folder does not stop a build
        boolean lenient = Boolean.getBoolean("dev.res");
        // All work happens on a fresh copy in res-dev, so the deletions below never touch
        // src/main/res.
        if (lenient) {
            Path copy = build.resolve("res-dev");
            deleteTree(copy);
            copyTree(appRes, copy);
            appRes = copy;
        }
        for (int attempt = 0; ; attempt++) {
            // Each attempt starts from an empty r-tmp, so R files from a failed run do not linger.
            deleteTree(gen);
            Files.createDirectories(gen);
            // -m puts each R.java in a package folder under -J. --auto-add-overlay lets the later
            // -S folders add resources the app lacks.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-I", frameworkRes, "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                    "-S", appRes.toString()));
            for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
            cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", build.resolve("resources.ap_").toString(),
                    "--extra-packages", String.join(":", packages)));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // The output is read to its end before waitFor, so a full pipe cannot stall aapt.
            String output = new String(readAll(p.getInputStream()), "UTF-8");
            System.out.print(output);
            if (p.waitFor() == 0) break;
            // In lenient mode the loop gives up after 22 failed runs (attempts 0 to 21).
            if (!lenient || attempt > 20) throw new IllegalStateException("aapt failed");
            // Takes from each <path>:<line>: message the path under the res copy, up to its first
            // colon, deletes that file, and runs aapt again.
            Matcher bad = Pattern.compile("(" + Pattern.quote(appRes.toString()) + "/[^:]+):").matcher(output);
            boolean removed = false;
            while (bad.find()) removed |= Files.deleteIfExists(Paths.get(bad.group(1)));
            // If none of the named files existed, a retry would fail the same way.
            if (!removed) throw new IllegalStateException("aapt failed");
        }
        // aapt writes every resource into every package's R: a library's R keeps only the names of its R.txt
        String full = new String(Files.readAllBytes(gen.resolve(APP_PACKAGES[0].replace('.', '/') + "/R.java")), "UTF-8")
                .replaceAll("(?s)/\\*.*?\\*/", "");
        Map<String, List<String[]>> types = new LinkedHashMap<>();
        // A class body ends at a newline followed by four spaces and }, which is aapt's layout.
        Matcher type = Pattern.compile("(?s)public static final class (\\w+) \\{(.*?)\n    \\}").matcher(full);
        while (type.find()) {
            List<String[]> fields = new ArrayList<>();
            // Keeps each field's name with its whole declaration, int[] styleable initialisers
            // included, so the text can be copied unchanged.
            Matcher field = Pattern.compile("(?s)public static final int(?:\\[\\])? (\\w+)\\s*=.*?;").matcher(type.group(2));
            while (field.find()) fields.add(new String[]{field.group(1), field.group()});
            types.put(type.group(1), fields);
        }
        for (String pkg : packages) {
            Set<String> keep = null;
            if (rTxt.containsKey(pkg)) {
                keep = new HashSet<>();
                for (String line : Files.readAllLines(rTxt.get(pkg))) {
                    String[] w = line.split(" ");
                    // R.txt lines read <kind> <type> <name> <value>: "int id toolbar 0x7f0a0001"
                    // keeps "id/toolbar".
                    if (w.length > 2) keep.add(w[1] + "/" + w[2]);
                }
            }
            // Overwrites aapt's R.java for each package. keep == null gives every field, and each
            // type class is still written even if it ends up empty.
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String[]>> t : types.entrySet()) {
                out.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String[] f : t.getValue()) {
                    if (keep == null || keep.contains(t.getKey() + "/" + f[0])) out.append("        ").append(f[1]).append("\n");
                }
                out.append("    }\n");
            }
            Files.write(gen.resolve(pkg.replace('.', '/') + "/R.java"), out.append("}\n").toString().getBytes("UTF-8"));
        }
        // copy only the R files that changed, so that javac's stale-source check stays quiet
        try (java.util.stream.Stream<Path> files = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path target = r.resolve(gen.relativize(f).toString());
                byte[] data = Files.readAllBytes(f);
                if (Files.exists(target) && Arrays.equals(data, Files.readAllBytes(target))) continue;
                Files.createDirectories(target.getParent());
                Files.write(target, data);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            // Files.walk yields a folder before its contents, so target folders exist before their
            // files are copied. Files.copy fails on an existing target, which is why runAapt
            // deletes the copy first.
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> files = Files.walk(dir)) {
            List<Path> all = new ArrayList<>();
            files.forEach(all::add);
            // Reversing the pre-order walk deletes each file before its folder, since Files.delete
            // needs an empty folder.
            Collections.reverse(all);
            for (Path f : all) Files.delete(f);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[65536];
        // On a ZipInputStream the stream ends at the end of the current entry, so each call
        // returns one entry's bytes.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
