// Runs inside Maven (gmavenplus, phase generate-sources). Does what the Android Gradle Plugin would:
//  1. resolves the whole dependency graph itself (androidx POMs often name an AAR-only artifact
//     without <type>aar</type>: such a node is fetched as .jar first, then as .aar),
//  2. unpacks every AAR and puts its classes.jar (+ libs/*.jar) on Maven's compile/test class paths
//     by replacing the project's resolved artifacts (later mojos reuse them, Maven does not re-resolve),
//  3. runs Debian's aapt: R.java for the app package and for every library package (--extra-packages),
//     and a resources apk that Robolectric's binary resource mode reads,
//  4. writes com/android/tools/test_config.properties (what AGP writes for Robolectric),
//  5. compiles src/main/java and stubs/ less the files listed in build/not-compiled.txt and the
//     lines between '// region not compiled' and '// endregion not compiled' (first-commit
//     files that do not compile yet): they are copied to target/compiled-src, the one source root.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as AetherDependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
def system = session.container.lookup(RepositorySystem)
def handlers = session.container.lookup(ArtifactHandlerManager)
def jarHandler = handlers.getArtifactHandler('jar')
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
def props = project.properties

def toAether = { d, boolean stripWildcard ->
    def ext = (d.type == 'test-jar') ? 'jar' : (d.type ?: 'jar')
    def cls = d.classifier ?: ((d.type == 'test-jar') ? 'tests' : '')
    def art = new AetherArtifact(d.groupId, d.artifactId, cls, ext, d.version)
    if (d.scope == 'system' && d.systemPath) art = art.setFile(new File(d.systemPath))
    def excl = (d.exclusions ?: []).findAll { !(stripWildcard && it.groupId == '*' && it.artifactId == '*') }
            .collect { new Exclusion(it.groupId, it.artifactId, '*', '*') }
    new AetherDependency(art, d.scope ?: 'compile', d.optional as boolean, excl)
}

// ---- 1. collect the graph (project deps; the wildcard exclusion on AAR roots only keeps Maven's own
//         resolution from failing, so it is dropped here) with the project's dependencyManagement
def collect = new CollectRequest()
project.dependencies.each { d -> collect.addDependency(toAether(d, d.type == 'aar')) }
(project.dependencyManagement?.dependencies ?: []).each { d -> collect.addManagedDependency(toAether(d, false)) }
collect.repositories = repos
// No conflict resolution by Maven's rules (nearest wins, and it fails on disjoint hard ranges such as
// [2.6.2] vs [2.8.7] that androidx POMs are full of): take the whole graph and, like Gradle, pick the
// highest version of each artifact. dependencyManagement pins still apply during collection.
def rawSession = new org.eclipse.aether.DefaultRepositorySystemSession(repoSession)
rawSession.dependencyGraphTransformer = null
def best
def computeBest = {
def root = system.collectDependencies(rawSession, collect).root

best = [:]   // groupId:artifactId:classifier -> [artifact, scope]
def scopeRank = [compile: 0, provided: 1, system: 2, test: 3]
def seen = new IdentityHashMap()   // node -> scopes it was visited with
def visit
visit = { n, String rootScope ->
    n.children.each { c ->
        def s = rootScope ?: c.dependency.scope
        // androidx POMs turn many Gradle 'api' deps into Maven 'runtime' scope (e.g. activity -> core),
        // which kotlinc then misses as supertypes: runtime deps go on the compile class path too
        if (s == 'runtime') s = 'compile'
        if (!seen.computeIfAbsent(c) { [] as Set }.add(s)) return
        // Compose-Multiplatform root POMs (org.jetbrains.compose.*, org.jetbrains.androidx.*) name their
        // desktop variants; on Android Gradle would take androidx instead: never put -desktop jars on the path
        if (c.artifact.artifactId.endsWith('-desktop')) return
        def a = c.artifact
        def k = "${a.groupId}:${a.artifactId}:${a.classifier}"
        def prev = best[k]
        if (prev == null) {
            best[k] = [a, s]
        } else {
            def cmp = new ComparableVersion(a.version).compareTo(new ComparableVersion(prev[0].version))
            def pick = cmp > 0 ? a : prev[0]
            if (cmp == 0 && a.extension == 'aar') pick = a      // same version named as jar and as aar
            best[k] = [pick, scopeRank[s] < scopeRank[prev[1]] ? s : prev[1]]
        }
        visit(c, s == 'compile' ? (rootScope ?: null) : s)
    }
}
visit(root, null)
}
computeBest()

// ---- 2. resolve each artifact; AAR-only artifacts that a POM names as jar are retried as aar
def noFile = [] as LinkedHashSet
def resolveOne = { a ->
    if (a.file != null) return a
    try {
        return system.resolveArtifact(repoSession, new ArtifactRequest(a, repos, null)).artifact
    } catch (ArtifactResolutionException e) {
        if (a.extension != 'jar') throw e
        def aar = new AetherArtifact(a.groupId, a.artifactId, a.classifier, 'aar', a.version)
        try {
            return system.resolveArtifact(repoSession, new ArtifactRequest(aar, repos, null)).artifact
        } catch (ArtifactResolutionException e2) {
            // Kotlin-multiplatform root modules (e.g. androidx.sqlite:sqlite:2.5.x) may publish only a POM
            // (Gradle reads their .module file); their POM dependencies were collected, so skip the file
            noFile << "${a.groupId}:${a.artifactId}:${a.version}"
            return null
        }
    }
}
// Kotlin-multiplatform root modules (koin-core, sqldelight runtime, ...) publish a metadata-only jar and
// their POM does not name the JVM/Android variant (Gradle finds it through the .module file): add the
// variant (-android aar, else -jvm jar) as a dependency and collect again, until nothing new turns up
def isKmpMetadataJar = { File f ->
    f.name.endsWith('.jar') && new ZipFile(f).withCloseable { z -> z.getEntry('META-INF/kotlin-project-structure-metadata.json') != null }
}
def kmpRoots = [] as Set
for (int round = 0; round < 5; round++) {
    def added = 0
    best.each { k, v ->
        def (a, scope) = v
        if (kmpRoots.contains(k)) return
        def r = resolveOne(a)
        if (r != null && !isKmpMetadataJar(r.file)) return   // null: POM-only root (e.g. androidx.sqlite 2.5)
        kmpRoots << k
        for (variant in [[a.artifactId + '-android', 'aar'], [a.artifactId + '-jvm', 'jar']]) {
            def va = new AetherArtifact(a.groupId, variant[0], a.classifier, variant[1], a.version)
            try { system.resolveArtifact(repoSession, new ArtifactRequest(va, repos, null)) } catch (ArtifactResolutionException e) { continue }
            collect.addDependency(new AetherDependency(va, scope))
            added++
            break
        }
        if (r == null) noFile.remove("${a.groupId}:${a.artifactId}:${a.version}".toString())
    }
    if (added == 0) break
    computeBest()
}
def aarDir = new File(target, 'aars')
def resDirs = [], libPackages = [] as LinkedHashSet, assetsDirs = []
def resolved = new LinkedHashSet()
best.each { k, v ->
    def (a, scope) = v
    if (kmpRoots.contains(k)) return
    a = resolveOne(a)
    if (a == null) return
    def files = [a.file]
    if (a.extension == 'aar') {
        def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
        if (!new File(dir, '.done').exists() || new File(dir, '.done').lastModified() < a.file.lastModified()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(a.file).withCloseable { z ->
                z.entries().each { e ->
                    if (e.isDirectory()) return
                    def out = new File(dir, e.name)
                    out.parentFile.mkdirs()
                    out.withOutputStream { os -> os << z.getInputStream(e) }
                }
            }
            new File(dir, '.done').text = ''
        }
        files = [new File(dir, 'classes.jar')]
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { files << it }
        def res = new File(dir, 'res')
        // the old support library that some libraries still call: its classes stay on the class path, its
        // resources would clash with androidx's (Gradle's Jetifier would have rewritten the callers)
        if (res.isDirectory() && res.list().length > 0 && a.groupId != 'com.android.support') resDirs << res
        def man = new File(dir, 'AndroidManifest.xml')
        if (man.exists()) {
            def m = (man.getText('UTF-8') =~ /<manifest[^>]*\spackage="([^"]+)"/)
            if (m.find()) libPackages << m.group(1)
        }
        if (new File(dir, 'assets').isDirectory()) assetsDirs << new File(dir, 'assets')
    }
    files.eachWithIndex { f, i ->
        if (!f.exists()) return
        def ma = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId + (i == 0 ? '' : '-lib' + i),
                a.version, scope, 'jar', a.classifier ?: null, jarHandler)
        ma.file = f
        ma.resolved = true
        resolved << ma
    }
}
project.resolvedArtifacts = resolved
new File(target, 'android-classpath.txt').text = resolved.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope} ${it.file}" }.join('\n') + '\n'
if (noFile) log.info("android.groovy: POM-only (no jar, no aar): ${noFile.join(', ')}")
log.info("android.groovy: ${resolved.size()} class path entries, ${libPackages.size()} library packages with R, " +
        "${resDirs.size()} res dirs (${System.currentTimeMillis() - t0} ms)")

// ---- 3. aapt: R.java for the app and every library package, plus the resources apk
def appPkg = props['android.package']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def gen = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.apk')
// Android 10's aapt knows no attribute newer than API 29: copy library res, leaving out such attributes
def filteredRoot = new File(target, 'aapt-res')
def libResCopies = []
resDirs.eachWithIndex { r, i ->
    def copy = new File(filteredRoot, "${i}-" + r.parentFile.name)
    def done = new File(filteredRoot, "${i}-" + r.parentFile.name + '.done')
    if (!done.exists()) {
        copy.deleteDir()
        r.eachFileRecurse { f ->
            if (f.isDirectory()) return
            def rel = r.toPath().relativize(f.toPath()).toString()
            def out = new File(copy, rel)
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                text = text.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                text = text.replaceAll(/\s+android:lStar="[^"]*"/, '')
                text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')   // aapt2-only tag
                text = text.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')   // aapt 10 refuses a format on android: attrs
                if (f.parentFile.name.startsWith('layout')) text = text.replaceAll(/"@id\//, '"@+id/')   // aapt 10 refuses an id defined later in the file
                out.setText(text, 'UTF-8')
            } else {
                out.bytes = f.bytes
            }
        }
        done.text = ''
    }
    libResCopies << new File(copy, '') // directory with res layout
}
def inputsNewest = ([manifest] + (appRes.exists() ? appRes.listFiles().collectMany { it.listFiles()?.toList() ?: [it] } : []) + resDirs)
        .collect { it.lastModified() }.max() ?: 0
if (!apk.exists() || apk.lastModified() < inputsNewest || !gen.exists()) {
    gen.deleteDir(); gen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', props['aapt.framework'],
               '-J', gen.path, '-F', apk.path,
               '--min-sdk-version', '21', '--target-sdk-version', '29']
    if (appRes.exists()) cmd += ['-S', appRes.path]
    libResCopies.each { cmd += ['-S', it.path] }
    def extra = libPackages.findAll { it != appPkg }
    if (extra) cmd += ['--extra-packages', extra.join(':')]
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) {
        new File(target, 'aapt-cmd.txt').text = cmd.join(' ')
        throw new RuntimeException("aapt failed:\n" + out.readLines().findAll { !it.contains('skipping') }.take(60).join('\n'))
    }
}
project.addCompileSourceRoot(gen.path)

// ---- 4. Robolectric's build-system API: which apk / manifest to use
def cfgDir = new File(project.build.testOutputDirectory, 'com/android/tools')
cfgDir.mkdirs()
new File(cfgDir, 'test_config.properties').text =
        "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPkg}\n"
log.info("android.groovy: aapt done, R for ${appPkg} + ${libPackages.size()} library packages " +
        "(${System.currentTimeMillis() - t0} ms)")

// ---- 5. the source roots: src/main/java and stubs/, less the files not compiled yet
def skip = new File(project.basedir, 'build/not-compiled.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def srcOut = new File(target, 'compiled-src')
srcOut.deleteDir()
['src/main/java', 'stubs'].each { root ->
    def base = new File(project.basedir, root)
    if (!base.isDirectory()) return
    base.eachFileRecurse { f ->
        if (f.isDirectory() || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def rel = base.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (root == 'src/main/java' && skip.contains(rel)) return
        def out = new File(srcOut, rel)
        out.parentFile.mkdirs()
        // first-commit library parts that nothing calls stay in their files but out of the build:
        // the lines between the two markers are blanked (line numbers keep)
        def skipping = false
        out.text = f.getText('UTF-8').split('\n', -1).collect { line ->
            if (line.trim().startsWith('// region not compiled')) skipping = true
            def kept = skipping ? '' : line
            if (line.trim() == '// endregion not compiled') skipping = false
            kept
        }.join('\n')
    }
}
project.compileSourceRoots.removeAll { it.endsWith('src/main/java') }
project.addCompileSourceRoot(srcOut.path)
