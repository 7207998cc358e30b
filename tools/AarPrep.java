/*
 * Prepares AAR dependencies for a Maven build in one pass driven by main: parse the key=value
 * options, unpack each AAR under work/, merge its jars into the class directories, then run aapt
 * and write the Robolectric properties file. Three static maps shared across the run (owners,
 * clashes and the written counter) are filled by extractJar and later read by pruneStale and the
 * clash report, so every extraction must happen before those run. Up-to-date checks rest on stamp
 * and list files kept in work/ (.unpacked, extracted-*.lst, aapt-command.txt) and on file
 * modification times.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step for an Android app built by Maven without the Android SDK (run with the JDK's
 * single-file launcher: {@code java tools/AarPrep.java key=value...}).
 *
 * <ol>
 *   <li>Unpacks every AAR named in the two class-path lists written by
 *       {@code dependency:build-classpath} (main = compile+provided scope, test = all scopes),
 *       into {@code work/<name>/}.
 *   <li>Extracts each AAR's {@code classes.jar} and {@code libs/*.jar} into {@code classes}
 *       (main-scope AARs) or {@code testClasses} (test-only AARs, e.g. androidx.test:monitor), so
 *       that they are on the compile and test class paths. When two AARs ship the same class the
 *       first in Maven's order is kept (as on a class path) and a warning is printed. Files it
 *       extracted in an earlier run that no AAR supplies any more are deleted.
 *   <li>Runs Debian's aapt (v1) once on the app's res/ plus the res/ (and assets/) of every AAR
 *       that has them, in Maven's dependency order (aapt: the first -S wins), writing R.java for
 *       the app package and (--extra-packages) every AAR package that has resources, and the
 *       resources APK (with assets) for Robolectric.
 *   <li>Writes {@code com/android/tools/test_config.properties} into {@code testClasses}.
 * </ol>
 * Each step is skipped when its outputs are newer than its inputs, so warm builds do not
 * recompile.
 */
public class AarPrep {
  /**
   * Filled from the command line before anything else runs; a repeated key keeps its last value.
   */
  private static final Map<String, String> opts = new LinkedHashMap<>();
  /** class-path entry name -> jar that supplied it, to report classes that two AARs both ship. */
  private static final Map<String, Path> owners = new LinkedHashMap<>();
  /**
   * Maps "labelA and labelB" to the number of .class entries both jars ship; it is printed only
   * when some file was rewritten this run.
   */
  private static final Map<String, Integer> clashes = new LinkedHashMap<>();
  /**
   * Counts files actually written by extractJar, so a warm run that rewrote nothing repeats no
   * clash warnings.
   */
  private static int written;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int eq = a.indexOf('=');
      // The split is at the first '=', so a value may itself contain '=' (for example "a=b=c"
      // gives key "a" and value "b=c").
      if (eq < 0) throw new IllegalArgumentException("expected key=value: " + a);
      opts.put(a.substring(0, eq), a.substring(eq + 1));
    }
    Path work = path("work");
    Path classes = path("classes");
    Path testClasses = path("testClasses");
    Path manifest = path("manifest");
    Path appRes = path("res");
    Path assets = opts.containsKey("assets") ? path("assets") : null;
    Path gen = path("gen");
    Path apk = path("apk");
    String aapt = opt("aapt", "aapt");
    String framework = opt("framework", "/usr/share/android-framework-res/framework-res.apk");
    // AARs whose manifest package starts with one of these prefixes contribute classes and an R
    // class but not their res/: aapt v1 refuses an enum/flag <attr> defined twice, even
    // identically, so e.g. androidx.core (needed by immersionbar) cannot be compiled next to
    // support-compat 28, which defines the same resources.
    List<String> skipRes = new ArrayList<>();
    // An empty option splits into one blank string, which is skipped, leaving the list empty.
    for (String p : opt("skipResPackages", "").split(",")) if (!p.isBlank()) skipRes.add(p.trim());

    List<Path> mainAars = readList(path("mainList"));
    // The test list covers every scope, so looping over it visits main AARs too, in Maven's order;
    // whether an AAR is main is decided by membership in mainSet.
    List<Path> allAars = readList(path("testList"));
    Set<Path> mainSet = new LinkedHashSet<>(mainAars);

    Files.createDirectories(work);
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> extraPackages = new LinkedHashSet<>();
    Set<String> usedNames = new LinkedHashSet<>();
    List<String> notes = new ArrayList<>();
    long newestInput = 0;
    for (Path aar : allAars) {
      boolean main = mainSet.contains(aar);
      String name = dirName(aar);
      // Two AARs mapping to the same directory name get the set's size appended; the set is
      // unchanged by the failed add, so with three names seen the clash becomes "<name>-3".
      if (!usedNames.add(name)) name = name + "-" + usedNames.size();
      Path dir = work.resolve(name);
      unpackIfNeeded(aar, dir);
      // Each AAR's time feeds the aapt freshness check further down.
      newestInput = Math.max(newestInput, Files.getLastModifiedTime(aar).toMillis());
      Path target = main ? classes : testClasses;
      extractJar(dir.resolve("classes.jar"), target);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          // Jars are sorted so that the first-wins rule picks the same owner on every run.
          for (Path jar : (Iterable<Path>) s.sorted()::iterator) {
            if (jar.toString().endsWith(".jar")) extractJar(jar, target);
          }
        }
      }
      // Assets come only from main-scope AARs.
      if (main && hasFiles(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path res = dir.resolve("res");
      if (hasFiles(res)) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        // An AAR without a readable package attribute gives null and is never skipped here.
        if (pkg != null && skipRes.stream().anyMatch(pkg::startsWith)) {
          // Its R class is still generated (from the merged table, where the support-library twin
          // defines the same names), so its own code that uses R keeps working.
          notes.add("[aar-prep] resources of " + pkg + " skipped (skipResPackages), R still generated");
          if (main) extraPackages.add(pkg);
          continue;
        }
        // Test-only AARs never reach aapt, so their resources are neither in R nor in the APK.
        if (!main) {
          notes.add("[aar-prep] test-only AAR with resources ignored for aapt: " + aar);
          continue;
        }
        resDirs.add(res);
        if (pkg != null) extraPackages.add(pkg);
      }
    }
    // Pruning needs owners to be complete, so it runs only after every AAR has been extracted into
    // both targets.
    pruneStale(work, "main", classes);
    pruneStale(work, "test", testClasses);
    if (written > 0) {
      clashes.forEach((pair, n) -> System.out.println(
          "[aar-prep] warning: " + n + " classes are in both " + pair + " (the first is used)"));
    }
    String appPackage = manifestPackage(manifest);
    // aapt already writes the app's own R from the -M manifest, so the package is dropped here to
    // avoid naming it twice.
    extraPackages.remove(appPackage);

    // --- aapt ---
    newestInput = Math.max(newestInput, newest(manifest));
    // newest walks the whole tree, so adding or touching any resource file makes aapt run again.
    newestInput = Math.max(newestInput, newest(appRes));
    if (assets != null) newestInput = Math.max(newestInput, newest(assets));
    List<String> cmd = new ArrayList<>();
    cmd.add(aapt);
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("--no-version-vectors");
    cmd.add("-M");
    cmd.add(manifest.toString());
    cmd.add("-S");
    cmd.add(appRes.toString());
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    // The app's assets are passed before those of the AARs.
    if (assets != null && Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    for (Path a : assetDirs) {
      cmd.add("-A");
      cmd.add(a.toString());
    }
    cmd.add("-I");
    cmd.add(framework);
    cmd.add("-J");
    cmd.add(gen.toString());
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    cmd.add("-F");
    cmd.add(apk.toString());
    String cmdLine = String.join(" ", cmd);
    Path cmdFile = work.resolve("aapt-command.txt");
    // Comparing the whole command line catches changes that timestamps miss, such as an AAR's res/
    // directory being added, removed or reordered.
    boolean sameCmd = Files.exists(cmdFile) && Files.readString(cmdFile).trim().equals(cmdLine);
    boolean upToDate = sameCmd && Files.exists(apk) && Files.isDirectory(gen)
        && Files.getLastModifiedTime(apk).toMillis() >= newestInput;
    if (!upToDate) {
      // Notes are printed only when aapt actually runs, keeping warm builds quiet.
      notes.forEach(System.out::println);
      Files.createDirectories(gen);
      Files.createDirectories(apk.getParent());
      // Deleting the APK first means a failed aapt run leaves no APK behind, and the next run is
      // then never treated as up to date.
      Files.deleteIfExists(apk);
      System.out.println("[aar-prep] " + cmdLine);
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      int rc = p.waitFor();
      if (rc != 0) {
        System.err.println("[aar-prep] aapt failed with exit code " + rc);
        // The command file is written only after success, so a failed run is retried on the next
        // build.
        System.exit(rc);
      }
      Files.writeString(cmdFile, cmdLine + "\n");
    }

    // --- Robolectric build-system API ---
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    String props =
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_custom_package=" + appPackage + "\n";
    // The file is rewritten only when its text differs, so its modification time stays put on warm
    // builds.
    if (!Files.exists(cfg) || !Files.readString(cfg).equals(props)) Files.writeString(cfg, props);
  }

  private static String opt(String k, String def) {
    return opts.getOrDefault(k, def);
  }

  private static Path path(String k) {
    String v = opts.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k);
    // Paths are made absolute and normalized so that the startsWith checks in the extractors and
    // the owner keys compare consistently.
    return Paths.get(v).toAbsolutePath().normalize();
  }

  private static List<Path> readList(Path f) throws IOException {
    List<Path> out = new ArrayList<>();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return out;
    // Entries are split on the platform's path separator, and anything not ending in .aar, such as
    // plain jars or class directories, is ignored.
    for (String e : s.split(File.pathSeparator)) {
      if (e.endsWith(".aar")) out.add(Paths.get(e).toAbsolutePath().normalize());
    }
    return out;
  }

  /** ~/.m2/repository/<group...>/<artifact>/<version>/<artifact>-<version>.aar -> "<lastGroupSegment>.<artifact>-<version>". */
  private static String dirName(Path aar) {
    String file = aar.getFileName().toString();
    String base = file.substring(0, file.length() - 4);
    Path groupLast = aar.getParent() == null ? null : aar.getParent().getParent();
    groupLast = groupLast == null ? null : groupLast.getParent();
    return (groupLast == null || groupLast.getFileName() == null ? "" : groupLast.getFileName() + ".") + base;
  }

  private static void unpackIfNeeded(Path aar, Path dir) throws IOException {
    Path stamp = dir.resolve(".unpacked");
    // Path, size and time together form the stamp, so replacing the AAR at the same path still
    // triggers a fresh unpack.
    String sig = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
    if (Files.exists(stamp) && Files.readString(stamp).equals(sig)) return;
    // The directory is wiped first so files from an earlier version of the AAR cannot linger.
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        Path out = dir.resolve(e.getName()).normalize();
        // An entry whose name resolves outside dir, for example through "../", stops the build
        // instead of being written.
        if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(zin, out);
        }
      }
    }
    // The stamp is written last, so an interrupted unpack is redone on the next run.
    Files.writeString(stamp, sig);
  }

  /** Extracts class files and resources of a jar, keeping entry times, rewriting only changed files. */
  private static void extractJar(Path jar, Path target) throws IOException {
    // AARs with no classes.jar simply contribute nothing here.
    if (!Files.exists(jar)) return;
    try (ZipFile zf = new ZipFile(jar.toFile())) {
      for (ZipEntry e : java.util.Collections.list(zf.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        String up = n.toUpperCase();
        // Jar manifests, module-info and signature files describe a single jar, so they are left
        // out of the merged class directory.
        if (up.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || (up.startsWith("META-INF/") && (up.endsWith(".SF") || up.endsWith(".RSA") || up.endsWith(".DSA")))) {
          continue;
        }
        Path out = target.resolve(n).normalize();
        if (!out.startsWith(target)) throw new IOException("bad entry " + n);
        // First one wins, as on a class path (Maven's order: declared dependencies first).
        Path prev = owners.putIfAbsent(target + "!" + n, jar);
        if (prev != null) {
          if (n.endsWith(".class")) {
            // Only duplicate classes are counted; duplicate resource files are dropped silently.
            clashes.merge(label(prev) + " and " + label(jar), 1, Integer::sum);
          }
          continue;
        }
        // Keep the entry's time (some jars, e.g. xUtils, store 1970: then use 1980-01-01) so that
        // unchanged classes are not rewritten and maven-compiler-plugin sees no "new dependency".
        long time = Math.max(e.getTime(), 315532800000L);
        // A file whose size and time both match is left alone; if the jar records no size (-1),
        // the comparison fails and the file is rewritten.
        if (Files.exists(out) && Files.size(out) == e.getSize()
            && Files.getLastModifiedTime(out).toMillis() == time) {
          continue;
        }
        Files.createDirectories(out.getParent());
        try (InputStream in = zf.getInputStream(e); OutputStream os = Files.newOutputStream(out)) {
          in.transferTo(os);
        }
        Files.setLastModifiedTime(out, FileTime.fromMillis(time));
        written++;
      }
    }
  }

  /** work/<aar>/classes.jar -> "<aar>", work/<aar>/libs/x.jar -> "<aar>/libs/x.jar". */
  private static String label(Path jar) {
    Path dir = jar.getParent();
    // For example work/x/libs/y.jar gives "x/libs/y.jar", while work/x/classes.jar gives "x".
    if (dir.getFileName().toString().equals("libs")) return dir.getParent().getFileName() + "/libs/" + jar.getFileName();
    return dir.getFileName().toString();
  }

  /** Deletes files this tool extracted into {@code target} in an earlier run but not in this one. */
  private static void pruneStale(Path work, String name, Path target) throws IOException {
    Path list = work.resolve("extracted-" + name + ".lst");
    List<String> now = new ArrayList<>();
    String prefix = target + "!";
    // "now" holds every entry owned for this target in this run, including those left unwritten
    // because they were already current.
    for (String k : owners.keySet()) if (k.startsWith(prefix)) now.add(k.substring(prefix.length()));
    if (Files.exists(list)) {
      Set<String> keep = new LinkedHashSet<>(now);
      for (String old : Files.readAllLines(list)) {
        // Any file listed by the previous run that no jar supplies any more is deleted from the
        // target.
        if (!old.isEmpty() && !keep.contains(old)) Files.deleteIfExists(target.resolve(old));
      }
    }
    // The list is rewritten on every run, ready for the next comparison.
    Files.write(list, now);
  }

  private static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) {
      // A directory holding only empty subdirectories counts as having no files.
      return s.anyMatch(Files::isRegularFile);
    }
  }

  private static long newest(Path p) throws IOException {
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      // The walk includes p itself and every directory, so their times count too; an IOException
      // is wrapped because the lambda cannot throw checked exceptions.
      return s.mapToLong(x -> {
        try {
          return Files.getLastModifiedTime(x).toMillis();
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }).max().orElse(0);
    }
  }

  private static String manifestPackage(Path manifest) throws Exception {
    if (!Files.exists(manifest)) return null;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    String pkg = f.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
    // The DOM getAttribute returns an empty string when the attribute is absent, and that case is
    // turned into null here.
    return pkg.isEmpty() ? null : pkg;
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // The deepest paths come first, so each directory is already empty when it is deleted.
      for (Path p : (Iterable<Path>) s.sorted((a, b) -> b.getNameCount() - a.getNameCount())::iterator) {
        Files.delete(p);
      }
    }
  }
}
