/*
 * Holds the current map snapshot in a volatile field, and writers swap in replacements through an
 * AtomicReferenceFieldUpdater. A published map is never mutated afterwards, because each change
 * builds a new HashMap first. get therefore reads a single consistent snapshot.
 */
package app.util.concurrent

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Copy-on-write map: readers use the current snapshot without locking, while writers copy it
 * and publish the copy with a compare-and-set, retrying when another writer got there first.
 */
@Suppress("UNCHECKED_CAST")
public class CopyOnWriteMap {
    @Volatile
    private var current: Any = mapOf<Any, Any>()

    public fun computeIfAbsent(key: Any, producer: (Any) -> Any): Any {
        while (true) {
            val old = current as Map<Any, Any>
            val value = old[key]
            if (value != null)
                return value

            val new = HashMap(old)
            // The producer may run several times for one key if compareAndSet keeps failing. A
            // losing value is discarded, and if another writer inserted the key meanwhile, the
            // retry returns that writer's value.
            val computed = producer(key)
            new[key] = computed
            // compareAndSet compares by identity, so it fails whenever any writer has published a
            // newer map since old was read.
            if (currentUpdater.compareAndSet(this, old, new))
                return computed
        }
    }

    public operator fun get(key: Any): Any? =
        (current as Map<Any, Any>)[key]

    public fun put(key: Any, value: Any): Any? {
        while (true) {
            val old = current as Map<Any, Any>
            // Storing the same instance again skips the copy and returns that value.
            if (old[key] === value)
                return value
            val new = HashMap(old)
            val result = new.put(key, value)
            if (currentUpdater.compareAndSet(this, old, new))
                return result
        }
    }

    public fun remove(key: Any): Any? {
        while (true) {
            val old = current as Map<Any, Any>
            // An absent key returns null without copying the map.
            if (old[key] == null)
                return null
            val new = HashMap(old)
            val result = new.remove(key)
            if (currentUpdater.compareAndSet(this, old, new))
                return result
        }
    }

    public operator fun set(key: Any, value: Any) {
        put(key, value)
    }

    private companion object {
        /**
         * The updater finds the field by the name "current", which must stay volatile and typed
         * Any.
         */
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CopyOnWriteMap::class.java, Any::class.java, "current",
        )
    }
}
