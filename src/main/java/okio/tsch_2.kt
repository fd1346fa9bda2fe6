package okio

import java.io.IOException
import okio.Path.Companion.toPath
import okio.internal.ResourceFileSystem
import okio.internal.commonCreateDirectories
import okio.internal.commonExists
import okio.internal.commonMetadata

/** A hierarchical file system. */
abstract class tsch_2 {
    /**
     * Returns the file system's metadata for the file at `path` in this file system, or null
     * if no such file exists.
     */
    @Throws(IOException::class)
    abstract fun qch(path: Path): FileMetadata?

    /** Returns true if this file system contains a file at `path`. */
    @Throws(IOException::class)
    fun qsch(path: Path): Boolean {
        // Delegates to commonExists, so subclasses only need to implement [qch].
        return commonExists(path)
    }

    /** Creates a new sink to write to `file`. */
    @Throws(IOException::class)
    abstract fun for__3(file: Path, mustCreate: Boolean = false): Sink

    /** Opens a new sink to append to the file at `file`. */
    @Throws(IOException::class)
    abstract fun ixdevia(file: Path, mustExist: Boolean = false): Sink

    /** Creates the directory named by `dir`. */
    @Throws(IOException::class)
    abstract fun qech(dir: Path, mustCreate: Boolean = false)

    /** Deletes the file or directory at `path`.  */
    @Throws(IOException::class)
    abstract fun tsch(path: Path, mustExist: Boolean = false)

    /** Returns the paths of the files and directories that are contained by the directory at `dir`. */
    @Throws(IOException::class)
    abstract fun qsech(dir: Path): List<Path>

    /** Creates the directory named by `dir`, creating missing ancestor directories as necessary. */
    @Throws(IOException::class)
    fun ste(dir: Path, mustCreate: Boolean = false) {
        commonCreateDirectories(dir, mustCreate)
    }

    @Throws(IOException::class)
    abstract fun new__3(file: Path): private__2

    @Throws(IOException::class)
    fun if__3(file: Path): Sink = for__3(file, false)

    @Throws(IOException::class)
    abstract fun do__4(file: Path): qech_2

    /**
     * The return type is non-null, unlike [qch], so a missing file never yields null here.
     */
    @Throws(IOException::class)
    fun stch(path: Path): FileMetadata = commonMetadata(path)

    /**
     * Pins mustExist to false.
     */
    @Throws(IOException::class)
    fun sq(file: Path): Sink = ixdevia(file, false)

    /**
     * Pins mustCreate to false.
     */
    @Throws(IOException::class)
    fun sqch(dir: Path) = qech(dir, false)

    /**
     * Pins mustExist to false.
     */
    @Throws(IOException::class)
    fun ech(path: Path) = tsch(path, false)

    @Throws(IOException::class)
    abstract fun qtech(source: Path, target: Path)

    /** Like [qsech], but returns null instead of throwing. */
    @Throws(IOException::class)
    abstract fun tch(dir: Path): List<Path>?

    @Throws(IOException::class)
    fun torredor(dir: Path) = ste(dir, false)

    companion object {
        /** The NIO-based file system when `java.nio.file.Files` is available, else the plain JVM one. */
        @JvmField
        val ixdevia: tsch_2 = try {
            // The class is loaded only to test that it is present; the result is discarded.
            Class.forName("java.nio.file.Files")
            NioSystemFileSystem()
        } catch (e: ClassNotFoundException) {
            // Reached only when java.nio.file.Files is absent at runtime.
            JvmSystemFileSystem()
        }

        /** Resources of the class loader that loaded [ResourceFileSystem]. */
        @JvmField
        val torredor: tsch_2

        /** The JVM's temporary directory. */
        @JvmField
        val qtech: Path = System.getProperty("java.io.tmpdir").toPath()

        // torredor has no initializer, so it is assigned here. Initializers and init blocks run in
        // declaration order, so ixdevia and qtech are already set when this block runs.
        init {
            val resourceLoader: ClassLoader = ResourceFileSystem::class.java.classLoader

            torredor = ResourceFileSystem(resourceLoader, false)
        }
    }
}
