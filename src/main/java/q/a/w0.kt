/*
 * Keeps a packed use counter, a growable power-of-two ring buffer of tasks that q0 runs one at a
 * time, and a shutdown path in N. f0 raises the counter and N lowers it, in steps of 1 or 1 shl
 * 32. When N brings the counter to zero or below after a regular f0, it closes the queue, runs the
 * remaining tasks through m0 and passes leftover delayed nodes to i0.f.y0.
 */
package q.a

import q.a.q2.ArrayQueue

internal abstract class w0 : d0() {
    /**
     * Regular increments count in the low 32 bits and unconfined ones in the high bits; e.g. one
     * of each gives 4294967297.
     */
    var a_5: Long = 0
    /**
     * Set by any regular f0 and never cleared here; N shuts down only when it is true.
     */
    var b: Boolean = false
    var c: ArrayQueue<o0<*>>? = null

    fun f0(unconfined: Boolean = false){
        a_5 += X(unconfined)
        if (!unconfined) b = true
    }

    fun X(unconfined: Boolean): Long =
        if (unconfined) 1L shl 32 else 1L

    fun N(unconfined: Boolean = false) {
        a_5 -= X(unconfined)
        // Example: after f0() and f0(true), N(true) leaves 1 and returns; a later N() reaches 0
        // and shuts down.
        if (a_5 > 0) return
        if (b) {
            // shutdown: the loop is always an x0 here
            val loop = this as x0
            f2.b.set(null)
            loop._isCompleted = 1
            // close the task queue so that no further tasks are accepted
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // Each failed compare-and-set rereads the queue and retries.
                    if (!x0.d_4.compareAndSet(loop, null, z0.b)) continue
                } else if (queue is q.a.q2.l_2<*>) {
                    queue.b()
                } else if (queue !== z0.b) {
                    // A single queued Runnable is moved into a new closed queue.
                    val closedQueue = q.a.q2.l_2<Runnable>(8, true)
                    closedQueue.a(queue as Runnable)
                    if (!x0.d_4.compareAndSet(loop, queue, closedQueue)) continue
                }
                break
            }
            // run everything that is still queued
            while (loop.m0() <= 0L) {
            }
            // hand the remaining delayed tasks over to i0
            val now = System.nanoTime()
            while (true) {
                val heap = loop._delayed as x0.d_2?
                val task: x0.c? = if (heap == null) {
                    null
                } else {
                    val node = synchronized(heap) {
                        // Checks the size and reads element 0 under the heap's lock, so the two
                        // agree.
                        if (heap._size > 0) heap.c(0) else null
                    }
                    node as x0.c?
                }
                if (task == null) return
                // Every leftover node gets the same timestamp, taken before the loop.
                i0.f.y0(now, task)
            }
        }
    }


    fun a0(o0: o0<*>){
        val queue = c ?: ArrayQueue<o0<*>>().also {
            c = it
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = o0
        // The mask wraps the tail and works only while the array length is a power of two, which
        // doubling keeps.
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        if (queue.c == head) {
            // full: double the capacity, unwrapping the ring buffer
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // Example: with length 4 and head 2, slots 2-3 go to 0-1 and slots 0-1 go to 2-3, then
            // head becomes 0 and tail becomes 4.
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun q0(): Boolean {
        val queue = c ?: return false
        val head = queue.b
        var task: o0<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            task = elements[head] as o0<*>
            // Clearing the slot drops the buffer's reference to the task before it runs.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun m0(): Long {
        // Returns 0 when a task ran and Long.MAX_VALUE when the buffer was empty or absent.
        return if (!q0()) Long.MAX_VALUE else 0L
    }

    /**
     * True once the counter reaches 1 shl 32, which one unconfined increment reaches on its own.
     */
    fun j0(): Boolean = a_5 >= X(true)
}
